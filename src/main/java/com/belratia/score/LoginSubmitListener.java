/*
 * Forwards a view click straight to the activity's attemptLogin, adding no checks or state of its
 * own.
 */
package com.belratia.score;

import android.view.View;

class LoginSubmitListener implements View.OnClickListener {

    final PublishLoginActivity activity;

    LoginSubmitListener(PublishLoginActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.attemptLogin();
    }
}
