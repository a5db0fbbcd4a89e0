/*
 * Click handler for EndofInningsActivity that puts a "count" value into the activity's extras,
 * returns them with RESULT_OK and finishes the activity.
 */
package com.belratia.score;

import android.app.Activity;
import android.view.View;

class InningsCountChoiceListener implements android.view.View.OnClickListener
{
	final EndofInningsActivity activity;
    InningsCountChoiceListener(EndofInningsActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        // The count is 20 while the match goes on and 200 once matchOver is set; both branches
        // otherwise take the same steps.
        if(!activity.matchOver)
        {
            activity.extras.putInt("count", 20);
            activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtras(activity.extras));
            activity.finish();
        } else
        {
        	activity.extras.putInt("count", 200);
            activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtras(activity.extras));
            activity.finish();
        }
    }
}
