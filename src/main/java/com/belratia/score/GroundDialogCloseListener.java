/*
 * Close button of a ground dialog; it just dismisses the dialog and changes no data, the same as
 * the cancel listener.
 */
package com.belratia.score;

import android.app.Dialog;
import android.view.View;

class GroundDialogCloseListener implements View.OnClickListener {
	final ManageGroundsActivity activity;
	private final Dialog dialog;

	GroundDialogCloseListener(ManageGroundsActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
