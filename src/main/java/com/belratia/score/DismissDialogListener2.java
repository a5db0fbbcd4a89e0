package com.belratia.score;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener
{
	final MainMenuActivity activity;
	DismissDialogListener2(MainMenuActivity ma)
	{
		activity = ma;
	}
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();

	}
}
