/*
 * Dialog button handler for the incomplete-matches screen that only dismisses the dialog and
 * leaves the matches untouched.
 */
package com.belratia.score;

import android.content.DialogInterface;

class MatchesDialogDismissListener implements DialogInterface.OnClickListener {
	final IncompleteMatchesActivity activity;

	MatchesDialogDismissListener(IncompleteMatchesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
