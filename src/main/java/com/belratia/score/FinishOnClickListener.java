/*
 * Click handler that closes EditPlayerListActivity by calling finish, without setting a result
 * here.
 */
package com.belratia.score;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener
{
	final EditPlayerListActivity activity;
    FinishOnClickListener(EditPlayerListActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.finish();
    }
}
