/*
 * Close-button listener for the duplicate-account alert; clicking it finishes the registration
 * activity that its handler holds.
 */
package com.belratia.score;

import android.content.DialogInterface;

class RegistrationDuplicateListener implements DialogInterface.OnClickListener {

    final RegistrationHandler handler;

    RegistrationDuplicateListener(RegistrationHandler handler) {

        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.activity.finish();
    }
}
