/*
 * Handles main-menu grid taps by position. The positions follow the menuItems order: new match,
 * continue, teams, grounds, publish, instructions. Both list options load team names into every
 * match before anything is shown.
 */
package com.belratia.score;

import android.view.View;
import android.widget.AdapterView;

import com.belratia.score.model.MatchInfo;

class MenuItemClickListener implements AdapterView.OnItemClickListener
{
	final MainMenuActivity activity;
	MenuItemClickListener(MainMenuActivity mainMenuActivity) 
	{
		activity = mainMenuActivity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) 
	{
		// Positions outside 0 to 5 fall through with no action.
		switch(position)
		{
  		// Start a regular match	  		  
  		  case 0:
  			activity.startMatch();  			
  			break;
  		// Continue incomplete match 
  		  case 1:
		    // The list is kept on the activity, and each match is passed to loadTeamNames with its
		    // id. An empty list shows a message instead of opening the list screen.
		    activity.matchList = DataManager.getStore().getLiveMatches();
		    for(int indx = 0; indx < activity.matchList.size(); indx++)
		    	DataManager.getStore().loadTeamNames((MatchInfo)activity.matchList.get(indx), ((MatchInfo)activity.matchList.get(indx)).getId());
		    if(activity.matchList.size() < 1)
		    {
		    	activity.showMessage(null, "There are no pending matches to continue.");
		    }
		    else
		    {
		    	activity.openIncompleteMatches(activity.matchList);
		    }
  			break;    	
  		 // Teams Settings
  		  case 2:
  			activity.openTeams();
  			break;
  		 // venues Settings
  		  case 3:
  			  activity.openGrounds();
  			  break;
  		// Publish completed matches 	  		  
  		  case 4:
  		    // Follows the same steps for completed matches, which open through
  		    // openCompletedMatches under request code 10.
  		    activity.matchList = DataManager.getStore().getCompletedMatches();
  		    for(int indx = 0; indx < activity.matchList.size(); indx++)
  		    	DataManager.getStore().loadTeamNames((MatchInfo)activity.matchList.get(indx), ((MatchInfo)activity.matchList.get(indx)).getId());
  		    
  		    if(activity.matchList.size() < 1)
  		    {
  		    	activity.showMessage(null, "There are no completed matches to publish.");
  		    }
  		    else
  		    {
  		    	activity.openCompletedMatches(activity.matchList);
  		    }
  			break;
  		 // Instructions	  		  
  		  case 5:
  			activity.openInstructions();
  			break;
		}
		
	}
}
