/*
 * Close button on the match entry screen; it finishes the activity without saving anything.
 */
package com.belratia.score;

import android.view.View;

class MatchEntryCloseListener implements View.OnClickListener {
	final MatchInfoEntryActivity activity;

	MatchEntryCloseListener(MatchInfoEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
