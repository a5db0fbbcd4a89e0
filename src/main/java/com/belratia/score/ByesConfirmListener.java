package com.belratia.score;

import android.app.Dialog;
import android.view.View;

class ByesConfirmListener implements View.OnClickListener {

	final ScoringActivity scrollTest;
	private final Dialog dialog;

	ByesConfirmListener(ScoringActivity test, Dialog dialog) {
		scrollTest = test;
		this.dialog = dialog;
	}

	public void onClick(View v) {

		int runs = scrollTest.byesPicker.getValue();

		// Zero byes would add nothing, so an alert is shown and the dialog closes without scoring.
		if (runs == 0) {
			scrollTest.showAlert(
					"Invalid Entry",
					"0 runs for bye has no effect. You may want to mark as DOT ball");
			dialog.dismiss();
			return;
		}

		// Byes are charged against batsman 1. A true result means the strike must change now.
		boolean changeStrikerNow = scrollTest.bottom.recordBowlerBall(
				scrollTest.bottom.getBatsMan1(), ExtraType.BYE,
				runs, scrollTest.matchId, 0);
		scrollTest.bottom.refresh();

		// Any running timer stops first. start2 then runs only if the strike changes.
		if (scrollTest.isActive()) {
			scrollTest.stop();
		}
		if (changeStrikerNow) {
			scrollTest.start2();
		}
		dialog.dismiss();
	}
}
