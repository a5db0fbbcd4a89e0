/*
 * Adds a player to the activity's current team from the dialog's text entry, then reloads the
 * activity's player list from the store and redraws it.
 */
package com.belratia.score;

import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;

class AddPlayerListener implements View.OnClickListener {
	final ManagePlayersActivity activity;
	private final Dialog dialog;

	AddPlayerListener(ManagePlayersActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		EditText entry = (EditText) dialog.findViewById(ViewIds.playerEntryText);
		DataManager.getStore().insertPlayer(entry.getText().toString(), activity.teamId);
		activity.players.clear();
		activity.players.addAll(DataManager.getStore().getPlayers(activity.teamId));
		((ArrayAdapter<?>) activity.getListAdapter()).notifyDataSetChanged();
		entry.setText("");

		// When the keep-open box is ticked, the dialog stays up with an empty entry, so several
		// players can be added in a row.
		CheckBox keepopen = (CheckBox) dialog.findViewById(ViewIds.keepopenCheck);
		if (!keepopen.isChecked()) {
			dialog.dismiss();
		}
	}
}
