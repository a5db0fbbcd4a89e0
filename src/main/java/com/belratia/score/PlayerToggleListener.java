/*
 * Flips one player's selected flag when their picture is clicked and swaps the picture to match.
 * It then recounts every selected player and rewrites the status text.
 */
package com.belratia.score;

import android.view.View;
import android.widget.ImageView;

import com.belratia.score.model.Player;

import java.util.Set;

/**
 * Click handler for toggling player images. Updates the selection count status
 * and enables the continue button only when exactly 11 players are selected.
 */
class PlayerToggleListener implements View.OnClickListener {
	final PlayerSelectionActivity activity;

	PlayerToggleListener(PlayerSelectionActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// The button is disabled first and re-enabled only in the exactly-11 branch, so any other
		// count leaves it off.
		activity.continueButton.setEnabled(false);

		Player p = (Player) activity.viewPlayers.get(v);

		// The clicked view must be mapped in viewPlayers, and its player must be present in
		// selectionState; a missing entry unboxes null and throws.
		if (!activity.selectionState.get(p)) {
			((ImageView) v).setImageResource(DrawableRes.darkpictureticked);
			activity.selectionState.put(p, true);
		} else {
			((ImageView) v).setImageResource(DrawableRes.darkpicture);
			activity.selectionState.put(p, false);
		}

		// The count is rebuilt from the whole map on each click. For example, with 9 selected the
		// text reads "9 players selected. 2 more needed."
		int selectedCount = 0;
		Set<Player> players = activity.selectionState.keySet();
		for (Player player : players) {
			if (activity.selectionState.get(player))
				selectedCount++;
		}

		if (selectedCount == 0) {
			activity.statusText.setText("Select 11 players for "
					+ activity.currentTeam.getName());
		} else if (selectedCount < 11) {
			activity.statusText.setText(selectedCount
					+ " players selected. " + (11 - selectedCount)
					+ " more needed.");
		} else if (selectedCount > 11) {
			activity.statusText.setText(selectedCount
					+ " players selected. Unselect "
					+ (selectedCount - 11) + " players.");
		} else {
			activity.statusText.setText("11 players selected for "
					+ activity.currentTeam.getName());
			activity.continueButton.setEnabled(true);
		}
	}
}
