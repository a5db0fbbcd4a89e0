package com.belratia.score;

import android.view.View;

class ScoringButton5ClickListener implements View.OnClickListener {

	final ScoringActivity scoringActivity;

	ScoringButton5ClickListener(ScoringActivity scoring) {
		scoringActivity = scoring;
	}

	public void onClick(android.view.View v) {

		// Button 5 scores six runs.
		scoringActivity.bottom.recordBall(6);

	} // onClick
} // ScoringButton5ClickListener
