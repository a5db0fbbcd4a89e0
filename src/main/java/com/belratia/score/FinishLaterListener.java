package com.belratia.score;

import android.content.DialogInterface;

class FinishLaterListener
	implements DialogInterface.OnClickListener {

	final ScoringActivity scrollTest;

	FinishLaterListener(ScoringActivity test) {
		scrollTest = test;
	}

	public void onClick(DialogInterface dialog, int id) {
		// Only closes the dialog; the match stays open for scoring.
		dialog.dismiss();
	} // onClick
} // FinishLaterListener
