/*
 * Close-button handler for the too-few-teams alert in startMatch; the click does nothing, and the
 * AlertDialog button closes the dialog.
 */
package com.lanvenor.cricket.demo;

import android.content.DialogInterface;

class SetupRequiredListener implements DialogInterface.OnClickListener {
	final SetupActivity1 activity;

	SetupRequiredListener(SetupActivity1 setupActivity1) {
		this.activity = setupActivity1;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
