/*
 * Checks the start screen's choices before a match begins. It shows an error dialog when team 1 or
 * the ground is missing, or when both team spinners hold the same item, and otherwise calls
 * startMatchInfo.
 */
package com.belratia.score;

import android.app.AlertDialog;
import android.view.View;

class StartButtonClickListener implements View.OnClickListener
{
	final StartMatch activity;
	
	StartButtonClickListener(StartMatch startMatch)
	{
		activity = startMatch;
	}

	public void onClick(View v) 
	{
		// A spinner has no selected item while its list is empty: no team or no ground stored.
		if(activity.team1Spinner.getSelectedItem() == null || activity.groundSpinner.getSelectedItem() == null)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("Error");
			builder.setMessage("A match needs two teams and a ground. Add them from the menu.");
			builder.setNeutralButton("Close", new StartMatchErrorListener(this));
			builder.show();
		}
		else if(activity.team1Spinner.getSelectedItem().equals(activity.team2Spinner.getSelectedItem()))
		{
		  	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("Error");
			builder.setMessage("Both Team 1 and Team 2 cannot be same.");
			builder.setNeutralButton("Close", new StartMatchErrorListener(this));
			builder.show();
		}
		else
			activity.startMatchInfo();
	}
}
