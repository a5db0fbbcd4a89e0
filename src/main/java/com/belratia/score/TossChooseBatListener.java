package com.belratia.score;

import android.view.View;

class TossChooseBatListener implements View.OnClickListener
{
	final TossActivity activity;
	
	TossChooseBatListener(TossActivity tossActivity)
	{
		activity = tossActivity;
	}

	public void onClick(View v) 
	{
		// resumeScoring compares against this exact string when assigning the batting side.
		activity.choice = "Bat";
		activity.updateConfirmButton();
	}

}
