/*
 * Neutral-button handler for showAlert dialogs in SetupActivity1: a click dismisses the dialog and
 * changes nothing else.
 */
package com.lanvenor.cricket.demo;

import android.content.DialogInterface;

class AlertCloseListener implements DialogInterface.OnClickListener {
	final SetupActivity1 activity;

	AlertCloseListener(SetupActivity1 setupActivity1) {
		this.activity = setupActivity1;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
