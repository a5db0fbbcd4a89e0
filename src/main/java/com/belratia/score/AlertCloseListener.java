/*
 * Handles a dialog button click with no action of its own, keeping a reference to the scoring
 * activity.
 */
package com.belratia.score;

import android.content.DialogInterface;

class AlertCloseListener
	implements DialogInterface.OnClickListener {

	final ScoringActivity scoringActivity;

	AlertCloseListener(ScoringActivity scoring) {
		scoringActivity = scoring;
	}

	public void onClick(DialogInterface dialog, int id) {
	} // onClick
} // AlertCloseListener
