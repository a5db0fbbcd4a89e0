package com.belratia.score;

import android.view.View;

class Row2ClickListener implements View.OnClickListener {

	final ScoringActivity scrollTest;

	Row2ClickListener(ScoringActivity test) {
		scrollTest = test;
	}

	public void onClick(android.view.View v) {

		// Same as ScoringRulesClickListener: opens the scoring rules.
		scrollTest.launchScoringRules();
	}
}
