/*
 * Dialog button handler that records a wide with the runs chosen in widePicker and refreshes the
 * field. It then ends the innings if the match is decided and the over if the wide completed it,
 * and closes the dialog last.
 */
package com.belratia.score;

import android.app.Dialog;
import android.view.View;

class WideConfirmListener implements View.OnClickListener {

	final ScoringActivity scoringActivity;
	private final Dialog dialog;

	WideConfirmListener(ScoringActivity scoring, Dialog dialog) {
		scoringActivity = scoring;
		this.dialog = dialog;
	}

	public void onClick(View v) {

		int runs = scoringActivity.widePicker.getValue();
		// Records wides. Unlike byes, zero is accepted. A true result means the wide ended the over.
		boolean overComplete = scoringActivity.fieldView.recordExtra(scoringActivity.fieldView.getBatsMan1(), ExtraType.WIDE, runs,
				scoringActivity.matchId, 0);
		scoringActivity.fieldView.refresh();

		// Ends the innings of a decided match after the wide is recorded.
		if (scoringActivity.isMatchDecided()) {
			scoringActivity.endInnings();
		}
		// Unlike recordBall, one wide can run both endInnings and endOver.
		if (overComplete) {
			scoringActivity.endOver();
		}
		dialog.dismiss();
	}
}
