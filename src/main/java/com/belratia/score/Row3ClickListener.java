package com.belratia.score;

import android.view.View;

class Row3ClickListener implements View.OnClickListener {

	final ScoringActivity scoringActivity;

	Row3ClickListener(ScoringActivity scoring) {
		scoringActivity = scoring;
	}

	public void onClick(android.view.View v) {

		// Opens the player editor for team one.
		scoringActivity.launchEditPlayers(scoringActivity.teamOne);
	} // onClick
} // Row3ClickListener
