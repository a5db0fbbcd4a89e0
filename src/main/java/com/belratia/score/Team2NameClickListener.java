package com.belratia.score;

import android.view.View;

class Team2NameClickListener implements View.OnClickListener {

	final ScoringActivity scoringActivity;

	Team2NameClickListener(ScoringActivity scoring) {
		scoringActivity = scoring;
	}

	public void onClick(android.view.View v) {

		// Same editor as Team2PlayersRowClickListener, for team two.
		scoringActivity.launchEditPlayers(scoringActivity.teamTwo);
	} // onClick
} // Team2NameClickListener
