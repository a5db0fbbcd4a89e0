/*
 * Shows the outcome of registration as a dialog when a message arrives. The status in
 * activity.result picks one of three paths: a success alert, a duplicate-account alert, or the
 * generic failure alert. The success and duplicate alerts both finish the activity when their
 * Close button is pressed.
 */
package com.belratia.score;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

/**
 * Handles the message posted after registration. activity.result must be set before
 * sending; null means no result.
 */
class RegistrationHandler extends Handler {

    final PublishRegisterActivity activity;

    RegistrationHandler(PublishRegisterActivity activity) {

        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Dismissed before branching, so every outcome, including a missing result, clears the
        // progress indicator.
        activity.progressDialog.dismiss();
        if (activity.result == null) {
            activity.showDialog("Error", "Registration failed. Please try again.");

        } else {
            try {
                String status = (String) activity.result.get("status");
                String message = (String) activity.result.get("message");
                if ("ok".equals(status)) {
                    new AlertDialog.Builder(activity).setTitle("Success")
                            .setMessage("Registration completed")
                            .setNeutralButton("Close", new RegistrationSuccessListener(this))
                            .show();

                } else if ("duplicate".equals(status)) {

                    // The server message is prefixed to the hint. For example, a message of Email
                    // exists displays Email exists. Click on forgot password to reset password.
                    new AlertDialog.Builder(activity)
                            .setTitle("Error")
                            .setMessage(message + ". Click on forgot password to reset password.")
                            .setNeutralButton("Close", new RegistrationDuplicateListener(this))
                            .show();

                } else {
                    // An unknown or missing status reuses the no-result text.
                    activity.showDialog("Error", "Registration failed. Please try again.");
                }

            } catch (Exception e) {
                // A non-String status or message is only printed. In that case no dialog appears,
                // although the progress dialog is already gone.
                e.printStackTrace();
            }

        }
    }
}
