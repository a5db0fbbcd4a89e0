/*
 * Runs when a message arrives: it closes the progress dialog, then reads the activity's result
 * map. It shows success, the server's denial message, or a generic error.
 */
package com.belratia.score;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class ResetResponseHandler extends Handler {
	final PublishForgotActivity activity;

	ResetResponseHandler(PublishForgotActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.progressDialog.dismiss();

		if (activity.result == null) {
			activity.showAlert("Error", "Reset request failed. Please try again.");
		} else {
			try {
				String status = (String) activity.result.get("status");
				String message = (String) activity.result.get("message");

				// Only status "ok" leads to the success alert, whose Close button finishes the
				// activity; any other status, including null, shows an error.
				if ("ok".equals(status)) {
					new AlertDialog.Builder(activity).setTitle("Success")
							.setMessage("Email with password reset information sent. Check your email.")
							.setNeutralButton("Close", new ResetDialogOkListener(this)).show();

				} else if ("denied".equals(status)) {
					activity.showAlert("Error", message);
				} else {
					activity.showAlert("Error", "Reset request failed. Please try again.");
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
