/*
 * View click handler that opens the match information screen through the scoring activity's
 * launchMatchInfo method.
 */
package com.belratia.score;

import android.view.View;

class MatchDetailsClickListener implements View.OnClickListener {
	final ScoringActivity scoringActivity;

	MatchDetailsClickListener(ScoringActivity scoring) {
		scoringActivity = scoring;
	}

	public void onClick(View v) {
		// Same action as MatchDetailsRowClickListener: opens match info.
		scoringActivity.launchMatchInfo();
	}
}
