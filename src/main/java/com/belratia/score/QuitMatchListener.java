/*
 * Dialog button handler that finishes the scoring activity; this code does not mark the match
 * completed in the store.
 */
package com.belratia.score;

import android.content.DialogInterface;

class QuitMatchListener
	implements DialogInterface.OnClickListener {

	final ScoringActivity scoringActivity;

	QuitMatchListener(ScoringActivity scoring) {
		scoringActivity = scoring;
	}

	public void onClick(DialogInterface dialog, int id) {

		scoringActivity.finish();

	} // onClick
} // QuitMatchListener
