/*
 * Shows and enables the fielder spinner only while the dismissal spinner holds a mode that names a
 * fielder, and hides and disables it otherwise.
 */
package com.belratia.score;

import android.view.View;
import android.widget.AdapterView;

class BatsmanOutDismissalSpinnerListener implements AdapterView.OnItemSelectedListener
{
	final BatsmanOutActivity activity;

	BatsmanOutDismissalSpinnerListener(BatsmanOutActivity batsmanOutActivity)
	{
		activity = batsmanOutActivity;
	}

	public void onItemSelected(AdapterView parent, View view, int position, long id) 
	{
		// Compares the current item's text, not its position, so this depends on these exact
		// labels.
		if("Caught".equals(activity.dismissalSpinner.getSelectedItem()) ||
		 "Run out".equals(activity.dismissalSpinner.getSelectedItem()) ||
		 "Stumped".equals(activity.dismissalSpinner.getSelectedItem()))
		{
			activity.fielderSpinner.setEnabled(true);
			activity.fielderSpinner.setVisibility(View.VISIBLE);
		}
		else
		{
			activity.fielderSpinner.setEnabled(false);
			// INVISIBLE rather than GONE keeps the spinner's space in the layout.
			activity.fielderSpinner.setVisibility(View.INVISIBLE);
		}
	}

	public void onNothingSelected(AdapterView parent) 
	{

	}
}
