/*
 * Turns the activity's loginResult map into UI when a message arrives; the message's own contents
 * are ignored, so loginResult must be set before sending. The progress dialog is dismissed first.
 * Then a missing result shows a no-response alert, status allowed finishes the activity with
 * RESULT_OK, and status denied shows the server's message.
 */
package com.belratia.score;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class PublishLoginHandler extends Handler {

    final PublishLoginActivity activity;

    PublishLoginHandler(PublishLoginActivity activity) {

        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            String status = null;
            if (activity.loginResult != null) {
                status = (String) activity.loginResult.get("status");
            }
            if ("allowed".equals(status)) {
                activity.progressDialog.setMessage("Successful login");
            }
            // Dismissed before any alert opens, so the progress dialog never stays over the
            // result.
            activity.progressDialog.dismiss();
            if (activity.loginResult == null) {
                new AlertDialog.Builder(activity).setTitle("Error")
                        .setMessage("No response from server. Please try again.")
                        .setNeutralButton("Close", new LoginErrorDialogListener(this)).show();

            } else {
                String message = (String) activity.loginResult.get("message");
                if ("allowed".equals(status)) {
                    Bundle extras = new Bundle();
                    // The launching intent is returned with token set to the literal valid, so the
                    // caller receives RESULT_OK along with this extra.
                    extras.putString("token", "valid");
                    activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtras(extras));
                    activity.finish();
                } else if ("denied".equals(status)) {
                    new AlertDialog.Builder(activity).setTitle("Error").setMessage(message)
                            .setNeutralButton("Close", new LoginDeniedDialogListener(this)).show();

                }
            }
        } catch (Exception e) {
            // A non-String status or message is only printed, and no dialog is shown.
            e.printStackTrace();
        }

    }
}
