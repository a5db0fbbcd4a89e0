/*
 * Dialog button handler for the password reset screen that does nothing, so the button only closes
 * the dialog.
 */
package com.belratia.score;

import android.content.DialogInterface;

class ResetDialogNoOpListener implements DialogInterface.OnClickListener {
	final PublishForgotActivity activity;

	ResetDialogNoOpListener(PublishForgotActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
