package com.belratia.score;

import android.view.View;

class ScoringButton3ClickListener implements View.OnClickListener {

	final ScoringActivity scrollTest;

	ScoringButton3ClickListener(ScoringActivity test) {
		scrollTest = test;
	}

	public void onClick(android.view.View v) {

		// Button 3 scores two runs.
		scrollTest.bottom.recordBall(2);

	} // onClick
} // ScoringButton3ClickListener
