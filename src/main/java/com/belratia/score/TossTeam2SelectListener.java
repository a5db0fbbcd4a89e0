/*
 * Marks team 2 as toss winner, then has the toss screen update its confirm button.
 */
package com.belratia.score;

import android.view.View;

class TossTeam2SelectListener implements View.OnClickListener
{
	final TossActivity activity;
	
	TossTeam2SelectListener(TossActivity tossActivity)
	{
		activity = tossActivity;
	}

	public void onClick(View v) 
	{
		activity.tossWinner = activity.team2;
		activity.updateConfirmButton();
	}

}
