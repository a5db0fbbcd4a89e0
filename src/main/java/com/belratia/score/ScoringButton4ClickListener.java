package com.belratia.score;

import android.view.View;

class ScoringButton4ClickListener implements View.OnClickListener {

	final ScoringActivity scrollTest;

	ScoringButton4ClickListener(ScoringActivity test) {
		scrollTest = test;
	}

	public void onClick(android.view.View v) {

		// Button 4 scores four runs; no button scores three.
		scrollTest.bottom.recordBall(4);

	} // onClick
} // ScoringButton4ClickListener
