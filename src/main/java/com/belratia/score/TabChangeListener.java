/*
 * Tab switch handler for the scoring screen. It always leaves field edit mode first, then loads
 * the innings of batsman 1's team for tag2 and sets the team headers for tag3.
 */
package com.belratia.score;

import android.widget.TabHost;

class TabChangeListener implements TabHost.OnTabChangeListener
{
	final ScoringActivity scoringActivity;
	TabChangeListener(ScoringActivity scoring)
	{
		scoringActivity = scoring;
	}

	public void onTabChanged(String tag) {

		scoringActivity.fieldView.leaveEditMode();
		if("tag2".equals(tag)){
			scoringActivity.loadInnings(scoringActivity.fieldView.getBatsMan1().getPlayer().getTeamId());
		}
		if("tag3".equals(tag)){			
			scoringActivity.setTeamHeaders();
		}
	} // onTabChanged
} // TabChangeListener
