/*
 * Click handler on the end-of-innings screen. It puts count 400 into the screen's extras and
 * returns them as an OK result, and the scoring screen then keeps its next-over panel up.
 */
package com.belratia.score;

import android.app.Activity;
import android.view.View;

class InningsLaterListener implements View.OnClickListener
{
	final EndofInningsActivity activity;
    InningsLaterListener(EndofInningsActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Always returns count 400 with RESULT_OK, whatever matchOver is, and closes.
     */
    public void onClick(View view)
    {
         activity.extras.putInt("count", 400);
         activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtras(activity.extras));
         activity.finish();
    }
}
