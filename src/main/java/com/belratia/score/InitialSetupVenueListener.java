/*
 * Close-button listener for the missing-ground setup dialog; its click handler does nothing, so
 * the button only closes the dialog.
 */
package com.belratia.score;

import android.content.DialogInterface;

class InitialSetupVenueListener implements DialogInterface.OnClickListener
{
	final MainMenuActivity activity;

	InitialSetupVenueListener(MainMenuActivity mainMenuActivity)
	{
		activity = mainMenuActivity;
	} 

	public void onClick(DialogInterface dialog, int which)
	{
	}
}
