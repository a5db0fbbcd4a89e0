/*
 * Handles the next-over button. If the innings is over, it opens the end-of-innings screen with
 * request code 7. Otherwise a decided match ends the innings, and any other case opens the
 * end-of-over screen with request code 6.
 */
package com.belratia.score;

import android.content.Intent;
import android.view.View;

class NextOverClickListener implements View.OnClickListener {

	final ScoringActivity scoringActivity;

	NextOverClickListener(ScoringActivity scoring) {
		scoringActivity = scoring;
	}

	public void onClick(android.view.View v) {

		if (scoringActivity.isInningsOver()) {
			// Created on first use and kept on the activity, so later clicks reuse it.
			if (scoringActivity.endOfInningsIntent == null) {
				scoringActivity.endOfInningsIntent = new Intent(scoringActivity.getApplicationContext(), EndofInningsActivity.class);
			}
			scoringActivity.startActivityForResult(scoringActivity.endOfInningsIntent, 7);
		} else {
			// A decided match ends the innings. endOfOverIntent is not created here and must
			// already be set.
			if (scoringActivity.isMatchDecided()) {
				scoringActivity.endInnings();
			} else {
				scoringActivity.startActivityForResult(scoringActivity.endOfOverIntent, 6);
			}
		}
	}

}
