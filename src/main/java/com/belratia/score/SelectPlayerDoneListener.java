/*
 * Done button for the player-picking screen. It writes a count and the selected player into the
 * activity's extras, attaches them to the launching intent and returns RESULT_OK.
 */
package com.belratia.score;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class SelectPlayerDoneListener implements View.OnClickListener {

	final SelectPlayerActivity selectPlayerActivity;

	private final int requestedCount;

	SelectPlayerDoneListener(SelectPlayerActivity activity,
			int requestedCount) {
		this.selectPlayerActivity = activity;
		this.requestedCount = requestedCount;
	}

	@Override
	public void onClick(View v) {
		// count is requestedCount, or 10 when that is 0, and a non-zero lcount extra overrides
		// both: requestedCount 3 with lcount 5 returns 5.
		if (requestedCount != 0) {
			selectPlayerActivity.intentExtras.putInt("count", requestedCount);
		}
		else {
			selectPlayerActivity.intentExtras.putInt("count", 10);
		}

		int lcount = selectPlayerActivity.intentExtras.getInt("lcount");
		if (lcount != 0) {
			selectPlayerActivity.intentExtras.putInt("count", lcount);
		}
		selectPlayerActivity.intentExtras.putSerializable("player", selectPlayerActivity.selectedPlayer);

		Intent i = selectPlayerActivity.getIntent();
		i = i.putExtras(selectPlayerActivity.intentExtras);
		selectPlayerActivity.setResult(Activity.RESULT_OK, i);
		selectPlayerActivity.finish();
	}

}
