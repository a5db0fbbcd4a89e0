/*
 * Leaves field edit mode before loading team two's innings, the same order TabChangeListener uses
 * when tabs change.
 */
package com.belratia.score;

import android.view.View;

class Team2BattingClickListener implements View.OnClickListener {

	final ScoringActivity scoringActivity;

	Team2BattingClickListener(ScoringActivity scoring) {
		scoringActivity = scoring;
	}

	public void onClick(android.view.View v) {

		scoringActivity.fieldView.leaveEditMode();
		scoringActivity.loadInnings(scoringActivity.teamTwo.getId());

	} // onClick
} // Team2BattingClickListener
