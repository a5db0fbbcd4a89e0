/*
 * Close-button listener for the denied-login alert; onClick does nothing, so clicking only lets
 * the alert dismiss itself.
 */
package com.belratia.score;

import android.content.DialogInterface;

class LoginDeniedDialogListener implements DialogInterface.OnClickListener {

    final PublishLoginHandler handler;

    LoginDeniedDialogListener(PublishLoginHandler handler) {

        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing

    }
}
