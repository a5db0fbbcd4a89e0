package com.belratia.score;

import android.view.View;

class Row1ClickListener implements View.OnClickListener {

	final ScrollTest scrollTest;

	Row1ClickListener(ScrollTest test) {
		scrollTest = test;
	}

	public void onClick(android.view.View v) {

		// Same action as MatchDetailsClickListener.
		scrollTest.launchMatchInfo();
	}
}
