/*
 * Dialog click listener that holds the login activity; its empty onClick leaves a click with no
 * effect beyond the dialog's own handling.
 */
package com.belratia.score;

import android.content.DialogInterface;

class LoginDialogListener implements DialogInterface.OnClickListener {

    final PublishLoginActivity activity;

    LoginDialogListener(PublishLoginActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing

    }
}
