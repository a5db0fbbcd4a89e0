/*
 * Closes the BatsmanOutActivity it was built with whenever the view is clicked.
 */
package com.belratia.score;

import android.view.View;

class BatsmanOutCancelListener implements View.OnClickListener
{
	final BatsmanOutActivity activity;

	BatsmanOutCancelListener(BatsmanOutActivity boa)
	{
		activity = boa;
	}

	public void onClick(View v) 
 	{
		activity.finish();
 	}
}
