/*
 * Carries across a configuration change whether the progress dialog was showing.
 */
package com.belratia.score;

class RetainedState
{
	public boolean dialogShowing;
	final MainMenuActivity activity;

	RetainedState(MainMenuActivity mainMenuActivity)
	{
		activity = mainMenuActivity;
		dialogShowing = false;
	}

}
