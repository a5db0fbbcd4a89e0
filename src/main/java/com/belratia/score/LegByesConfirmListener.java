package com.belratia.score;

import android.app.Dialog;
import android.view.View;

class LegByesConfirmListener implements View.OnClickListener {

	final ScoringActivity scoringActivity;
	private final Dialog dialog;

	LegByesConfirmListener(ScoringActivity scoring, Dialog dialog) {
		scoringActivity = scoring;
		this.dialog = dialog;
	}

	public void onClick(View v) {

		int runs = scoringActivity.legByesPicker.getValue();

		// Zero leg byes are rejected like byes, with the same alert text.
		if (runs == 0) {

			scoringActivity.showAlert(
					"Invalid Entry",
					"0 runs for bye has no effect. You may want to mark as DOT ball");
			dialog.dismiss();
			return;
		}

		// Leg byes are charged against batsman 1. A true result means the over is complete.
		boolean overComplete = scoringActivity.fieldView.recordExtra(
				scoringActivity.fieldView.getBatsMan1(), ExtraType.LEGBYE,
				runs, scoringActivity.matchId, 0);
		scoringActivity.fieldView.refresh();

		// Ends a decided innings before endOver, which runs only when the over is complete.
		if (scoringActivity.isMatchDecided()) {
			scoringActivity.endInnings();
		}
		if (overComplete) {
			scoringActivity.endOver();
		}
		dialog.dismiss();
	}
}
