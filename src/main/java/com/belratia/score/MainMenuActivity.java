/*
 * Main menu screen that sends grid taps to the team, ground, instructions and match screens, and
 * resumes saved matches. A match picked from a list comes back through onActivityResult under
 * request code 8, where its setup stage chooses between player selection and resumeScoring.
 * resumeScoring rebuilds a MatchState from the data store. It works out from the toss which side
 * batted first, loads batting cards, scores and the last ball, and passes all of it to the scoring
 * screen. Each target screen's Intent is created on first use and reused after that.
 */
package com.belratia.score;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Debug;
import android.util.Log;
import android.widget.Button;
import android.widget.GridView;

import com.belratia.score.graphics.BatsmanRow;
import com.belratia.score.graphics.BowlerRow;
import com.belratia.score.graphics.ScoreSnapshot;
import com.belratia.score.model.MatchInfo;
import com.belratia.score.model.MatchPlayer;
import com.belratia.score.model.MatchState;
import com.belratia.score.model.Score;
import com.belratia.score.model.TeamList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Main menu activity. Shows a grid with the following menu options.<br>
 * 1. New Match. - Starts a new match.<br>
 * 2. Continue Match. - Lists all incomplete matches.<br>
 * 3. Teams.- Opens up the team management activities.<br>
 * 4. Grounds. - Opens up the ground management activities.<br>
 * 5. Publish.- Lists all completed matches.<br>
 * 6. Instructions.- Opens the instructions page.<br>
 */
public class MainMenuActivity extends AnimatedActivity 
{
	/**
	 * Static, so it is set again on each onCreate and shared by every instance of this activity.
	 */
	private static AssetManager assets;
	Button newMatchButton;
	/**
	 * The last match list loaded by MenuItemClickListener for the continue or publish options.
	 */
	List matchList;
    /**
     * Read and cleared by dismissProgress and onRetainNonConfigurationInstance.
     */
    protected Dialog progressDialog;
	
    /**
     * Intents are created lazily; putting extras on a reused intent adds to those left from
     * earlier launches and replaces only matching keys.
     */
    private Intent teamsIntent;
    private Intent groundsIntent;
    private Intent instructionsIntent;
    private Intent startMatchIntent;
    private Intent playerSelectionIntent;
    private Intent incompleteIntent;
    private Intent scoringIntent;
    
    /**
     * This order fixes the grid positions that MenuItemClickListener switches on, from 0 for New
     * Match through 5 for Instructions.
     */
    private MenuEntry[] menuItems = {
	    		new MenuEntry(this, DrawableRes.toss78, DrawableRes.toss_button, "New Match"),
	    		new MenuEntry(this, DrawableRes.continue78 , DrawableRes.continue_button, "Continue Match"),
	    		new MenuEntry(this, DrawableRes.team78, DrawableRes.my_button, "Teams"),
	    		new MenuEntry(this, DrawableRes.stadium78, DrawableRes.stadium_button, "Grounds"),
	    		new MenuEntry(this, DrawableRes.publish78, DrawableRes.publish_button, "Publish"),
	    		new MenuEntry(this, DrawableRes.help78, DrawableRes.help_button, "Instructions"),
    };
    
    
    /**
     * Opens the player selection screen for the given match.
     * @param data - match data
     */
    private void launchPlayerSelection(MatchInfo data)
    {
    		Bundle bundle = new Bundle();
    		bundle.putLong("matchid", data.getId());
    		bundle.putSerializable("matchinfo", data);
    		
    		// Both teams are looked up by the match's own team ids, in match order rather than
    		// batting order.
    		TeamList Team1 = DataManager.getStore().getTeam(data.getTeam1Id());
    		TeamList Team2 = DataManager.getStore().getTeam(data.getTeam2Id());
    		
    		bundle.putSerializable("Team1", Team1);
    		bundle.putSerializable("Team2", Team2);
    		if(playerSelectionIntent == null)
    			playerSelectionIntent = new Intent(this, PlayerSelectionActivity.class);
    		playerSelectionIntent.putExtras(bundle);
    		// onActivityResult has no case for request code 3, so the selection screen's result
    		// goes only to the superclass.
    		startActivityForResult(playerSelectionIntent, 3);
    }
    
    final void showMessage(String title, String string)
    {
    	// Builds a one-button alert; the callers shown here pass a null title.
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle(title);
    	builder.setMessage(string);
    	builder.setNeutralButton("Close", new MessageCloseListener(this));
    	builder.show();
    }
    
