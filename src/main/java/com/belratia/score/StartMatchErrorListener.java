/*
 * Dialog button listener that keeps the StartButtonClickListener it was given; a click on any
 * dialog button runs no code.
 */
package com.belratia.score;

import android.content.DialogInterface;

class StartMatchErrorListener implements DialogInterface.OnClickListener
{
	final StartButtonClickListener buttonListener;
	
	StartMatchErrorListener(StartButtonClickListener buttonListener)
	{
		this.buttonListener = buttonListener;
	}

	public void onClick(DialogInterface dialog, int which) 
	{
	}
}
