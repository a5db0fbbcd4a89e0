package com.belratia.score;

import android.view.View;

/**
 * Handles the onClick for the Scoring Rules button.
 * 
 */
class ScoringRulesClickListener implements View.OnClickListener {

	final ScrollTest scrollTest;
	ScoringRulesClickListener(ScrollTest test) {
		scrollTest = test;
	}


	/**
	 * Start the Scoring Rules Activity.
	 */
	public void onClick(View clicked) {

		// Same target as Row2ClickListener.
		scrollTest.launchScoringRules();
	}
}
