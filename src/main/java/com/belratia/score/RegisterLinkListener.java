/*
 * Holds the login screen given at construction and forwards every click to it, whichever view was
 * clicked.
 */
package com.belratia.score;

import android.view.View;

/**
 * Click handler that only calls activity.openRegister() on the activity.
 */
class RegisterLinkListener implements View.OnClickListener {

    final PublishLoginActivity activity;

    RegisterLinkListener(PublishLoginActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.openRegister();
    }
}
