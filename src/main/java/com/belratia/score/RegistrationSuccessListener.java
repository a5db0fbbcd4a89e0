/*
 * Close-button listener for the registration-success alert; clicking it finishes the registration
 * activity that its handler holds.
 */
package com.belratia.score;

import android.content.DialogInterface;

class RegistrationSuccessListener implements DialogInterface.OnClickListener {

    final RegistrationHandler handler;

    RegistrationSuccessListener(RegistrationHandler handler) {

        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.activity.finish();
    }

}
