/*
 * Lists the players of one team, whose id comes in the launching intent's "teamid" extra, and lets
 * the user add them by dialog or from picked contacts, rename them and delete them. The players
 * field is the same list the ArrayAdapter was built on. Every change goes to the store first. The
 * list is then cleared, refilled from getPlayers(teamId), and redrawn with notifyDataSetChanged.
 * selectedPosition carries the row chosen by a click or context menu into dialog 2, where
 * onPrepareDialog copies that player's text into the edit field.
 */
package com.belratia.score;

import android.app.Activity;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.belratia.score.model.Player;
import com.belratia.score.model.TextLabel;

import java.util.ArrayList;
import java.util.List;

public class ManagePlayersActivity extends ListActivity {		
	/**
	 * Built on first use and reused for later contact picks; request code 400 ties the result back
	 * to onActivityResult.
	 */
	Intent contactIntent;
	List<Player> players;	
	/**
	 * Index into players of the row being edited; onPrepareDialog reads it for dialog 2, and a
	 * delete resets it to 0.
	 */
	int selectedPosition = 0;
	long teamId;
	
	final void openContactPicker(){
		if(contactIntent == null){
			contactIntent = new Intent(this, ContactReadActivity.class);
		}
		startActivityForResult(contactIntent, 400);		
	}		

	public void showAddPlayerDialog(){
		showDialog(1);		
	}
	
	/**
	 * pos must be a valid index into players; here it is the position of the context menu row.
	 */
	public void deletePlayer(int pos){
		Player player = players.get(pos);		
		DataManager.getStore().deletePlayer(player);			
		// Refilling in place rather than assigning a new list keeps the adapter bound to the same
		// object, so notifyDataSetChanged is enough to redraw it.
		players.clear();			
		players.addAll(DataManager.getStore().getPlayers(teamId));
		ArrayAdapter<Player> adapter = (ArrayAdapter<Player>)getListAdapter();
		adapter.notifyDataSetChanged();
		// Reset because the old index may no longer exist: deleting the last of 3 players leaves
		// only indices 0 and 1.
		selectedPosition = 0;
	}
	
	public void editPlayer(int pos){
		// Stored before showDialog, because onPrepareDialog runs before the dialog appears and
		// reads this position.
		selectedPosition = pos;
		showDialog(2);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {			
		// Only confirmed results from the contact picker (request 400) are handled; the extra
		// holds the chosen contacts as TextLabel items.
		if(resultCode == Activity.RESULT_OK && requestCode == 400){
			ArrayList<TextLabel> items= (ArrayList<TextLabel>)data.getSerializableExtra("SELECTED_CONTACTS");
			// Each picked contact becomes one new player of this team, named by the label's text.
			for(int i = 0; i<items.size(); i++){
				TextLabel label = items.get(i);
				String playerName = label.getText();
				DataManager.getStore().insertPlayer(playerName, teamId);
			}
			players.clear();
			players.addAll(DataManager.getStore().getPlayers(teamId));
			ArrayAdapter<Player> adapter = (ArrayAdapter<Player>)getListAdapter();
			adapter.notifyDataSetChanged();			
		}				
		
		return;
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info;	    
	    info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
		// Item ids 0 and 1 are the Edit and Delete entries added in onCreateContextMenu.
		switch (item.getItemId()) {
		case 0:			
			editPlayer(info.position);
			break;
		case 1:			
			deletePlayer(info.position);
			break;
		}

		return true;
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		DataManager.loadStore(getApplicationContext());
		setContentView(LayoutRes.manage_teams);
		Bundle extras = getIntent().getExtras();	
		// getExtras returns null when the intent has no extras, so this screen relies on being
		// started with a "teamid" extra, as ManageTeamsActivity.openPlayers does.
		teamId = extras.getLong("teamid");	
		// This list object becomes the adapter's backing list, and later refreshes change it in
		// place.
		players = DataManager.getStore().getPlayers(teamId);
		setListAdapter(new ArrayAdapter<Player>(this, android.R.layout.simple_list_item_1, players));
		registerForContextMenu(getListView());
		// A team with no players opens the Add Player dialog straight away.
		if(players.size() == 0){
			showAddPlayerDialog();
		}
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	    AdapterView.AdapterContextMenuInfo info;
	    // Knows the view used to identify the adapter item
	    info = (AdapterView.AdapterContextMenuInfo)menuInfo;	  
		// The ids 0 (Edit) and 1 (Delete) are the values switched on in onContextItemSelected.
		menu.add(0, 0, 0, "Edit");
		menu.add(0, 1, 1, "Delete");
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// showDialog builds each id once through this method and reuses that dialog afterwards, so
		// content that changes per showing is set in onPrepareDialog.
		Dialog dialog = new Dialog(this);
		if(id == 1){
			dialog.setContentView(LayoutRes.addplayer);
			dialog.setTitle("Add New Player");
			Button cancel = (Button)dialog.findViewById(ViewIds.cancelButton);
			cancel.setOnClickListener( new PlayerDialogCloseListener(this, dialog) );	
			Button ok = (Button)dialog.findViewById(ViewIds.addButton);
			ok.setOnClickListener( new AddPlayerListener(this, dialog) ); 
		}
		
		if(id == 2){
			// The rename dialog uses the team edit layout; its teamEditText field holds the player
			// name.
			dialog.setContentView(LayoutRes.editteam);
			dialog.setTitle("Edit Player");	
			Button cancel = (Button)dialog.findViewById(ViewIds.editCancelButton);					
			EditText editText = (EditText)dialog.findViewById(ViewIds.teamEditText);
			cancel.setOnClickListener( new PlayerDialogCancelListener(this, dialog) );	
			Button ok = (Button)dialog.findViewById(ViewIds.editOkButton);
			ok.setOnClickListener( new RenamePlayerListener(this, editText, dialog) ); 		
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
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		selectedPosition = position;
		editPlayer(position);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		ContactPickerRunnable task = new ContactPickerRunnable(this);
		// ViewIds.enter opens the typed-entry dialog, and ViewIds.addcontact runs
		// ContactPickerRunnable on the UI thread; every item returns true.
		if(item.getItemId() == ViewIds.enter){
			showDialog(1);
		}	
		
		if(item.getItemId() == ViewIds.addcontact){
			runOnUiThread(task);
		}
		
		return true;
	}	
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Runs before every showing of dialog 2, so the field shows the currently selected player
		// even though the dialog is created only once.
		if(id == 2){		
			EditText editText = (EditText)dialog.findViewById(ViewIds.teamEditText);
			Player player = players.get(selectedPosition);
			editText.setText(player.toString());
		}
	}	
}
