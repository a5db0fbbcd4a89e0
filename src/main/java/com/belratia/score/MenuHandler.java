/*
 * Handler bound to the main menu activity; handleMessage ignores every message it receives.
 */
package com.belratia.score;

import android.os.Handler;
import android.os.Message;

class MenuHandler extends Handler
{
	final MainMenuActivity activity;
	MenuHandler(MainMenuActivity sa)
	{
		super();		
		activity = sa;
	}
	
	@Override
	public void handleMessage(Message message)
	{
	}
}
