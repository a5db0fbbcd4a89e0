/*
 * Dialog button handler that only dismisses the dialog, leaving the match open and the scoring
 * activity running.
 */
package com.belratia.score;

import android.content.DialogInterface;

class FinishLaterListener
	implements DialogInterface.OnClickListener {

	final ScoringActivity scoringActivity;

	FinishLaterListener(ScoringActivity scoring) {
		scoringActivity = scoring;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	} // onClick
} // FinishLaterListener
