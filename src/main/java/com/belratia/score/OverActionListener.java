package com.belratia.score;

import android.view.View;

class OverActionListener
implements android.view.View.OnClickListener {
	final EndofOverActivity activity;
	OverActionListener(EndofOverActivity activity) {
		this.activity = activity;
	}

	/**
	 * All end-of-over handling stays in EndofOverActivity.handleOverAction.
	 */
	public void onClick(View view) {
		activity.startPlayerSelection();
	}
}
