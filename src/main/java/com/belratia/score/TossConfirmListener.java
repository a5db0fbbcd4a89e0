/*
 * Confirm-button handler that calls the toss screen's startMatch with whatever winner and choice
 * that screen holds.
 */
package com.belratia.score;

import android.view.View;

class TossConfirmListener implements View.OnClickListener
{
	final TossActivity activity;
	
	TossConfirmListener(TossActivity tossActivity)
	{
		activity = tossActivity;
	}

	public void onClick(View v) 
	{
		activity.startMatch();
	}
}
