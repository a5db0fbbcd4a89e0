package com.belratia.score;

import android.view.View;

class Row5ClickListener implements View.OnClickListener {

	final ScoringActivity scrollTest;

	Row5ClickListener(ScoringActivity test) {
		scrollTest = test;
	}

	public void onClick(android.view.View v) {

		// Same as Team2NameClickListener: edits team two's players.
		scrollTest.launchEditPlayers(scrollTest.teamTwo);
	} // onClick
} // Row5ClickListener
