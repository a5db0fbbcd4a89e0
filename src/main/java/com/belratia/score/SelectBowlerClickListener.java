/*
 * Click handler that keeps the EndofOverActivity it was built with and forwards every click to it,
 * whichever view was clicked.
 */
package com.belratia.score;

import android.view.View;

class SelectBowlerClickListener
implements android.view.View.OnClickListener {
	final EndofOverActivity activity;
	SelectBowlerClickListener(EndofOverActivity activity) {
		this.activity = activity;
	}

	/**
	 * Opens the bowler selection; the work is done in EndofOverActivity.startPlayerSelection.
	 */
	public void onClick(View view) {
		activity.startPlayerSelection();
	}
}
