package com.belratia.score;

import android.view.View;

class Team2BattingClickListener implements View.OnClickListener {

	final ScoringActivity scrollTest;

	Team2BattingClickListener(ScoringActivity test) {
		scrollTest = test;
	}

	public void onClick(android.view.View v) {

		// Animation stops before team two's innings loads.
		scrollTest.bottom.toggleEditMode();
		scrollTest.loadInnings(scrollTest.teamTwo.getId());

	} // onClick
} // Team2BattingClickListener
