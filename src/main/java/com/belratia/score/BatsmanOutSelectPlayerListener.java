/*
 * On click, records the dismissal at once when count is above 11; otherwise it opens the player
 * picker for a result under request code 5.
 */
package com.belratia.score;

import android.content.Intent;
import android.view.View;

class BatsmanOutSelectPlayerListener implements View.OnClickListener
{
	final BatsmanOutActivity activity;
	BatsmanOutSelectPlayerListener(BatsmanOutActivity boa)
	{
		activity = boa;		
	}
	
	 public void onClick(View v) 
 	 {
		 if(activity.count > 11)
		 {
			 activity.recordDismissal(300, null);
		 }
		 else
		 {
			 // The picker intent is built once and reused, and each click puts the shared extras
			 // on it again with "lcount" set to 16.
			 if(activity.selectPlayerIntent == null)
				 activity.selectPlayerIntent = new Intent(activity.activity, SelectPlayerActivity.class);
			 activity.extras.putInt("lcount", 16);
			 activity.selectPlayerIntent.putExtras(activity.extras);

			 activity.startActivityForResult(activity.selectPlayerIntent, 5);
		 }
	 }
 }
