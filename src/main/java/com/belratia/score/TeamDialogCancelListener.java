/*
 * Cancel button of a team dialog; it only dismisses the dialog, so no team is added or renamed.
 */
package com.belratia.score;

import android.app.Dialog;
import android.view.View;

class TeamDialogCancelListener implements View.OnClickListener {
	final ManageTeamsActivity activity;
	private final Dialog dialog;

	TeamDialogCancelListener(ManageTeamsActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
