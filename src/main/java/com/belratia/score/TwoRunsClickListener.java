/*
 * Click handler that records a two-run delivery through ScoringFieldView.recordBall, so the last
 * drag position becomes the ball's position.
 */
package com.belratia.score;

import android.view.View;

class TwoRunsClickListener implements View.OnClickListener {

	final ScoringActivity scoringActivity;

	TwoRunsClickListener(ScoringActivity scoring) {
		scoringActivity = scoring;
	}

	public void onClick(android.view.View v) {

		// Button 3 scores two runs.
		scoringActivity.fieldView.recordBall(2);

	} // onClick
} // TwoRunsClickListener
