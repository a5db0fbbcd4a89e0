/*
 * Lists all teams, lets the user add, rename and delete them, and opens the player screen for a
 * tapped team. The team list lives in the shared DataManager.teams; onCreate refills it from the
 * store and hands it to the ArrayAdapter. Deletes refill that same list in place and notify the
 * adapter. selectedPosition links a tapped or context-menu row to the rename dialog and to
 * openPlayers, which passes the team's id on as the "teamid" extra.
 */
package com.belratia.score;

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

import com.belratia.score.model.TeamList;

public class ManageTeamsActivity extends ListActivity {		
	Intent playersIntent;
	/**
	 * Holds the launching intent's extras, or a fresh Bundle; it is reused to pass "teamid" to the
	 * players screen.
	 */
	Bundle extras;
	int selectedPosition = 0;
	
	public void showAddTeamDialog(){
		showDialog(1);		
	}
	
	public void deleteTeam(int pos){
		// pos indexes DataManager.teams, which is also the adapter's backing list, so each row and
		// its team line up.
		TeamList team = DataManager.teams.get(pos);		
		DataManager.getStore().deleteTeam(team);			
		DataManager.teams.clear();			
		DataManager.teams.addAll(DataManager.getStore().getTeams());
		ArrayAdapter<TeamList> adapter = (ArrayAdapter<TeamList>)getListAdapter();
		adapter.notifyDataSetChanged();
		selectedPosition = 0;
	}
	
	
	/**
	 * Reads selectedPosition, so callers set it first, as onListItemClick does.
	 */
	public void openPlayers(){
		if(playersIntent == null){
			playersIntent = new Intent(this, ManagePlayersActivity.class);			
		}					
		TeamList team = DataManager.teams.get(selectedPosition);
		// Each open overwrites the same "teamid" key, so the players screen receives only the
		// latest team.
		extras.putLong("teamid", team.getId());		
		playersIntent.putExtras(extras);
		startActivityForResult(playersIntent, 5);		
	}		
	
	public void editTeam(int pos){
		selectedPosition = pos;
		showDialog(2);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info;	    
	    info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
		switch (item.getItemId()) {
		case 0:			
			editTeam(info.position);
			break;
		case 1:			
			deleteTeam(info.position);
			break;
		}

		return true;
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		DataManager.loadStore(getApplicationContext());
		setContentView(LayoutRes.manage_teams);
		extras = getIntent().getExtras();
		// The screen can be started without extras, and a new Bundle is used then.
		if(extras == null)
			extras = new Bundle();
		// Clearing and refilling instead of assigning keeps the same list object that DataManager
		// exposes and the adapter is built on.
		DataManager.teams.clear();
		DataManager.teams.addAll(DataManager.getStore().getTeams());
		setListAdapter(new ArrayAdapter<TeamList>(this, android.R.layout.simple_list_item_1, DataManager.teams));
		registerForContextMenu(getListView());
		// With no teams stored, the Add Team dialog opens right away.
		if(DataManager.teams.size() == 0){
			showAddTeamDialog();
		}
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	    AdapterView.AdapterContextMenuInfo info;
	    // Knows the view used to identify the adapter item
	    info = (AdapterView.AdapterContextMenuInfo)menuInfo;	  
		menu.add(0, 0, 0, "Edit");
		menu.add(0, 1, 1, "Delete");
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = new Dialog(this);
		if(id == 1){
			dialog.setContentView(LayoutRes.addteam);
			dialog.setTitle("Add New Team");
			Button cancel = (Button)dialog.findViewById(ViewIds.cancelButton);
			cancel.setOnClickListener( new TeamDialogCloseListener(this, dialog) );	
			Button ok = (Button)dialog.findViewById(ViewIds.addButton);
			ok.setOnClickListener( new AddTeamListener(this, dialog) ); 
		}
		
		if(id == 2){
			dialog.setContentView(LayoutRes.editteam);
			dialog.setTitle("Edit Team");	
			Button cancel = (Button)dialog.findViewById(ViewIds.editCancelButton);					
			EditText editText = (EditText)dialog.findViewById(ViewIds.teamEditText);
			cancel.setOnClickListener( new TeamDialogCancelListener(this, dialog) );	
			Button ok = (Button)dialog.findViewById(ViewIds.editOkButton);
			ok.setOnClickListener( new RenameTeamListener(this, editText, dialog) ); 		
		}
		
		return dialog;
	}	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(MenuRes.addteamoptions, menu);
		return true;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Set before openPlayers, which reads it to pick the team.
		selectedPosition = position;
		openPlayers();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		if(item.getItemId() == ViewIds.add){
			showAddTeamDialog();
		}	
		
		return true;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Fills the rename field from the selected team each time dialog 2 is shown, because the
		// dialog itself is built once.
		if(id == 2){		
			EditText editText = (EditText)dialog.findViewById(ViewIds.teamEditText);
			TeamList team = DataManager.teams.get(selectedPosition);
			editText.setText(team.toString());
		}
	}
}
