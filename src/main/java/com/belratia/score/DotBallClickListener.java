/*
 * Handles the dot-ball button: each click records a zero-run ball through the scoring activity's
 * field view, then shows a long toast about the stumps shortcut.
 */
package com.belratia.score;

import android.view.View;
import android.widget.Toast;

class DotBallClickListener implements View.OnClickListener {

	final ScoringActivity scoringActivity;

	DotBallClickListener(ScoringActivity scoring) {
		scoringActivity = scoring;
	}

	public void onClick(android.view.View v) {

		// Records a dot ball, and the stumps shortcut hint is shown on every use.
		scoringActivity.fieldView.recordBall(0);
		Toast.makeText(scoringActivity.getApplicationContext(),
				"Short Cut: To mark a dot ball or 0 run, just tap on the stumps",
				Toast.LENGTH_LONG).show();

	} // onClick
} // DotBallClickListener
