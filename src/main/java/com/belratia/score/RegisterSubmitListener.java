/*
 * Validates the registration form fields read from the activity and then hands off to its
 * registration step. Before any check runs, it creates the activity's server client on first use.
 */
package com.belratia.score;

import android.view.View;

import com.belratia.score.net.ServerClient;

/**
 * Checks the form and calls startRegistration() only when every check passes; the first failing check shows
 * its alert.
 */
class RegisterSubmitListener implements View.OnClickListener {

    final PublishRegisterActivity activity;

    RegisterSubmitListener(PublishRegisterActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The client is created only once, and later clicks reuse it whichever branch runs.
        if (activity.apiClient == null) {
            activity.apiClient = new ServerClient();
        }
        final String email = activity.usernameField.getText().toString();
        final String pass1 = activity.passwordField.getText().toString();
        final String pass2 = activity.confirmPasswordField.getText().toString();

        // The match test compares untrimmed text, while the later length tests use trimmed text.
        // For example, three spaces typed in both fields match, but they trim to length 0 and
        // trigger the empty alert.
        if (!pass1.equals(pass2)) {
            activity.showDialog("Error", "Passwords don't match!");
        } else if (pass1.trim().length() == 0) {
            activity.showDialog("Error", "Password cannot be empty!");
        } else if (pass1.trim().length() < 5) {
            activity.showDialog("Error", "Password should be more than 5 characters!");
        } else if (!email.contains("@")) {
            activity.showDialog("Error", "Invalid email id. Please enter valid email id.");
        } else {
            activity.startRegistration();
        }
    }
}
