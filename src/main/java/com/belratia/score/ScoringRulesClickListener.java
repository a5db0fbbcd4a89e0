package com.belratia.score;

import android.view.View;

/**
 * Handles the onClick for the Scoring Rules button.
 * 
 */
class ScoringRulesClickListener implements View.OnClickListener {

	final ScoringActivity scoringActivity;
	ScoringRulesClickListener(ScoringActivity scoring) {
		scoringActivity = scoring;
	}


	/**
	 * Start the Scoring Rules Activity.
	 */
	public void onClick(View clicked) {

		// Same target as ScoringRulesRowClickListener.
		scoringActivity.launchScoringRules();
	}
}
