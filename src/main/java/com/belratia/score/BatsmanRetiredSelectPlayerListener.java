/*
 * Follows the dismissal flow for retirement: when count is above 11 it records the retirement
 * directly, and otherwise it launches the player picker under request code 5.
 */
package com.belratia.score;

import android.content.Intent;
import android.view.View;

class BatsmanRetiredSelectPlayerListener implements View.OnClickListener
{
	final BatsmanRetiredActivity activity;

	BatsmanRetiredSelectPlayerListener(BatsmanRetiredActivity retiredActivity)
	{
		activity = retiredActivity;
	}

	public void onClick(View v) 
 	{
		if(activity.count > 11)
		{
			activity.recordRetirement(300, null);
		}
		else
		{
			// The intent is built once; the extras are put on it again on every click, so "lcount"
			// is 16 each time.
			if(activity.selectPlayerIntent == null)
				activity.selectPlayerIntent = new Intent(activity.activity, SelectPlayerActivity.class);
			activity.extras.putInt("lcount", 16);
			activity.selectPlayerIntent.putExtras(activity.extras);

			activity.startActivityForResult(activity.selectPlayerIntent, 5);
		}
 	}
}
