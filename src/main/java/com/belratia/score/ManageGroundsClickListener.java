package com.belratia.score;

import android.view.View;

/**
 * Handles the onClick for the ManageGrounds button.
 * 
 */
class ManageGroundsClickListener implements View.OnClickListener {

	final DataManager mainActivity;
	ManageGroundsClickListener(DataManager activity) {
		mainActivity = activity;
	}

	/**
	 * Start the ManageGrounds Activity.
	 */
	public void onClick(View clicked) {

		// The result returns to DataManager.onActivityResult under request code 3.
		mainActivity.startManageGrounds();
	}
}
