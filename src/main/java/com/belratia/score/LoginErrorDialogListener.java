/*
 * Close-button listener for the no-response login alert; onClick is empty, so clicking only lets
 * the alert dismiss itself.
 */
package com.belratia.score;

import android.content.DialogInterface;

class LoginErrorDialogListener implements DialogInterface.OnClickListener {

    final PublishLoginHandler handler;

    LoginErrorDialogListener(PublishLoginHandler handler) {

        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing

    }
}
