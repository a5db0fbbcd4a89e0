/*
 * Dismiss button of a dialog on the player-selection screen; it only closes the dialog and leaves
 * the selection unchanged.
 */
package com.belratia.score;

import android.app.Dialog;
import android.view.View;

class PlayerSelectionDismissListener implements View.OnClickListener {
	final PlayerSelectionActivity activity;
	private final Dialog dialog;

	PlayerSelectionDismissListener(PlayerSelectionActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
	}
}
