/*
 * Close button of a player dialog; it dismisses the dialog without touching the store or the
 * player list.
 */
package com.belratia.score;

import android.app.Dialog;
import android.view.View;

class PlayerDialogCloseListener implements View.OnClickListener {
	final ManagePlayersActivity activity;
	private final Dialog dialog;

	PlayerDialogCloseListener(ManagePlayersActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
