package com.belratia.score;

import android.view.View;

class ScoringButton3ClickListener implements View.OnClickListener {

	final ScoringActivity scoringActivity;

	ScoringButton3ClickListener(ScoringActivity scoring) {
		scoringActivity = scoring;
	}

	public void onClick(android.view.View v) {

		// Button 3 scores two runs.
		scoringActivity.bottom.recordBall(2);

	} // onClick
} // ScoringButton3ClickListener
