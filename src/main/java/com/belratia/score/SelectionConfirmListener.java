package com.belratia.score;

import android.view.View;

import com.belratia.score.model.MatchPlayer;
import com.belratia.score.model.Player;

import java.util.Set;

/**
 * When the second team's selection is confirmed, the selected players are
 * recorded as match players before the selection is confirmed.
 */
class SelectionConfirmListener implements View.OnClickListener {
	final PlayerSelectionActivity activity;

	SelectionConfirmListener(PlayerSelectionActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Reference comparison: this branch runs only while the team object on screen is team2
		// itself.
		if (activity.currentTeam == activity.team2) {
			Set<Player> players = activity.selectionState.keySet();

			for (Player player : players) {
				// Only players marked true become match players.
				if (activity.selectionState.get(player)) {
					MatchPlayer matchPlayer = MatchPlayer.fromPlayer(player);
					activity.pendingPlayers.add(matchPlayer);
				}
			}
			activity.team2.setPlayers(activity.pendingPlayers);
			activity.startToss(true);
			return;
		}

		// Runs for team1 only: for team2 it would refill the list team1 already handed to the toss.
		activity.confirmSelection();
	}
}
