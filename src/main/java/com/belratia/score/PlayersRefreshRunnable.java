package com.belratia.score;

/**
 * When run, it opens the activity's contact picker.
 */
class PlayersRefreshRunnable implements Runnable {
	final ManagePlayersActivity activity;

	PlayersRefreshRunnable(ManagePlayersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.openContactPicker();
	}
}
