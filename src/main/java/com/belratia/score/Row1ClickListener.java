package com.belratia.score;

import android.view.View;

class Row1ClickListener implements View.OnClickListener {

	final ScoringActivity scrollTest;

	Row1ClickListener(ScoringActivity test) {
		scrollTest = test;
	}

	public void onClick(android.view.View v) {

		// Same action as MatchDetailsClickListener.
		scrollTest.launchMatchInfo();
	}
}
