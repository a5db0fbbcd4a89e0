package com.belratia.score;

import android.app.Dialog;
import android.view.View;

class RunOutConfirmListener implements View.OnClickListener {

	final ScoringActivity scrollTest;
	private final Dialog dialog;

	RunOutConfirmListener(ScoringActivity test, Dialog dialog) {
		scrollTest = test;
		this.dialog = dialog;
	}

	public void onClick(View v) {

		int runs = scrollTest.runOutPicker.getValue();

		// Runs may be zero. The next-to-last argument is true when the dismissed batsman is
		// batsman 1, the striker.
		boolean strikeChange = scrollTest.bottom.recordRunOut(
				runs, scrollTest.matchId, 0, 0,
				scrollTest.bottom.getBatsMan1().getPlayer().getId() == scrollTest.outBatsman
						.getPlayerId(), scrollTest.outBatsman.getPlayerId());
		// The dismissal is handled on both paths; only a change of strike adds start2.
		if (strikeChange) {
			scrollTest.handleDismissal(scrollTest.outBatsman,
					scrollTest.incomingPlayer, true);
			scrollTest.start2();
		} else {
			scrollTest.handleDismissal(scrollTest.outBatsman,
					scrollTest.incomingPlayer, true);
		}

		// Checked after the dismissal, so the wicket that ends the innings also stops the timer.
		if (scrollTest.isInningsOver()) {
			scrollTest.stop();
		}
		scrollTest.bottom.refresh();
		dialog.dismiss();

	}
}
