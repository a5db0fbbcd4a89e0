/*
 * Click handler for the team-one player row; teamOne is read from the activity on each click, not
 * captured when the listener is built.
 */
package com.belratia.score;

import android.view.View;

class Team1PlayersRowClickListener implements View.OnClickListener {

	final ScoringActivity scoringActivity;

	Team1PlayersRowClickListener(ScoringActivity scoring) {
		scoringActivity = scoring;
	}

	public void onClick(android.view.View v) {

		// Opens the player editor for team one.
		scoringActivity.launchEditPlayers(scoringActivity.teamOne);
	} // onClick
} // Team1PlayersRowClickListener
