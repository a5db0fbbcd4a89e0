/*
 * Selection listener for the first team spinner on StartMatch; both callbacks are empty, so
 * picking or clearing an item changes nothing.
 */
package com.belratia.score;

import android.view.View;
import android.widget.AdapterView;

class Team1SpinnerListener implements AdapterView.OnItemSelectedListener
{
	final StartMatch activity;
	
	Team1SpinnerListener(StartMatch startMatch)
	{
		activity = startMatch;
	}

	public void onItemSelected(AdapterView parent, View view, int position, long id) 
	{}
	
	public void onNothingSelected(AdapterView parent) 
	{}

}
