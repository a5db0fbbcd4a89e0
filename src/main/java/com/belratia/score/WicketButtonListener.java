/*
 * Click handler for the batsman-out screen that takes no action when clicked.
 */
package com.belratia.score;

import android.view.View;

class WicketButtonListener implements View.OnClickListener {

	final BatsmanOutActivity batsmanOutActivity;

	WicketButtonListener(BatsmanOutActivity activity) {
		this.batsmanOutActivity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
