package com.belratia.score;

import android.view.View;

class ScoringButton2ClickListener implements View.OnClickListener {

	final ScoringActivity scrollTest;

	ScoringButton2ClickListener(ScoringActivity test) {
		scrollTest = test;
	}

	public void onClick(android.view.View v) {

		// Button 2 scores one run; buttons are numbered by position.
		scrollTest.bottom.recordBall(1);

	} // onClick
} // ScoringButton2ClickListener
