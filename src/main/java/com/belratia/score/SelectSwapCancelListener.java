/*
 * Cancel button for the player-swap screen: it returns RESULT_CANCELED and finishes, so no player
 * references are changed in the store.
 */
package com.belratia.score;

import android.app.Activity;
import android.view.View;

class SelectSwapCancelListener implements View.OnClickListener {

	final SelectSwapPlayerActivity selectSwapPlayerActivity;
	
	SelectSwapCancelListener(SelectSwapPlayerActivity activity) {
		this.selectSwapPlayerActivity = activity;
	}

	@Override
	public void onClick(View v) {
		selectSwapPlayerActivity.setResult(Activity.RESULT_CANCELED);
		selectSwapPlayerActivity.finish();
	}
}
