/*
 * Dialog button handler that marks the current match completed in the shared store, then dismisses
 * the dialog and finishes the given activity.
 */
package com.belratia.score;

import android.app.Activity;
import android.content.DialogInterface;

class FinishMatchListener
	implements DialogInterface.OnClickListener {

	final ScoringActivity scoringActivity;
	private final Activity activity;

	FinishMatchListener(ScoringActivity scoring, Activity activity) {
		scoringActivity = scoring;
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int id) {

		// Written before finish so the completed state is stored even as the activity closes.
		DataManager.getStore().markMatchCompleted(scoringActivity.matchId);
		dialog.dismiss();
		activity.finish();

	} // onClick
} // FinishMatchListener
