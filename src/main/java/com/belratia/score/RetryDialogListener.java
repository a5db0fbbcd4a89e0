package com.belratia.score;

import android.content.DialogInterface;

class RetryDialogListener implements DialogInterface.OnClickListener {
	final MatchResponseHandler responseHandler;
	
	RetryDialogListener(MatchResponseHandler handler) {
		this.responseHandler = handler;
	}
	
	/**
	 * Closing the denial message hands control back through startPublishLogin.
	 */
	@Override
	public void onClick(DialogInterface dialog,
			int which) {
		responseHandler.activity.startPublishLogin();
	}
}
