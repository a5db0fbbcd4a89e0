/*
 * Click handler that records a one-run ball on the scoring screen's field view every time it is
 * pressed.
 */
package com.belratia.score;

import android.view.View;

class OneRunClickListener implements View.OnClickListener {

	final ScoringActivity scoringActivity;

	OneRunClickListener(ScoringActivity scoring) {
		scoringActivity = scoring;
	}

	public void onClick(android.view.View v) {

		// Button 2 scores one run; buttons are numbered by position.
		scoringActivity.fieldView.recordBall(1);

	} // onClick
} // OneRunClickListener