    final void openInstructions()
    {
    	if(instructionsIntent == null)
			instructionsIntent = new Intent(this, InstructionsActivity.class);
		startActivity(instructionsIntent);
    }

    /**
	 * Rebuilds the state of a match in progress and opens the scoring screen.
	 * @param data - match data
	 */
    private void resumeScoring(MatchInfo data)
    {
    	Bundle bundle = new Bundle();
		if(scoringIntent == null)
			scoringIntent = new Intent(this, ScoringActivity.class);
		
    	// Team1ID and Team2ID end up as the first and second batting sides; if the decision is
    	// neither "Bat" nor "Field", both stay 0.
    	long Team1ID=0, Team2ID= 0;
    	
    	/*
    	 * match 'toss winner' and 'bat/field' info from the game data to assign batting and fielding teams
    	 */
    	
		long tossWinnerTeamId = data.getTossWinnerId();
		String batField = data.getTossDecision();
		// Example: with match teams 5 and 9 and toss winner 9, "Bat" gives Team1ID 9 and Team2ID
		// 5, while "Field" gives Team1ID 5 and Team2ID 9.
		if("Bat".equals(batField))
		{
			Team1ID = tossWinnerTeamId;
			if(data.getTeam1Id() == Team1ID)
				Team2ID = data.getTeam2Id();
			else
				Team2ID = data.getTeam1Id();
		}
		else if("Field".equals(batField))
		{
			if(data.getTeam1Id() == tossWinnerTeamId)
				Team1ID = data.getTeam2Id();
			else
				Team1ID = data.getTeam1Id();
			Team2ID = tossWinnerTeamId;
		}
		
		// From here on, Team1 and Team2 mean the first and second batting sides, not the match's
		// team1 and team2.
		TeamList Team1 = DataManager.getStore().getTeam(Team1ID);
		TeamList Team2 = DataManager.getStore().getTeam(Team2ID);
		
		List team1Players = DataManager.getStore().getMatchPlayers(data.getId(), Team1ID);
		List team2Players = DataManager.getStore().getMatchPlayers(data.getId(), Team2ID);
		
		// Each team's player list is replaced by the players recorded for this match, and the
		// bowler lookups below search these lists.
		Team1.setPlayers(team1Players);
		Team2.setPlayers(team2Players);
		
		bundle.putSerializable("Team1", Team1);
		bundle.putSerializable("Team2", Team2);
				
		bundle.putLong("matchid", data.getId());
		
		MatchState state = null;
		Score scoreOne=null, scoreTwo=null; 
		
		// An innings value of 0 rebuilds the first batting side's innings, and any value above 0
		// rebuilds the second.
		int inningsNumber = data.getInningsCompleted();
		List teamScores = DataManager.getStore().getScores(data.getId());
		// This needs at least two score rows; with fewer, the stored innings count is used as it
		// is.
		if(teamScores.size() > 1)
		{
			scoreOne = (Score)teamScores.get(0);
			scoreTwo = (Score)teamScores.get(1);
			// Overs are stored as text such as "12.3" and are parsed only to test for a positive
			// value; text that does not parse throws.
			float scoreOneFf = Float.parseFloat(scoreOne.getOvers());
			float scoreTwoFf = Float.parseFloat(scoreTwo.getOvers());
			// Both sides have batted, so the match is in its second innings.
			if(scoreOneFf > 0 && scoreTwoFf > 0 && inningsNumber < 1)
			{
				// Example: with overs "20.0" and "0.4" and innings 0, the match is stored as
				// innings 1 and the second innings is rebuilt.
				DataManager.getStore().setInnings(data.getId(), 1);
				inningsNumber = 1;
			}
			  
		}
		/*
		 * Innings 0: build the state of the first batting team
		 */
		if(inningsNumber == 0)
		{
			// The true list supplies the striker and non-striker, and the false list holds the
			// rest of the card.
			List batsmen = DataManager.getStore().getBattingCards(data.getId(), Team1.getId(), true);
			List outBatsmen = DataManager.getStore().getBattingCards(data.getId(), Team1.getId(), false);
			// In the first innings the card lists the out batsmen first, then the ones still
			// batting.
			List batsmenList = new ArrayList();
			batsmenList.addAll(outBatsmen);
			batsmenList.addAll(batsmen);
			
			state = new MatchState();
			if(batsmen.size() > 0)
			{
				// The first entry becomes the striker and the second the non-striker; with fewer
				// than two entries, those views stay unset.
				BatsmanRow batter = new BatsmanRow((MatchPlayer)batsmen.get(0));
				batter.refreshFromPlayer();
				state.setStrikerView(batter);
			}
			if(batsmen.size() > 1)
			{
				BatsmanRow batter = new BatsmanRow((MatchPlayer)batsmen.get(1));
				batter.refreshFromPlayer();
				state.setNonStrikerView(batter);
			}
			
			state.setInnings(inningsNumber);
			state.setBatsmen(batsmenList);
			
			// Runs and wickets are cast to int, and overs stay as text.
			Score lastScore = DataManager.getStore().getScore(data.getId(), Team1.getId());
			state.setRuns((int)lastScore.getRuns());
			state.setWickets((int)lastScore.getWickets());
			state.setOvers(lastScore.getOvers());

			// When a last ball exists, its batsman, runs and overs go to updateStrike to set who
			// is on strike.
			ScoreSnapshot ss = DataManager.getStore().getLastBall(data.getId());
			if(ss != null)
				state.updateStrike(ss.batsmanId, ss.runs, ss.overs);
				
			BowlerRow bowler = new BowlerRow();
			// ss != null is part of the loop test, so with no recorded ball the search is skipped
			// and no bowler view is set; the bowler is looked for among the fielding side in
			// team2Players.
			for(Iterator iter = team2Players.iterator(); iter.hasNext() && ss != null;)
			{
				MatchPlayer mp =(MatchPlayer) iter.next(); 
				if(mp.getPlayerId() == ss.bowlerId)
				{
					bowler.setBowler(mp);
					state.setBowlerView(bowler);
					break;
				}
			}
			
		}
		
		// In the second innings, the order is reversed: the not-out batsmen come first,
		// then the out ones.
		if(inningsNumber > 0)
		{
			List batsmen = DataManager.getStore().getBattingCards(data.getId(), Team2.getId(), true);
			List outBatsmen = DataManager.getStore().getBattingCards(data.getId(), Team2.getId(), false);
			List batsmenList = new ArrayList();
			batsmenList.addAll(batsmen);
			batsmenList.addAll(outBatsmen);
			
			// This side's score gives the live runs, wickets and overs.
			Score lastScore = DataManager.getStore().getScore(data.getId(), Team2.getId());
			// If the card holds only one batsman, or overs are still "0.0", the side's players are
			// reset in the store and batsmen is cleared. batsmenList keeps its entries, and the
			// empty batsmen list later triggers the first-innings load.
			if(batsmenList.size() == 1)
			{
				DataManager.getStore().resetTeamPlayers(data.getId(), Team2.getId());
				batsmen.clear();
			}
			if("0.0".equals(lastScore.getOvers()))
			{
				DataManager.getStore().resetTeamPlayers(data.getId(), Team2.getId());
				batsmen.clear();
			}
			
			state = new MatchState();
			if(batsmen.size() > 0)
			{
				BatsmanRow batter = new BatsmanRow((MatchPlayer)batsmen.get(0));
				batter.refreshFromPlayer();
				state.setStrikerView(batter);
			}
			if(batsmen.size() > 1)
			{
				BatsmanRow batter = new BatsmanRow((MatchPlayer)batsmen.get(1));
				batter.refreshFromPlayer();
				state.setNonStrikerView(batter);
			}
			
			state.setInnings(inningsNumber);
			state.setBatsmen(batsmenList);
			
			// The first side's score gives the target and, when no batsmen are in, the
			// first-innings figures.
			Score team1Score = DataManager.getStore().getScore(data.getId(), Team1.getId());

			state.setRuns((int)lastScore.getRuns());
			state.setWickets((int)lastScore.getWickets());
			state.setOvers(lastScore.getOvers());
			
			// The target is one more than the first side's runs: for example, 145 gives 146.
			state.setTarget((int)team1Score.getRuns() + 1);
			ScoreSnapshot ss = DataManager.getStore().getLastBall(data.getId());
			if(ss != null)
				state.updateStrike(ss.batsmanId, ss.runs, ss.overs);
				
			BowlerRow bowler = new BowlerRow();
			// In the second innings the bowler is looked for among the first side's players.
			for(Iterator iter = team1Players.iterator(); iter.hasNext() && ss != null;)
			{
				MatchPlayer mp =(MatchPlayer) iter.next(); 
				if(mp.getPlayerId() == ss.bowlerId)
				{
					bowler.setBowler(mp);
					state.setBowlerView(bowler);
					break;
				}
			}

			// batsmen is empty when the store held nobody still batting, or after either reset
			// above.
			if(batsmen.size() == 0)
			{
				// No current batsmen: add the first innings stats to the match state.
				List opInningsBatters = DataManager.getStore().getBattingCards(data.getId(), Team1.getId(), true);
				List opInningsBatsmenList = new ArrayList();
				List opInningsOutBatsmen = DataManager.getStore().getBattingCards(data.getId(), Team1.getId(), false);
				// The first side's card is rebuilt here with the not-out batsmen first, unlike the
				// out-first order used while that side was batting.
				opInningsBatsmenList.addAll(opInningsBatters);
				opInningsBatsmenList.addAll(opInningsOutBatsmen);
				
				if(opInningsBatters.size() > 0)
				{
					BatsmanRow batter = new BatsmanRow((MatchPlayer)opInningsBatters.get(0));
					batter.refreshFromPlayer();
					state.setFirstInningsStriker(batter);
				}
				if(opInningsBatters.size() > 1)
				{
					BatsmanRow batter = new BatsmanRow((MatchPlayer)opInningsBatters.get(1));
					batter.refreshFromPlayer();
					state.setFirstInningsNonStriker(batter);
				}
				
				state.setFirstInningsBatsmen(opInningsBatsmenList);				
				
				state.setFirstInningsRuns((int)team1Score.getRuns());
				state.setFirstInningsWickets((int)team1Score.getWickets());
				state.setFirstInningsOvers(team1Score.getOvers());
				
				BowlerRow opInningsBowler = new BowlerRow();
				// Uses the same last-ball bowler id but searches the second side's players, who
				// bowled in the first innings.
				for(Iterator iter = team2Players.iterator(); iter.hasNext() && ss != null;)
				{
					MatchPlayer mp =(MatchPlayer) iter.next(); 
					if(mp.getPlayerId() == ss.bowlerId)
					{
						opInningsBowler.setBowler(mp);
						state.setFirstInningsBowler(opInningsBowler);
						break;
					}
				}
			}
		}
				
		// The rebuilt state goes to ScoringActivity as the serializable "collection" extra under
		// request code 4, which onActivityResult does not handle.
		bundle.putSerializable("collection", state);		
		
		this.scoringIntent.putExtras(bundle);
		startActivityForResult(scoringIntent, 4);
	
    }

