/*
 * Writes the picked year, month and day into the shared Calendar and shows the formatted date in
 * the start screen's date field.
 */
package com.belratia.score;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class DateSetListener implements DatePickerDialog.OnDateSetListener
{
	private final Calendar calendar;
	final DateButtonClickListener buttonListener;
	
	DateSetListener(DateButtonClickListener buttonListener, Calendar calendar)
	{
		this.buttonListener = buttonListener;
		
		this.calendar = calendar;
	}

	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) 
	{
		calendar.set(Calendar.YEAR, year);
		// monthOfYear is zero-based, like Calendar.MONTH, so it is stored unchanged; the
		// Calendar's other fields keep their values.
		calendar.set(Calendar.MONTH, monthOfYear);
		calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		
		buttonListener.activity.dateText.setText(buttonListener.activity.dateFormat.format(calendar.getTime()));
	}
	
}
