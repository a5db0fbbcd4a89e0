/*
 * Submit button for a password reset: it creates the server client if it is absent, checks the
 * entered address and starts the reset.
 */
package com.belratia.score;

import android.view.View;

import com.belratia.score.net.ServerClient;

class ResetSubmitListener implements View.OnClickListener {
	final PublishForgotActivity activity;

	ResetSubmitListener(PublishForgotActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.client == null) {
			activity.client = new ServerClient();
		}

		String username = activity.usernameField.getText().toString();

		// An address passes if it is non-blank and contains an @; for example, a@b passes but ab
		// does not.
		if (username.trim().length() == 0) {
			activity.showAlert("Error", "Invalid email id.");
		} else if (!username.contains("@")) {
			activity.showAlert("Error", "Invalid email id. Please enter valid email id.");
		} else {
			activity.startReset();
		}
	}
}
