/*
 * Stores the picked hour and minute in the shared Calendar and shows the formatted time in the
 * start screen's time field.
 */
package com.belratia.score;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener
{
	private final Calendar calendar;
	final TimeButtonClickListener buttonListener;
	
	TimeSetListener(TimeButtonClickListener buttonListener, Calendar calendar)
	{
		this.buttonListener = buttonListener;
		
		this.calendar = calendar;
	}

	public void onTimeSet(TimePicker view, int hourOfDay, int minute) 
	{
		calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		// Seconds and the date fields are left unchanged.
		calendar.set(Calendar.MINUTE, minute);
		
		buttonListener.activity.timeText.setText(buttonListener.activity.timeFormat.format(calendar.getTime()));
	}
	
}
