package com.belratia.score;

import android.view.View;

class OverCount500Listener implements View.OnClickListener
{
	final EndofOverActivity activity;
    OverCount500Listener(EndofOverActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Same as OverCount600Listener but with count 500. The caller tells the two apart by count.
     */
    public void onClick(View view)
    {
        activity.extras.putInt("count", 500);
        activity.setResult(-1, activity.getIntent().putExtras(activity.extras));
        activity.finish();
    }
}
