/*
 * Adds a player to the team being picked on the player-selection screen, reloads that team's
 * players from the store, redraws them and clears the entry.
 */
package com.belratia.score;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

class AddSelectionPlayerListener implements View.OnClickListener {
	final PlayerSelectionActivity activity;
	private final Dialog dialog;

	AddSelectionPlayerListener(PlayerSelectionActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		EditText entry = (EditText) dialog.findViewById(ViewIds.playerEntryText);
		String playerName = entry.getText().toString();
		DataManager.getStore().insertPlayer(playerName, activity.currentTeam.getId());
		activity.playerList.clear();
		/*
		 * Reload the players list because of the new addition. 
		 */
		activity.playerList.addAll(DataManager.getStore()
				.getPlayers(activity.currentTeam.getId()));
		activity.renderPlayers(activity.playerList);

		entry.setText("");

		// Closing is skipped while the keep-open box is ticked, which leaves the dialog empty and
		// ready for the next name.
		CheckBox keepopen = (CheckBox) dialog.findViewById(ViewIds.keepopenCheck);
		if (!keepopen.isChecked()) {
			dialog.dismiss();
		}
	}
}
