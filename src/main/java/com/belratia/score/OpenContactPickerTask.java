/*
 * Wraps one call to openContactPicker on the held selection activity in a Runnable.
 */
package com.belratia.score;

/**
 * When run, it opens the selection activity's contact picker.
 */
class OpenContactPickerTask implements Runnable {
	final PlayerSelectionActivity activity;

	OpenContactPickerTask(PlayerSelectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.openContactPicker();
	}
}
