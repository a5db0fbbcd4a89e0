/*
 * Closes the retirement screen with RESULT_CANCELED, so the caller receives a cancelled result and
 * nothing is recorded by this click.
 */
package com.belratia.score;

import android.app.Activity;
import android.view.View;

class BatsmanRetiredCancelListener implements View.OnClickListener
{
	final BatsmanRetiredActivity activity;

	BatsmanRetiredCancelListener(BatsmanRetiredActivity retiredActivity)
	{
		activity = retiredActivity;
	}

	public void onClick(View v) 
 	{
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
 	}
}