	final void openGrounds()
	{
		// Request code 3 is shared with player selection, and onActivityResult handles neither.
		if(groundsIntent == null)
			groundsIntent = new Intent(this, ManageGroundsActivity.class);		
		startActivityForResult(groundsIntent, 3);
	}
	
	final void openTeams()
	{
		if(teamsIntent == null)
			teamsIntent = new Intent(this, ManageTeamsActivity.class);		
		// Request code 1 is the one onActivityResult uses to refresh newMatchButton after the
		// teams screen returns.
		startActivityForResult(teamsIntent, 1);
	}
	
	final void startMatch()
	{
		// Grounds are checked before teams, so with no ground stored only the venue message
		// appears, even if teams are missing too.
		if (DataManager.getStore().getGrounds().size() < 1)
		{
			// We need atleast one venue setup
			AlertDialog.Builder builder = new AlertDialog.Builder(MainMenuActivity.this);
			builder.setTitle("Initial Setup Required.!");
			builder.setMessage("To begin a match, there must be atleast one venue needed. Please click on 'Grounds' icon to add a game venue.");
			builder.setNeutralButton("Close", new InitialSetupVenueListener(this));
			builder.show();

		}
		else if (DataManager.getStore().getTeams().size() < 2)
		{
			// We need atleast two teams setup
			AlertDialog.Builder builder = new AlertDialog.Builder(MainMenuActivity.this);
			builder.setTitle("Initial Setup Required.!");
			builder.setMessage("One more step to go.! You must setup teams. A minimum of 2 teams is required.\n" +
					"Please click on 'Teams' icon and enter the team names. The team and player information you enter will be available for all your future matches.");  
			builder.setNeutralButton("Close", new InitialSetupTeamsListener(this));
			builder.show();
		}
		else
		{

    		// With at least one ground and two teams, StartMatch opens under request code 4.
    		if(startMatchIntent == null)
    			startMatchIntent = new Intent(this, StartMatch.class);
    		startActivityForResult(startMatchIntent, 4);
		}		
	}
  
