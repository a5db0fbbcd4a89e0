/*
 * Click handler that records a six through the activity's ScoringFieldView.recordBall, so edit
 * mode, pause and no-ball mode all apply.
 */
package com.belratia.score;

import android.view.View;

class SixRunsClickListener implements View.OnClickListener {

	final ScoringActivity scoringActivity;

	SixRunsClickListener(ScoringActivity scoring) {
		scoringActivity = scoring;
	}

	public void onClick(android.view.View v) {

		// Button 5 scores six runs.
		scoringActivity.fieldView.recordBall(6);

	} // onClick
} // SixRunsClickListener
