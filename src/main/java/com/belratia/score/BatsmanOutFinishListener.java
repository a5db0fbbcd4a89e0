package com.belratia.score;

import android.view.View;

class BatsmanOutFinishListener implements View.OnClickListener
{
	final BatsmanOutActivity activity;

	BatsmanOutFinishListener(BatsmanOutActivity boa)
	{
		activity = boa;
	}

	public void onClick(View v) 
 	{
		activity.finish();
 	}
}
