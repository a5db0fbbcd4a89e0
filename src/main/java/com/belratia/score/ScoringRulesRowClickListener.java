/*
 * Click handler for a scoring-screen row that asks its ScoringActivity to open the scoring rules;
 * the tapped view is never read.
 */
package com.belratia.score;

import android.view.View;

class ScoringRulesRowClickListener implements View.OnClickListener {

	final ScoringActivity scoringActivity;

	ScoringRulesRowClickListener(ScoringActivity scoring) {
		scoringActivity = scoring;
	}

	public void onClick(android.view.View v) {

		// Same as ScoringRulesClickListener: opens the scoring rules.
		scoringActivity.launchScoringRules();
	}
}
