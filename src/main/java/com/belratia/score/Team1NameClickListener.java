/*
 * A click on team one's name opens the player editor for team one through the scoring activity.
 */
package com.belratia.score;

import android.view.View;

class Team1NameClickListener implements View.OnClickListener {

	final ScoringActivity scoringActivity;

	Team1NameClickListener(ScoringActivity scoring) {
		scoringActivity = scoring;
	}

	public void onClick(android.view.View v) {

		// Same as Team1PlayersRowClickListener: edits team one's players.
		scoringActivity.launchEditPlayers(scoringActivity.teamOne);
	}
}
