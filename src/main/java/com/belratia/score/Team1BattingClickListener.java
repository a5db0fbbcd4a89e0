package com.belratia.score;

import android.view.View;

class Team1BattingClickListener implements View.OnClickListener {

	final ScoringActivity scrollTest;

	Team1BattingClickListener(ScoringActivity test) {
		scrollTest = test;
	}

	public void onClick(android.view.View v) {

		// Unlike Team2BattingClickListener, this does not stop the animation first.
		scrollTest.loadInnings(scrollTest.teamOne.getId());

	} // onClick
} // Team1BattingClickListener
