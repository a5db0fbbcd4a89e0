package com.belratia.score;

import android.app.Dialog;
import android.view.View;

class RunOutConfirmListener implements View.OnClickListener {

	final ScoringActivity scoringActivity;
	private final Dialog dialog;

	RunOutConfirmListener(ScoringActivity scoring, Dialog dialog) {
		scoringActivity = scoring;
		this.dialog = dialog;
	}

	public void onClick(View v) {

		int runs = scoringActivity.runOutPicker.getValue();

		// Runs may be zero. The next-to-last argument is true when the dismissed batsman is
		// batsman 1, the striker.
		boolean overComplete = scoringActivity.fieldView.recordRunOut(
				runs, scoringActivity.matchId, 0, 0,
				scoringActivity.fieldView.getBatsMan1().getPlayer().getId() == scoringActivity.outBatsman
						.getPlayerId(), scoringActivity.outBatsman.getPlayerId());
		// The dismissal is handled on both paths; only a completed over adds endOver.
		if (overComplete) {
			scoringActivity.handleDismissal(scoringActivity.outBatsman,
					scoringActivity.incomingPlayer, true);
			scoringActivity.endOver();
		} else {
			scoringActivity.handleDismissal(scoringActivity.outBatsman,
					scoringActivity.incomingPlayer, true);
		}

		// Checked after the dismissal, so a wicket that ends the innings is counted.
		if (scoringActivity.isInningsOver()) {
			scoringActivity.endInnings();
		}
		scoringActivity.fieldView.refresh();
		dialog.dismiss();

	}
}
