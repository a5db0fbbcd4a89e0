/*
 * Close button of the reset success alert; it finishes the reset activity through the handler's
 * reference to it.
 */
package com.belratia.score;

import android.content.DialogInterface;

class ResetDialogOkListener implements DialogInterface.OnClickListener {
	final ResetResponseHandler handler;

	ResetDialogOkListener(ResetResponseHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.finish();
	}
}
