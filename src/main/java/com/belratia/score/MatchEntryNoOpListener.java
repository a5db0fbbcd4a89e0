/*
 * Dialog button handler for the match entry screen that does nothing, so the click only closes the
 * dialog.
 */
package com.belratia.score;

import android.content.DialogInterface;

class MatchEntryNoOpListener implements DialogInterface.OnClickListener {
	final MatchInfoEntryActivity activity;

	MatchEntryNoOpListener(MatchInfoEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int arg1) {
	}
}
