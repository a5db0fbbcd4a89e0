/*
 * Spinner selection listener that forwards the chosen position to the activity's showMatch.
 */
package com.belratia.score;

import android.view.View;
import android.widget.AdapterView;

class MatchSpinnerListener implements AdapterView.OnItemSelectedListener {
	final IncompleteMatchesActivity activity;
	
	MatchSpinnerListener(
			IncompleteMatchesActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
    	activity.showMatch(position);
    }
    /**
     * With nothing selected, the scoreboard shows a prompt and the publish status text is cleared.
     */
    public void onNothingSelected(AdapterView parent) {    	
    	activity.scoreboardView.setMatchDetails("Click on a match listed above","","");
    	activity.publishStatus.setText("");
    }
}
