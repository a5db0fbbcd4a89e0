/*
 * Lets the user choose which team won the toss and whether it bats or fields, then records the
 * toss and opens scoring. The radio buttons and the confirm button get listeners built from this
 * activity, and updateConfirmButton enables confirming only once both tossWinner and choice are
 * set. startMatch puts the team batting first under "Team1", stores the toss and starts
 * ScoringActivity for a result. When control comes back, onActivityResult and onResume check the
 * match's first two score rows: if both still show 0.0 overs the match is deleted, otherwise the
 * activity finishes.
 */
package com.belratia.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;

import com.belratia.score.model.Score;
import com.belratia.score.model.TeamList;

import java.util.List;

public class TossActivity extends Activity {
	Button tossButton;
	/**
	 * Toss decision; startMatch compares it with "Bat" and "Field".
	 */
	String choice;
	Bundle extras;
	TeamList team1;
	TeamList team2;
	/**
	 * Compared by reference with team1 and team2 in startMatch, so it has to be one of those two
	 * objects.
	 */
	TeamList tossWinner;
	long matchId;
	private Intent scoreIntent;
	/**
	 * Set when scoring is launched; until then onResume only reloads the store.
	 */
	boolean scoringStarted = false;
	
	final void updateConfirmButton() {
		
		
		tossButton.setEnabled(tossWinner != null && choice != null);
		
		
	}

	final void startMatch() {
			
		// Start in the original order; the branches below overwrite them so the ids given to
		// updateMatchToss follow the same order as Team1/Team2 in extras.
		long team1ID = team1.getId();
		long team2ID = team2.getId();
		
		
		// Created once and reused, so starting again sends the same intent with the reordered
		// extras.
		if(scoreIntent == null)
			scoreIntent = new Intent(this, ScoringActivity.class);
		

		
		// Teams are swapped when team2 wins and bats or team1 wins and fields. For example, if
		// team2 wins and picks "Field", team1 bats first and the order stays.
		if (tossWinner == team2) {
			if (choice.equals("Bat")) {
				
				extras.putSerializable("Team1", team2);
				extras.putSerializable("Team2", team1);
				
				team1ID = team2.getId();
				team2ID = team1.getId();

			} else {

				extras.putSerializable("Team1", team1);
				extras.putSerializable("Team2", team2);
				
				team1ID = team1.getId();
				team2ID = team2.getId();
				
			}
		} else if (tossWinner == team1) {
			if (choice.equals("Field")) {

				extras.putSerializable("Team1", team2);
				extras.putSerializable("Team2", team1);
				
				team1ID = team2.getId();
				team2ID = team1.getId();
				
			} else {

				extras.putSerializable("Team1", team1);
				extras.putSerializable("Team2", team2);
				
				team1ID = team1.getId();
				team2ID = team2.getId();
				
			}
		
		}
		
		scoreIntent.putExtras(extras);
		scoringStarted =true;
		DataManager.getStore().updateMatchToss(team1ID, team2ID, matchId, tossWinner.getId(), choice);
		DataManager.getStore().updateMatchCState(matchId, 2);
		// Request code 4 is not checked in onActivityResult; any return runs the score check.
		startActivityForResult(scoreIntent, 4);
		
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		List<Score> scores = DataManager.getStore().getScores(matchId);
		boolean flag1 = true, flag2 = true;
		// Overs of "0.0" means that side has no recorded ball, and a missing row leaves its flag
		// true. With both at 0.0 the match is deleted and this screen stays open; overs "0.0" and
		// "3.2" instead finish the activity.
		if(scores.size()>0 && "0.0".equals(scores.get(0).getOvers())) {
			flag1 = false;
		}
		if(scores.size()>1 && "0.0".equals(scores.get(1).getOvers())) {
			flag2 = false;
		}
		System.out.println("Flag1="+flag1);
		System.out.println("Flag2="+flag2);
		
		if(!flag1 && !flag2) {
			DataManager.getStore().deleteMatch(matchId);
		}
		else {
			finish();
		}
		
		
	}

	@Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );         
        // Only when nothing opened it yet: loadStore drops live matches without both score rows,
        // and this match gets them only in onPostCreate.
        if (DataManager.getStore() == null) DataManager.loadStore(getApplicationContext());
        
        // Extras must carry Team1, Team2 and matchid; startMatch rewrites the team order in this
        // same Bundle and passes it on to scoring.
        extras = getIntent().getExtras();
        team1 = (TeamList)extras.getSerializable("Team1");
        team2 = (TeamList)extras.getSerializable("Team2");
        
        setContentView( LayoutRes.ctoss );
        
        RadioButton team1Radio = (RadioButton) findViewById(ViewIds.first);
	    RadioButton team2Radio = (RadioButton) findViewById(ViewIds.second);
	    
	    RadioButton batRadio = (RadioButton) findViewById(ViewIds.group2first);
	    RadioButton fieldRadio = (RadioButton) findViewById(ViewIds.group2second);
        
	    tossButton = (Button) findViewById(ViewIds.Button05);
	    // Stays disabled until both a winner and a choice have been picked.
	    tossButton.setEnabled(false);
	    
	    matchId = extras.getLong("matchid");
	    
	    team1Radio.setText("    "+team1.getName());
	    team1Radio.setOnClickListener(new TossTeam1SelectListener(this));
	    
	    team2Radio.setText("    "+team2.getName());
	    team2Radio.setOnClickListener(new TossTeam2SelectListener(this));
	    
	    batRadio.setOnClickListener(new TossChooseBatListener(this));
	    
	    fieldRadio.setOnClickListener(new TossChooseFieldListener(this));
	    	
	    tossButton.setOnClickListener(new TossConfirmListener(this));


	    
    }
	
	
    @Override
    protected void onPause() {
    	super.onPause();
    }
    
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
    	super.onPostCreate(savedInstanceState);
    	// Adds team1's and then team2's score row only when the match has none, so recreating the
    	// activity does not duplicate them.
    	if(DataManager.getStore().getScores(matchId).size() == 0) {
	    	DataManager.getStore().insertScoreRow(matchId, team1.getId());
			DataManager.getStore().insertScoreRow(matchId, team2.getId());
    	}
    }

	@Override
    protected void onResume() {
       super.onResume();
       // onPostCreate runs before onResume, so the rows it inserts are already stored when the
       // store reloads here.
       DataManager.loadStore(getApplicationContext());
       // Before scoring starts there are no overs to check.
       if(!scoringStarted) return;
       List<Score> scores = DataManager.getStore().getScores(matchId);
      	boolean flag1 = true, flag2 = true;
      	if(scores.size()>0 && "0.0".equals(scores.get(0).getOvers())) {
      		flag1 = false;
      	}
      	if(scores.size()>1 && "0.0".equals(scores.get(1).getOvers())) {
      		flag2 = false;
      	}
      	System.out.println("Flag1="+flag1);
      	System.out.println("Flag2="+flag2);
    	// Same rule as in onActivityResult: a match where neither side has any overs is deleted,
    	// and any other state closes this screen.
    	if(!flag1 && !flag2) {
    		DataManager.getStore().deleteMatch(matchId);
    	}
    	else {
    		finish();
    	}
      	
    }

    @Override
    protected void onStop() {
       super.onStop();
    }
}
