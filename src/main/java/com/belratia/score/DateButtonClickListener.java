/*
 * Opens a date picker seeded from a Calendar it shares with DateSetListener, so each opening
 * starts at the last date chosen.
 */
package com.belratia.score;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class DateButtonClickListener implements View.OnClickListener
{
	final StartMatch activity;
	/**
	 * The same instance is handed to DateSetListener, which writes the picked date back into it.
	 */
	private final Calendar calendar;
	
	DateButtonClickListener(StartMatch startMatch, Calendar cal)
	{
		activity = startMatch;
		calendar = cal;
	}

	public void onClick(View v) 
	{
		// construct Date picker dialog with the calendar's date
		new DatePickerDialog(activity, new DateSetListener(this, calendar),
		        calendar.get(Calendar.YEAR),
		        calendar.get(Calendar.MONTH),
		        calendar.get(Calendar.DAY_OF_MONTH)).show();
	}
	
}
