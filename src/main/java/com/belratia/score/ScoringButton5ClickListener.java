package com.belratia.score;

import android.view.View;

class ScoringButton5ClickListener implements View.OnClickListener {

	final ScoringActivity scrollTest;

	ScoringButton5ClickListener(ScoringActivity test) {
		scrollTest = test;
	}

	public void onClick(android.view.View v) {

		// Button 5 scores six runs.
		scrollTest.bottom.recordBall(6);

	} // onClick
} // ScoringButton5ClickListener
