/*
 * Click handler for the match details table row; like the details text, it opens the match info
 * editor through the scoring screen's launchMatchInfo.
 */
package com.belratia.score;

import android.view.View;

class MatchDetailsRowClickListener implements View.OnClickListener {

	final ScoringActivity scoringActivity;

	MatchDetailsRowClickListener(ScoringActivity scoring) {
		scoringActivity = scoring;
	}

	public void onClick(android.view.View v) {

		// Same action as MatchDetailsClickListener.
		scoringActivity.launchMatchInfo();
	}
}
