/*
 * Close-button listener for the missing-teams setup dialog; its click handler does nothing, so the
 * button only closes the dialog.
 */
package com.belratia.score;

import android.content.DialogInterface;

class InitialSetupTeamsListener implements DialogInterface.OnClickListener
{
	final MainMenuActivity activity;
	InitialSetupTeamsListener(MainMenuActivity mainMenuActivity)
	{
		activity = mainMenuActivity;
	} 

	public void onClick(DialogInterface dialog, int which)
	{
	}
}
