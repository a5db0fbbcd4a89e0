/*
 * Handles a click by recording a four-run ball through the scoring activity's field view, and
 * nothing else.
 */
package com.belratia.score;

import android.view.View;

class FourRunsClickListener implements View.OnClickListener {

	final ScoringActivity scoringActivity;

	FourRunsClickListener(ScoringActivity scoring) {
		scoringActivity = scoring;
	}

	public void onClick(android.view.View v) {

		// Button 4 scores four runs; no button scores three.
		scoringActivity.fieldView.recordBall(4);

	} // onClick
} // FourRunsClickListener
