/*
 * Routes clicks on the main-menu grid to SetupActivity1 by position. The two list entries load
 * live or completed matches from the store into the activity's shared matchList and fill in each
 * match's team names. They then show an alert if there are none, or open the match-list screen if
 * there are some.
 */
package com.lanvenor.cricket.demo;

import android.view.View;
import android.widget.AdapterView;

import com.belratia.score.DataManager;
import com.belratia.score.model.MatchInfo;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
	final SetupActivity1 activity;

	MenuItemClickListener(SetupActivity1 setupActivity1) {
		this.activity = setupActivity1;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {

		// Positions follow the order of SetupActivity1.menuItems, from 0 New Match to 5
		// Instructions. Reordering that array changes what each tile does, and any other position
		// does nothing.
		switch (position) {
		case 0:
			activity.startMatch();
			break;
		case 1:
			activity.matchList = DataManager.getStore().getLiveMatches();

			for (int i = 0; i < activity.matchList.size(); i++) {
				// Team names are loaded into each MatchInfo before the list is serialized into the
				// next screen's intent.
				DataManager.getStore().loadTeamNames((MatchInfo) activity.matchList.get(i),
						((MatchInfo) activity.matchList.get(i)).getId());
			}
			if (activity.matchList.size() < 1) {
				activity.showAlert(null,
						"There are no pending matches to continue.");
			} else {
				activity.showIncompleteMatches(activity.matchList);
			}
			break;

		case 2:
			activity.openTeams();
			break;
		case 3:
			activity.openGrounds();
			break;
		case 4:
			activity.matchList = DataManager.getStore().getCompletedMatches();
			for (int i = 0; i < activity.matchList.size(); i++) {
				DataManager.getStore().loadTeamNames((MatchInfo) activity.matchList.get(i),
						((MatchInfo) activity.matchList.get(i)).getId());
			}

			if (activity.matchList.size() < 1) {
				activity.showAlert(null,
						"There are no completed matches to publish.");
			} else {
				activity.showCompletedMatches(activity.matchList);
			}
			break;
		case 5:
			activity.openInstructions();
			break;
		}
	}
}
