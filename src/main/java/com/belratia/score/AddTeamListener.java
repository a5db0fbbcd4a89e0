/*
 * Adds a team from the dialog's text entry: it inserts the team into the store, reloads the shared
 * teams list from the store, tells the activity's list adapter to redraw, then clears the entry
 * and closes the dialog.
 */
package com.belratia.score;

import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

class AddTeamListener implements View.OnClickListener {
	final ManageTeamsActivity activity;
	private final Dialog dialog;

	AddTeamListener(ManageTeamsActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		EditText entry = (EditText) dialog.findViewById(ViewIds.teamEntryText);
		DataManager.getStore().insertTeam(entry.getText().toString());
		DataManager.teams.clear();
		DataManager.teams.addAll(DataManager.getStore().getTeams());
		((ArrayAdapter<?>) activity.getListAdapter()).notifyDataSetChanged();
		entry.setText("");
		dialog.dismiss();
	}
}
