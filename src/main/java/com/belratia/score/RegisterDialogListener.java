/*
 * Dialog click listener that holds the registration activity; its empty onClick leaves a click
 * with no effect beyond the dialog's own handling.
 */
package com.belratia.score;

import android.content.DialogInterface;

class RegisterDialogListener implements DialogInterface.OnClickListener {

    final PublishRegisterActivity activity;

    RegisterDialogListener(PublishRegisterActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing

    }
}
