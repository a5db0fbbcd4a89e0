/*
 * Click handler on the end-of-over screen that returns count 500 as an OK result; the scoring
 * screen then keeps its next-over panel showing with scoring paused.
 */
package com.belratia.score;

import android.app.Activity;
import android.view.View;

class NextOverLaterListener implements View.OnClickListener
{
	final EndofOverActivity activity;
    NextOverLaterListener(EndofOverActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Same as StartNextOverListener but with count 500. The caller tells the two apart by count.
     */
    public void onClick(View view)
    {
        activity.extras.putInt("count", 500);
        activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtras(activity.extras));
        activity.finish();
    }
}
