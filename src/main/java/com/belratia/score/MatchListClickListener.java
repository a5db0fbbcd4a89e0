/*
 * List item click listener that passes the tapped row's position straight to
 * IncompleteMatchesActivity.showMatch; the view and row id are ignored.
 */
package com.belratia.score;

import android.view.View;
import android.widget.AdapterView;

class MatchListClickListener implements AdapterView.OnItemClickListener {
	final IncompleteMatchesActivity activity;
	
	MatchListClickListener(
			IncompleteMatchesActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
    	activity.showMatch(position);
    }
}
