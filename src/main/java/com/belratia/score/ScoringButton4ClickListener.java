package com.belratia.score;

import android.view.View;

class ScoringButton4ClickListener implements View.OnClickListener {

	final ScoringActivity scoringActivity;

	ScoringButton4ClickListener(ScoringActivity scoring) {
		scoringActivity = scoring;
	}

	public void onClick(android.view.View v) {

		// Button 4 scores four runs; no button scores three.
		scoringActivity.bottom.recordBall(4);

	} // onClick
} // ScoringButton4ClickListener
