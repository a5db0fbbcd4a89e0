/*
 * Picks the playing players for both teams of a match, first for Team1 and then for Team2, both
 * read as serialized extras. renderPlayers lays out the current team's players two per table row.
 * It records each player's tick state in selectionState and each picture view's player in
 * viewPlayers. confirmSelection stores Team1's ticked players on team1 and switches the grid to
 * Team2. startToss writes both teams back into the extras and can save the players and set the
 * match state to 1. It then opens TossActivity and finishes. Contacts picked through the contact
 * screen become new players of the current team.
 */
package com.belratia.score;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.belratia.score.model.MatchPlayer;
import com.belratia.score.model.MatchInfo;
import com.belratia.score.model.Player;
import com.belratia.score.model.TeamList;
import com.belratia.score.model.TextLabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PlayerSelectionActivity extends Activity{
	
	Intent tossIntent;
	Intent contactIntent;
	
	Bundle extras;
	LayoutInflater inflater;
	
	View.OnClickListener clickListener;
	ScrollView scrollView;
	
	/**
	 * Players of currentTeam shown in the grid; it is cleared and refilled in place when the team
	 * switches or contacts are added.
	 */
	List playerList;
	private TeamList team1;
	TeamList team2;
	/**
	 * The team whose players are shown and receive new contacts: team1 at first, team2 after
	 * confirmSelection.
	 */
	TeamList currentTeam;
	TextView statusText;
	Button continueButton;
	
	private Button addButton;
	
	private ArrayList selectedPlayers;
	ArrayList pendingPlayers;
	
	private View.OnTouchListener touchListener;	
	
	boolean selectable = true;
	
	/**
	 * Tick state for the current team's players only; renderPlayers adds false for unseen players
	 * and keeps existing values, so a re-render keeps the ticks.
	 */
	HashMap<Player, Boolean> selectionState = new HashMap<Player, Boolean>(); 
	/**
	 * Maps each ImageView in the grid to the player it shows; it is rebuilt on every render.
	 */
	HashMap viewPlayers = new HashMap();
	
	final void confirmSelection(){
		// Disabled again because the second team's selection starts empty.
		continueButton.setEnabled(false);
		Bundle bundle = getIntent().getExtras();		
		
		// Re-reading from the intent replaces the team objects held so far.
		team1 = (TeamList)bundle.getSerializable("Team1");
		team2 = (TeamList)bundle.getSerializable("Team2");
		
		currentTeam = team2;	
		
		selectedPlayers.clear();
		
		Set keys = selectionState.keySet();
		
		// Only entries whose state is true become MatchPlayer entries: 14 shown with 11 ticked
		// gives 11. Iteration is over a HashMap, so the order follows its keys, not the grid.
		for(Iterator it = keys.iterator(); it.hasNext(); ){
			Player player = (Player)it.next();
			if(selectionState.get(player) == true)
				selectedPlayers.add(MatchPlayer.fromPlayer(player));
		}
		
		team1.setPlayers(selectedPlayers);
		
		playerList.clear();
		playerList.addAll(DataManager.getStore().getPlayers(currentTeam.getId()));
		// Clearing both maps before rendering makes every Team2 player start unticked.
		selectionState.clear();
		viewPlayers.clear();
		renderPlayers(playerList);
		
		statusText.setText("Select playing 11 for " + team2.getName());
	}
	
	/**
	 * Inserts one match-player row for each player that getPlayers returns for the team.
	 */
	private void savePlayersToMatch(long matchId, TeamList team){
		List teamPlayers = team.getPlayers();
		
		for(Iterator it = teamPlayers.iterator(); it.hasNext(); ){
			MatchPlayer player = (MatchPlayer)it.next();
			DataManager.getStore().insertMatchPlayer(matchId, team.getId(), player.getPlayerId());
		}
	}
	
	void renderPlayers(List players){
		
		// Consumes players two at a time: a list of 5 makes three rows, and the last row holds one
		// player.
		final Iterator iterator = players.iterator();
		final TableLayout layout = (TableLayout)findViewById(ViewIds.TableLayout01);
		// Old rows are removed and viewPlayers is cleared, so no view from an earlier render stays
		// mapped to a player.
		layout.removeAllViews();
		
		viewPlayers.clear();
		int offset = 0;
		while(iterator.hasNext()){
			Player currentPlayer = (Player)iterator.next();
			TableRow row1 = (TableRow)inflater.inflate(LayoutRes.playerselectionbase1, null, false);
			View player1 = inflater.inflate(LayoutRes.playerselection1, null, false);		
			TextView name1 = (TextView)player1.findViewById(ViewIds.nametext1);
			
			name1.setText(currentPlayer.getName());
			
			ImageView picture1 = (ImageView)player1.findViewById(ViewIds.ImageView1);
			picture1.setOnClickListener(clickListener);
			picture1.setOnTouchListener(touchListener);
			
			// get returns null for a player not seen before, and that player is stored as
			// unticked. A true value shows the ticked picture, and false leaves the layout's
			// default image.
			if(selectionState.get(currentPlayer) == null){
				selectionState.put(currentPlayer, false);
			}else if(selectionState.get(currentPlayer) == true){
				picture1.setImageResource(DrawableRes.darkpictureticked);
			}
			viewPlayers.put(picture1, currentPlayer);
			
			// Name views get sequential ids 0, 1, 2… in display order, counting across both
			// columns of each row.
			name1.setId(0 + offset);
			offset++;
			row1.addView(player1);
			
			if(iterator.hasNext()){
				Player currentPlayer2 = (Player)iterator.next();
				
				View player2 = inflater.inflate(LayoutRes.playerselection2, null, false);
				TextView name2 = (TextView)player2.findViewById(ViewIds.nametext2);
				
				name2.setText(currentPlayer2.getName());
				
				ImageView picture2 = (ImageView)player2.findViewById(ViewIds.ImageView2);		
				picture2.setOnClickListener(clickListener);
				picture2.setOnTouchListener(touchListener);
				
				if(selectionState.get(currentPlayer2) == null){
					selectionState.put(currentPlayer2, false);
				}else if(selectionState.get(currentPlayer2) == true){
					picture2.setImageResource(DrawableRes.darkpictureticked);
				}
				
				viewPlayers.put(picture2, currentPlayer2);
				
				name2.setId(0 + offset);
				offset++;
				row1.addView(player2);
			}
			
			layout.addView(row1);
		}
		
		// Scrolls back to the top so a newly shown team starts at its first row.
		scrollView.scrollTo(0, 0);
	}
	
	/**
	 * onCreate passes false when the match info is already at setup stage 1, so players are not
	 * inserted into the match a second time.
	 */
	void startToss(boolean updateTeams){
        if(tossIntent == null){
            tossIntent =new Intent(this, TossActivity.class);
        }
        
        Bundle extras = getIntent().getExtras();
        extras.putSerializable("Team1", team1);
        extras.putSerializable("Team2", team2);
        
        tossIntent.putExtras(extras);
        
        // getLong gives 0 if "matchid" is absent.
        long matchId = extras.getLong("matchid");
        
        if(updateTeams){
        	savePlayersToMatch(matchId, team1);
        	savePlayersToMatch(matchId, team2);
        	DataManager.getStore().updateMatchCState(matchId, 1);
        }        
        
        startActivityForResult(tossIntent, 5);
        
        // Finishing right after starting TossActivity removes this screen, so going back from the
        // toss skips it.
        finish();
    }	
	
	final void openContactPicker(){
		if(contactIntent == null){
			contactIntent = new Intent(this, ContactReadActivity.class);
		}
		startActivityForResult(contactIntent, 400);		
	}	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {			
		// Only confirmed contact-picker results (request 400) add players. They go to currentTeam,
		// so contacts picked during Team2's turn join Team2.
		if(resultCode == Activity.RESULT_OK && requestCode == 400){
			ArrayList<TextLabel> items= (ArrayList<TextLabel>)data.getSerializableExtra("SELECTED_CONTACTS");
			for(int i = 0; i<items.size(); i++){
				TextLabel label = items.get(i);
				String playerName = label.getText();
				DataManager.getStore().insertPlayer(playerName, currentTeam.getId());
			}
			
			playerList.clear();
			playerList.addAll(DataManager.getStore().getPlayers(currentTeam.getId()));
			// selectionState is not cleared here, so re-rendering keeps existing ticks, and the
			// new players start unticked.
			renderPlayers(playerList);		
		}				
		
		return;
	}	
	
	@Override
	public void onCreate(Bundle icicle) {
		
		super.onCreate(icicle);
		// Only when nothing opened it yet: loadStore drops live matches without both score rows,
		// and this match gets them on the toss screen.
		if (DataManager.getStore() == null) DataManager.loadStore(getApplicationContext());
		
		extras = getIntent().getExtras();
		team1 = ((TeamList)extras.getSerializable("Team1"));
		team2 = ((TeamList)extras.getSerializable("Team2"));
		
		selectedPlayers = new ArrayList();
		
		pendingPlayers = new ArrayList();
		
		currentTeam = team1;
		
		// Selection always begins with team1.
		playerList = DataManager.getStore().getPlayers(currentTeam.getId());
		
		setContentView(LayoutRes.playerselectionbase);
		
		scrollView = (ScrollView)findViewById(ViewIds.ScrollView01);
		
		statusText = (TextView)findViewById(ViewIds.statusText);
		continueButton = (Button)findViewById(ViewIds.continueButton);
		addButton = (Button)findViewById(ViewIds.addButton);
		
		continueButton.setEnabled(false);
		
		statusText.setText("Select 11 players for " + currentTeam.getName());
		
		inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		clickListener = new PlayerToggleListener(this);
		
		touchListener = new PlayerTouchFeedbackListener(this);
		renderPlayers(playerList);
		
		MatchInfo info = (MatchInfo)extras.getSerializable("matchinfo");
		
		// A match already at setup stage 1 goes straight to the toss without saving its players
		// again.
		if(info != null && info.getSetupStage() == 1)
			startToss(false);		
		
		continueButton.setOnClickListener( new SelectionConfirmListener(this) );					
		
		continueButton.setEnabled(false);
	}	

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = new Dialog(this);
		// Only id 1, the typed-entry dialog, gets content; any other id returns a bare Dialog.
		if(id == 1){
			dialog.setContentView(LayoutRes.addplayer);
			dialog.setTitle("Add New Player");
			Button cancel = (Button)dialog.findViewById(ViewIds.cancelButton);
			cancel.setOnClickListener( new PlayerSelectionDismissListener(this, dialog) );	
			Button ok = (Button)dialog.findViewById(ViewIds.addButton);
			ok.setOnClickListener( new AddSelectionPlayerListener(this, dialog) ); 
		}
		
		return dialog;
	}	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(MenuRes.selectplayeroptions, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		Runnable task = new OpenContactPickerTask(this);
		// The menu matches the players screen: enter opens dialog 1, addcontact runs
		// OpenContactPickerTask on the UI thread.
		if(item.getItemId() == ViewIds.enter){
			showDialog(1);
		}	
		
		if(item.getItemId() == ViewIds.addcontact){
			runOnUiThread(task);		
		}
		
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}
	@Override
	protected void onStop() {
		super.onStop();

	}
}
