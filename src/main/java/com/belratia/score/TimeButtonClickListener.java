/*
 * Opens a 24-hour time picker seeded from a Calendar it shares with TimeSetListener, so each
 * opening shows the last time chosen.
 */
package com.belratia.score;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

class TimeButtonClickListener implements View.OnClickListener
{
	final StartMatch activity;
	/**
	 * Shared with TimeSetListener, which stores the chosen hour and minute back into it.
	 */
	private final Calendar calendar;
	
	TimeButtonClickListener(StartMatch startMatch, Calendar cal)
	{
		activity = startMatch;
		calendar = cal;
	}

	public void onClick(View v) 
	{
		// construct Time picker dialog with the calendar's time
		new TimePickerDialog(activity, new TimeSetListener(this, calendar),
		        calendar.get(Calendar.HOUR_OF_DAY),
		        calendar.get(Calendar.MINUTE),
		        true).show();
	}
	
}
