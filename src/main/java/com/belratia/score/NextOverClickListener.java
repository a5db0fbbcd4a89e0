package com.belratia.score;

import android.content.Intent;
import android.view.View;

class NextOverClickListener implements View.OnClickListener {

	final ScoringActivity scrollTest;

	NextOverClickListener(ScoringActivity test) {
		scrollTest = test;
	}

	public void onClick(android.view.View v) {

		// Innings end takes priority and opens end-of-innings with request code 7.
		if (scrollTest.isInningsOver()) {
			if (scrollTest.endOfInningsIntent == null) {
				scrollTest.endOfInningsIntent = new Intent(scrollTest.getApplicationContext(), EndofInningsActivity.class);
			}
			scrollTest.startActivityForResult(scrollTest.endOfInningsIntent, 7);
		} else {
			// The first tap stops a running timer. endOfOverIntent is not created here and must
			// already be set.
			if (scrollTest.isActive()) {
				scrollTest.stop();
			} else {
				scrollTest.startActivityForResult(scrollTest.endOfOverIntent, 6);
			}
		}
	}

}
