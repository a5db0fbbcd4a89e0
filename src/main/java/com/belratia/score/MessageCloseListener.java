/*
 * Dialog button handler that dismisses the dialog it is attached to, whichever button was pressed.
 */
package com.belratia.score;

import android.content.DialogInterface;

class MessageCloseListener implements DialogInterface.OnClickListener
{
	final MainMenuActivity activity;
	MessageCloseListener(MainMenuActivity ma)
	{
		activity = ma;
	}
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();

	}
}
