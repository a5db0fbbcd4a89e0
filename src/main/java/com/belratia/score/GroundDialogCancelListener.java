/*
 * Cancel button of a ground dialog; it only dismisses the dialog and leaves the store and the
 * grounds list untouched.
 */
package com.belratia.score;

import android.app.Dialog;
import android.view.View;

class GroundDialogCancelListener implements View.OnClickListener {
	final ManageGroundsActivity activity;
	private final Dialog dialog;

	GroundDialogCancelListener(ManageGroundsActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
