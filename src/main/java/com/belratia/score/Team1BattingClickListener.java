/*
 * Click handler that loads team one's innings into the scoring activity; unlike the team two
 * handler, it does not leave edit mode first.
 */
package com.belratia.score;

import android.view.View;

class Team1BattingClickListener implements View.OnClickListener {

	final ScoringActivity scoringActivity;

	Team1BattingClickListener(ScoringActivity scoring) {
		scoringActivity = scoring;
	}

	public void onClick(android.view.View v) {

		scoringActivity.loadInnings(scoringActivity.teamOne.getId());

	} // onClick
} // Team1BattingClickListener
