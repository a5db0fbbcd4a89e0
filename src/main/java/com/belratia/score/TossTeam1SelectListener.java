/*
 * Marks team 1 as toss winner, then has the toss screen update its confirm button.
 */
package com.belratia.score;

import android.view.View;

class TossTeam1SelectListener implements View.OnClickListener
{
	final TossActivity activity;
	
	TossTeam1SelectListener(TossActivity tossActivity)
	{
		activity = tossActivity;
	}

	public void onClick(View v) 
	{
		activity.tossWinner = activity.team1;
		activity.updateConfirmButton();
	}

}