	protected void dismissProgress() 
	{
		// Setting the field to null makes a second call do nothing.
		if (progressDialog != null) 
		{
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

    protected void openIncompleteMatches(List list)
    {
    	// The continue and publish lists share one cached intent, and each call overwrites its
    	// "matchinfolist" and "completed" extras.
    	if(incompleteIntent == null)
			incompleteIntent = new Intent(this, IncompleteMatchesActivity.class);
		
		// The List is cast to Serializable for the extra, so it must be a serializable
		// implementation or the cast fails.
		incompleteIntent.putExtra("matchinfolist", (Serializable)list);
		incompleteIntent.putExtra("completed", false);
		startActivityForResult(incompleteIntent, 8);
    }
    
    protected void openCompletedMatches(List list)
    {
    	if(incompleteIntent == null)
			incompleteIntent = new Intent(this, IncompleteMatchesActivity.class);
		
		incompleteIntent.putExtra("matchinfolist", (Serializable)list);
		incompleteIntent.putExtra("completed", true);
		// onActivityResult has no case for request code 10.
		startActivityForResult(incompleteIntent, 10);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
		MatchInfo matchInfo = null;
		switch(requestCode)
    	{
    		// A Teams result ends here; only case 8 reads a "matchinfo" extra. The grid menu sets
    		// no newMatchButton.
    		case 1:
    		// Teams management activity returns 
    			if(resultCode ==  RESULT_OK && newMatchButton != null)
    			{
    				// Enables the new match button only when DataManager.teams holds more than one
    				// team.
    				newMatchButton.setEnabled(DataManager.teams.size() > 1);
    			}
    			break;
        	case 8:
    			// The returned match arrives in the "matchinfo" extra. Setup stage 0 or 1 leads to
    			// player selection, stage 2 to resumeScoring, and any other value does nothing.
    			if(resultCode == RESULT_OK && data.getExtras() != null)
    			{
    				Object obj = data.getExtras().getSerializable("matchinfo");
    				if(obj != null)
    				{
    					matchInfo = (MatchInfo)data.getExtras().getSerializable("matchinfo");
				
    					switch(matchInfo.getSetupStage())
    					{
    						case 0:
    						case 1:
    							launchPlayerSelection(matchInfo);
    							break;
    						case 2:
    							resumeScoring(matchInfo);
    							break;
    					
    					}
    				}
    			}
    	}
		// Every request code, handled or not, is passed on to the superclass after the switch.
		super.onActivityResult(requestCode, resultCode, data);
    }
        
     /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        MenuHandler myHandler = new MenuHandler(this);

        Log.d("SetupActivity", "In onCreate");

        setContentView(LayoutRes.menulayout);
        
        assets = getAssets();

        GridView gridview = (GridView) findViewById(ViewIds.gridview);
        gridview.setAdapter(new IconArrayAdapter(this, LayoutRes.menuitem, menuItems));

        // Taps go to MenuItemClickListener, which calls back into this activity's start and open
        // methods.
        gridview.setOnItemClickListener(new MenuItemClickListener(this));
        
    }	 
	
  @Override
	protected void onDestroy() 
	{
	    super.onDestroy();

	    Log.d("SetupActivity1", "In onDestroy");
	    // Stops any method tracing started through android.os.Debug when the activity is
	    // destroyed.
	    Debug.stopMethodTracing();
	}

	@Override 
	protected void onPause() 
	{
	    super.onPause();

	    Log.d("SetupActivity", "In onPause");
	}

	@Override 
	protected void onRestart() 
	{
	    super.onRestart();

	    Log.d("SetupActivity", "In ReStart");
	}

	@Override 
	protected void onRestoreInstanceState(Bundle savedInstanceState) 
	{
	    super.onRestoreInstanceState(savedInstanceState);

	    Log.d("SetupActivity", "In onRestoreInstanceState");
	}

	@Override 
	protected void onResume() 
	{
	    super.onResume();
	}

	/********
	 *The onRetainNonConfigurationInstance method allows us to supply an Object that the system will save for us when it is shutting down the Activity for a configuration change. 
	 * This allows us to retain an arbitrary Object across configuration changes. In our case, we record whether this Activities Dialog is currently showing and dismiss it. 
	 */
	@Override
	public Object onRetainNonConfigurationInstance() 
	{
	    // The returned object reaches the next instance after a configuration change; the dialog
	    // is dismissed so it does not stay attached to this activity, and dialogShowing records
	    // that it was up.
	    RetainedState retain = new RetainedState(this);
	    if (progressDialog != null) 
	    {
	        retain.dialogShowing = true;
	        dismissProgress();
	    }
	    return retain;
	}

	@Override 
	protected void onStart() 
	{
	    super.onStart();

	    Log.d("SetupActivity", "In onStart");
	}

	@Override 
	protected void onStop() 
	{
	    super.onStop();

	    Log.d("SetupActivity", "In onStop");
	}

}
