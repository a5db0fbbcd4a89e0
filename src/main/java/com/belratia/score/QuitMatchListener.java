package com.belratia.score;

import android.content.DialogInterface;

class QuitMatchListener
	implements DialogInterface.OnClickListener {

	final ScoringActivity scrollTest;

	QuitMatchListener(ScoringActivity test) {
		scrollTest = test;
	}

	public void onClick(DialogInterface dialog, int id) {

		// Leaves scoring without marking the match completed.
		scrollTest.finish();

	} // onClick
} // QuitMatchListener
