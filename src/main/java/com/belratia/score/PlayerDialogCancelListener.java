/*
 * Cancel button of a player dialog; it only dismisses the dialog, so no player is added or
 * renamed.
 */
package com.belratia.score;

import android.app.Dialog;
import android.view.View;

class PlayerDialogCancelListener implements View.OnClickListener {
	final ManagePlayersActivity activity;
	private final Dialog dialog;

	PlayerDialogCancelListener(ManagePlayersActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
