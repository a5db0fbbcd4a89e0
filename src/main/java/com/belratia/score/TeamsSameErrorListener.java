package com.belratia.score;

import android.content.DialogInterface;

class TeamsSameErrorListener implements DialogInterface.OnClickListener
{
	final StartButtonClickListener buttonListener;
	
	TeamsSameErrorListener(StartButtonClickListener buttonListener)
	{
		this.buttonListener = buttonListener;
	}

	public void onClick(DialogInterface dialog, int which) 
	{
	}
}
