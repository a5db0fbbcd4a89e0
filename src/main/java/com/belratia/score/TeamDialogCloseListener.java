/*
 * Close button of a team dialog; it dismisses the dialog without touching the store or the shared
 * teams list.
 */
package com.belratia.score;

import android.app.Dialog;
import android.view.View;

class TeamDialogCloseListener implements View.OnClickListener {
	final ManageTeamsActivity activity;
	private final Dialog dialog;

	TeamDialogCloseListener(ManageTeamsActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
