/*
 * Dialog button listener whose onClick does nothing, so pressing the button only lets the
 * AlertDialog close itself.
 */
package com.belratia.score;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final MatchResponseHandler responseHandler;
	
	DismissDialogListener(MatchResponseHandler handler) {
		this.responseHandler = handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
