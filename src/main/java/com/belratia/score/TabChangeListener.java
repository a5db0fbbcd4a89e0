package com.belratia.score;

import android.widget.TabHost;

class TabChangeListener implements TabHost.OnTabChangeListener
{
	final ScoringActivity scrollTest;
	TabChangeListener(ScoringActivity test)
	{
		scrollTest = test;
	}

	public void onTabChanged(String tag) {

		// Any tab switch stops the animation. tag2 loads the striker's team innings; tag3
		// refreshes the headers.
		scrollTest.bottom.toggleEditMode();
		if("tag2".equals(tag)){
			scrollTest.loadInnings(scrollTest.bottom.getBatsMan1().getPlayer().getTeamId());
		}
		if("tag3".equals(tag)){			
			scrollTest.setTeamHeaders();
		}
	} // onTabChanged
} // TabChangeListener
