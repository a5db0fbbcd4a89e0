package com.belratia.score;

import android.view.View;

class Team1NameClickListener implements View.OnClickListener {

	final ScoringActivity scrollTest;

	Team1NameClickListener(ScoringActivity test) {
		scrollTest = test;
	}

	public void onClick(android.view.View v) {

		// Same as Row3ClickListener: edits team one's players.
		scrollTest.launchEditPlayers(scrollTest.teamOne);
	}
}
