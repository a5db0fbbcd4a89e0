/*
 * Calls openContactPicker on the ManagePlayersActivity it holds each time run is invoked, on
 * whichever thread invokes it.
 */
package com.belratia.score;

/**
 * When run, it opens the activity's contact picker.
 */
class ContactPickerRunnable implements Runnable {
	final ManagePlayersActivity activity;

	ContactPickerRunnable(ManagePlayersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.openContactPicker();
	}
}
