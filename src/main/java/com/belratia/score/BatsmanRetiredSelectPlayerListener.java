package com.belratia.score;

import android.content.Intent;
import android.view.View;

class BatsmanRetiredSelectPlayerListener implements View.OnClickListener
{
	final BatsmanRetiredActivity activity;

	BatsmanRetiredSelectPlayerListener(BatsmanRetiredActivity boa)
	{
		activity = boa;
	}

	public void onClick(View v) 
 	{
		if(activity.count > 11)
		{
			activity.recordRetirement(300, null);
		}
		else
		{
			if(activity.resultIntent == null)
				activity.resultIntent = new Intent(activity.activity, SelectPlayerActivity.class);
			activity.extras.putInt("lcount", 16);
			activity.resultIntent.putExtras(activity.extras);

			activity.startActivityForResult(activity.resultIntent, 5);
		}
 	}
}
