/*
 * Renames the player at the activity's selected position, saves the change, reloads the team's
 * players from the store and refreshes the list before clearing and closing the dialog.
 */
package com.belratia.score;

import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.belratia.score.model.Player;

class RenamePlayerListener implements View.OnClickListener {
	final ManagePlayersActivity activity;
	private final EditText text;
	private final Dialog dialog;

	RenamePlayerListener(ManagePlayersActivity activity, EditText text, Dialog dialog) {
		this.activity = activity;
		this.text = text;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// selectedPosition must index the current players list, since it is read before the list
		// is reloaded.
		Player player = activity.players.get(activity.selectedPosition);
		player.setName(text.getText().toString());
		DataManager.getStore().updatePlayer(player);
		activity.players.clear();
		activity.players.addAll(DataManager.getStore().getPlayers(activity.teamId));
		((ArrayAdapter<?>) activity.getListAdapter()).notifyDataSetChanged();

		text.setText("");
		dialog.dismiss();
	}
}
