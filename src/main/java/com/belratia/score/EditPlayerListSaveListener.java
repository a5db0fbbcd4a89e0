/*
 * Click handler for EditPlayerListActivity's save action; each click asks the activity to start
 * its swap activity.
 */
package com.belratia.score;

import android.view.View;

class EditPlayerListSaveListener implements View.OnClickListener
{

	final EditPlayerListActivity activity;
    EditPlayerListSaveListener(EditPlayerListActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.startSwapActivity();
    }
}
