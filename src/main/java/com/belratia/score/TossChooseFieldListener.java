package com.belratia.score;

import android.view.View;

class TossChooseFieldListener implements View.OnClickListener
{
	final TossActivity activity;

	TossChooseFieldListener(TossActivity tossActivity)
	{
		activity = tossActivity;
	} 

	public void onClick(View v) 
	{
		// resumeScoring compares against this exact string when assigning the batting side.
		activity.choice = "Field";
		activity.updateConfirmButton();
	}

}
