package com.belratia.score;

import android.view.View;

class Row3ClickListener implements View.OnClickListener {

	final ScoringActivity scrollTest;

	Row3ClickListener(ScoringActivity test) {
		scrollTest = test;
	}

	public void onClick(android.view.View v) {

		// Opens the player editor for team one.
		scrollTest.launchEditPlayers(scrollTest.teamOne);
	} // onClick
} // Row3ClickListener
