package com.belratia.score;

/**
 * When run, it opens the selection activity's contact picker.
 */
class PlayerSelectionRefreshRunnable implements Runnable {
	final PlayerSelectionActivity activity;

	PlayerSelectionRefreshRunnable(PlayerSelectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.openContactPicker();
	}
}
