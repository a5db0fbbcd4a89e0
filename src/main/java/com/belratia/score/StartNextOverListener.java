/*
 * Click handler that hands control back from EndofOverActivity to the screen that started it. The
 * extras bundle belongs to the activity, so the count written here also stays in activity.extras
 * after the result is set.
 */
package com.belratia.score;

import android.app.Activity;
import android.view.View;

class StartNextOverListener implements View.OnClickListener
{

	final EndofOverActivity activity;
    StartNextOverListener(EndofOverActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Merges count 600 into the intent extras, returns it with RESULT_OK (-1), and closes.
     */
    public void onClick(View view)
    {
        activity.extras.putInt("count", 600);
        activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtras(activity.extras));
        activity.finish();
    }
}
