package com.belratia.score;

import android.view.View;

class MatchDetailsClickListener implements View.OnClickListener {
	final ScoringActivity scrollTest;

	MatchDetailsClickListener(ScoringActivity test) {
		scrollTest = test;
	}

	public void onClick(View v) {
		// Same action as Row1ClickListener: opens match info.
		scrollTest.launchMatchInfo();
	}
}
