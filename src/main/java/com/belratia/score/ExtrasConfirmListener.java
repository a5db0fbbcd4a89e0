package com.belratia.score;

import android.app.Dialog;
import android.view.View;

class ExtrasConfirmListener implements View.OnClickListener {

	final ScoringActivity scrollTest;
	private final Dialog dialog;

	ExtrasConfirmListener(ScoringActivity test, Dialog dialog) {
		scrollTest = test;
		this.dialog = dialog;
	}

	public void onClick(View v) {

		int runs = scrollTest.extrasPicker.getValue();
		// Records wides. Unlike byes, zero is accepted. A true result means the wide ended the over.
		boolean overComplete = scrollTest.bottom.recordBowlerBall(scrollTest.bottom.getBatsMan1(), ExtraType.WIDE, runs,
				scrollTest.matchId, 0);
		scrollTest.bottom.refresh();

		// Stops any running timer after the wide is recorded.
		if (scrollTest.isActive()) {
			scrollTest.stop();
		}
		if (overComplete) {
			scrollTest.start2();
		}
		dialog.dismiss();
	}
}
