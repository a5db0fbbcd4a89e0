/*
 * Click handler for the team-two player row; teamTwo is read from the activity on each click, not
 * captured when the listener is built.
 */
package com.belratia.score;

import android.view.View;

class Team2PlayersRowClickListener implements View.OnClickListener {

	final ScoringActivity scoringActivity;

	Team2PlayersRowClickListener(ScoringActivity scoring) {
		scoringActivity = scoring;
	}

	public void onClick(android.view.View v) {

		// Same as Team2NameClickListener: edits team two's players.
		scoringActivity.launchEditPlayers(scoringActivity.teamTwo);
	} // onClick
} // Team2PlayersRowClickListener
