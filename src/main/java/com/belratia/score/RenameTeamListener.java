/*
 * Renames the team at the selected position in the shared teams list, saves it, reloads that list
 * from the store and redraws, then clears and closes the dialog.
 */
package com.belratia.score;

import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.belratia.score.model.TeamList;

class RenameTeamListener implements View.OnClickListener {
	final ManageTeamsActivity activity;
	private final EditText text;
	private final Dialog dialog;

	RenameTeamListener(ManageTeamsActivity activity, EditText text, Dialog dialog) {
		this.activity = activity;
		this.text = text;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// selectedPosition must still be valid in the shared list, since it is read before the
		// reload.
		TeamList team = DataManager.teams.get(activity.selectedPosition);
		team.setName(text.getText().toString());
		DataManager.getStore().updateTeam(team);
		DataManager.teams.clear();
		DataManager.teams.addAll(DataManager.getStore().getTeams());
		((ArrayAdapter<?>) activity.getListAdapter()).notifyDataSetChanged();

		text.setText("");
		dialog.dismiss();

	}
}
