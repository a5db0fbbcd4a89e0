package com.belratia.score;

import android.view.View;

class Row2ClickListener implements View.OnClickListener {

	final ScoringActivity scoringActivity;

	Row2ClickListener(ScoringActivity scoring) {
		scoringActivity = scoring;
	}

	public void onClick(android.view.View v) {

		// Same as ScoringRulesClickListener: opens the scoring rules.
		scoringActivity.launchScoringRules();
	}
}
