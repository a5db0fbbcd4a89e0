package com.belratia.score;

import android.view.View;

class Team2NameClickListener implements View.OnClickListener {

	final ScoringActivity scrollTest;

	Team2NameClickListener(ScoringActivity test) {
		scrollTest = test;
	}

	public void onClick(android.view.View v) {

		// Same editor as Row5ClickListener, for team two.
		scrollTest.launchEditPlayers(scrollTest.teamTwo);
	} // onClick
} // Team2NameClickListener
