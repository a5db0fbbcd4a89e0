package com.belratia.score;

import android.app.Dialog;
import android.view.View;

class ByesConfirmListener implements View.OnClickListener {

	final ScoringActivity scoringActivity;
	private final Dialog dialog;

	ByesConfirmListener(ScoringActivity scoring, Dialog dialog) {
		scoringActivity = scoring;
		this.dialog = dialog;
	}

	public void onClick(View v) {

		int runs = scoringActivity.byesPicker.getValue();

		// Zero byes would add nothing, so an alert is shown and the dialog closes without scoring.
		if (runs == 0) {
			scoringActivity.showAlert(
					"Invalid Entry",
					"0 runs for bye has no effect. You may want to mark as DOT ball");
			dialog.dismiss();
			return;
		}

		// Byes are charged against batsman 1. A true result means the over is complete.
		boolean overComplete = scoringActivity.fieldView.recordExtra(
				scoringActivity.fieldView.getBatsMan1(), ExtraType.BYE,
				runs, scoringActivity.matchId, 0);
		scoringActivity.fieldView.refresh();

		// A decided match ends the innings first. endOver then runs only if the over is complete.
		if (scoringActivity.isMatchDecided()) {
			scoringActivity.endInnings();
		}
		if (overComplete) {
			scoringActivity.endOver();
		}
		dialog.dismiss();
	}
}
