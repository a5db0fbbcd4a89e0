/*
 * Click handler for the scoring screen's number pad button. It keeps the scoring activity only to
 * reach its field view, and uses the separate Activity argument as the dialog's context.
 */
package com.belratia.score;

import android.app.Activity;
import android.view.View;

import com.belratia.score.graphics.NumberPadDialog;

class NumberPadClickListener implements View.OnClickListener {

	final ScoringActivity scoringActivity;
	private final Activity activity;

	NumberPadClickListener(ScoringActivity scoring, Activity activity) {
		scoringActivity = scoring;
		this.activity = activity;
	}

	public void onClick(android.view.View v) {

		// The other buttons cover 0, 1, 2, 4 and 6 runs. This opens a number pad given the same
		// fieldView.
		new NumberPadDialog(activity, scoringActivity.fieldView).show();

	} // onClick
} // NumberPadClickListener
