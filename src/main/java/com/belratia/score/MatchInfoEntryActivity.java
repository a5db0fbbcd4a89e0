/*
 * Collects match settings for a new match or, when the "updatemode" extra is true, for an existing
 * match loaded by its "matchid". The settings are overs, overs per bowler, two umpires, a note and
 * a title. The chosen layout decides which button saves. A MatchSaveListener receives the views
 * plus the team, ground, date and match ids from the extras and does the saving.
 * startPlayerSelection forwards the same extras to PlayerSelectionActivity. The activity finishes
 * itself whenever it stops.
 */
package com.belratia.score;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.belratia.score.components.NumberPicker;
import com.belratia.score.model.MatchInfo;

public class MatchInfoEntryActivity extends Activity{
	Button continueButton;
	Intent playerSelectionIntent;
	Bundle extras;
	private boolean enabled = false;
	long defaultMatchId = -1L;
	
	boolean updateMode = false;
	
	/**
	 * Forwards every extra this screen was started with, so the next screen sees the same team and
	 * match ids.
	 */
	final void startPlayerSelection(){
		if(playerSelectionIntent == null){
			playerSelectionIntent = new Intent(this, PlayerSelectionActivity.class);
		}
		playerSelectionIntent.putExtras(extras);
		startActivityForResult(playerSelectionIntent, 3);		
	}
	
	final void showError(String error){
		new AlertDialog.Builder(this)
		.setTitle("Error")
		.setMessage(error)
		.setNeutralButton("Close", new MatchEntryNoOpListener(this))
		.show();
	}
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);		
		DataManager.loadStore(getApplicationContext());
		extras = getIntent().getExtras();		
		
		// getBoolean gives false when the key is absent, so a missing flag means new-match mode.
		updateMode = extras.getBoolean("updatemode");
		
        if(updateMode)
        	setContentView(LayoutRes.matchoptionsupdate);
        else
        	setContentView(LayoutRes.matchoptions);
        
        // In new-match mode this is the save button; update mode replaces it below.
        continueButton = (Button)findViewById(ViewIds.exportButton);	        
        Button cancelButton = (Button)findViewById(ViewIds.Button03);
        
        EditText umpire1Edit = (EditText)findViewById(ViewIds.EditText04);
        EditText umpire2Edit = (EditText)findViewById(ViewIds.EditText03);
        EditText noteEdit = (EditText)findViewById(ViewIds.EditText05);
                
        NumberPicker oversPicker = (NumberPicker)findViewById(ViewIds.numberPicker1);
        // These defaults, 20 overs and 5 per bowler, are overwritten in update mode by the stored
        // match's values.
        oversPicker.setValue(20);
        
        NumberPicker bowlersOversPicker = (NumberPicker)findViewById(ViewIds.numberPicker2);
        bowlersOversPicker.setValue(5);
        
        
        EditText matchTitleEdit = (EditText)findViewById(ViewIds.EditText06);
        
        // getLong returns 0 for absent keys, so a missing id reaches the save listener as 0.
        Long team1Id = extras.getLong("team1id");
        Long team2Id = extras.getLong("team2id");
        Long groundId = extras.getLong("groundid");
        Long matchDate = extras.getLong("date");
        long matchId = extras.getLong("matchid");
        
        if(updateMode){
        	MatchInfo mi = DataManager.getStore().getMatch(matchId);
        	oversPicker.setValue(mi.getOvers());
            bowlersOversPicker.setValue(mi.getMaxOversPerBowler());
        	umpire1Edit.setText(mi.getUmpire1());
        	umpire2Edit.setText(mi.getUmpire2());
        	// The note field is filled from the stored scorer value.
        	noteEdit.setText(mi.getScorer());
        	matchTitleEdit.setText(mi.getTitle());
        	// The update layout saves through Button02 instead of exportButton.
        	continueButton = (Button)findViewById(ViewIds.Button02);        	
        }        
        else{
        	continueButton.setText("Continue");
        }
        
        // findViewById returns null when the current layout lacks the id, so listeners are
        // attached only to buttons that exist.
        if (continueButton != null) {
        	continueButton.setOnClickListener
        	( new MatchSaveListener
        			( this, oversPicker, bowlersOversPicker, 
        			  team1Id, team2Id, groundId, matchDate, umpire1Edit, umpire2Edit, noteEdit, matchId, matchTitleEdit ) );         	
		}	
        
        if (cancelButton != null) {
        	cancelButton.setOnClickListener
        	( new MatchEntryCloseListener(this) ); 
		}
	}	
	
	@Override
	protected void onStop() {
		super.onStop();
		// Finishing on stop removes this screen once it is no longer visible, so returning does
		// not land on it.
		finish();
	}
}
