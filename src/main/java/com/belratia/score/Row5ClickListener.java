package com.belratia.score;

import android.view.View;

class Row5ClickListener implements View.OnClickListener {

	final ScoringActivity scoringActivity;

	Row5ClickListener(ScoringActivity scoring) {
		scoringActivity = scoring;
	}

	public void onClick(android.view.View v) {

		// Same as Team2NameClickListener: edits team two's players.
		scoringActivity.launchEditPlayers(scoringActivity.teamTwo);
	} // onClick
} // Row5ClickListener
