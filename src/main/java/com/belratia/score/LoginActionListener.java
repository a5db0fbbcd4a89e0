package com.belratia.score;

import android.view.View;

/**
 * Click handler that only calls activity.openRegister() on the activity.
 */
class LoginActionListener implements View.OnClickListener {

    final PublishLoginActivity activity;

    LoginActionListener(PublishLoginActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.openRegister();
    }
}
