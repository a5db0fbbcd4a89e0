package com.belratia.score;

import android.view.View;

class Row2ClickListener implements View.OnClickListener {

	final ScrollTest scrollTest;

	Row2ClickListener(ScrollTest test) {
		scrollTest = test;
	}

	public void onClick(android.view.View v) {

		// Same as ScoringRulesClickListener: opens the scoring rules.
		scrollTest.launchScoringRules();
	}
}
