package com.belratia.score;

import android.view.View;

class Row1ClickListener implements View.OnClickListener {

	final ScoringActivity scoringActivity;

	Row1ClickListener(ScoringActivity scoring) {
		scoringActivity = scoring;
	}

	public void onClick(android.view.View v) {

		// Same action as MatchDetailsClickListener.
		scoringActivity.launchMatchInfo();
	}
}
