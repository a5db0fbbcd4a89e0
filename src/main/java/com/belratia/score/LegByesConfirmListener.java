package com.belratia.score;

import android.app.Dialog;
import android.view.View;

class LegByesConfirmListener implements View.OnClickListener {

	final ScoringActivity scrollTest;
	private final Dialog dialog;

	LegByesConfirmListener(ScoringActivity test, Dialog dialog) {
		scrollTest = test;
		this.dialog = dialog;
	}

	public void onClick(View v) {

		int runs = scrollTest.legByesPicker.getValue();

		// Zero leg byes are rejected like byes, with the same alert text.
		if (runs == 0) {

			scrollTest.showAlert(
					"Invalid Entry",
					"0 runs for bye has no effect. You may want to mark as DOT ball");
			dialog.dismiss();
			return;
		}

		// Leg byes are charged against batsman 1. A true result means the strike must change now.
		boolean changeStrikerNow = scrollTest.bottom.recordBowlerBall(
				scrollTest.bottom.getBatsMan1(), ExtraType.LEGBYE,
				runs, scrollTest.matchId, 0);
		scrollTest.bottom.refresh();

		// Stops the timer before start2, which runs only on a change of strike.
		if (scrollTest.isActive()) {
			scrollTest.stop();
		}
		if (changeStrikerNow) {
			scrollTest.start2();
		}
		dialog.dismiss();
	}
}
