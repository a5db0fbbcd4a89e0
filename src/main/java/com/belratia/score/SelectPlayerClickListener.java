/*
 * Tap handler for player images on the player-picking screen, keeping a single selection. The
 * tapped player is ticked and becomes selectedPlayer, and any other ticked image is redrawn plain.
 * The done button ends up enabled only when a player that is not excluded was tapped.
 */
package com.belratia.score;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.belratia.score.model.MatchPlayer;

import java.util.Iterator;

class SelectPlayerClickListener implements View.OnClickListener {

	final SelectPlayerActivity selectPlayerActivity;
	private final Button doneButton;

	SelectPlayerClickListener(SelectPlayerActivity activity, Button doneButton) {
		this.selectPlayerActivity = activity;
		this.doneButton = doneButton;
	}

	/**
	 * Ticks the clicked player, unless excluded, and unticks the others.
	 */
	@Override
	public void onClick(View v) {

		// Turned off first, so a tap on an excluded player returns with the done button off.
		doneButton.setEnabled(false);

		MatchPlayer player = (MatchPlayer) selectPlayerActivity.imageToPlayer.get(v);
		if (selectPlayerActivity.excludedPlayers.contains(player.getPlayerId())) {
			return;
		}

		((ImageView) v).setImageResource(DrawableRes.darkpictureticked);
		selectPlayerActivity.selectedFlags.put(player, true);

		Iterator players = selectPlayerActivity.imageToPlayer.keySet().iterator();
		selectPlayerActivity.selectedPlayer = player;
		doneButton.setEnabled(true);

		while (players.hasNext()) {
			ImageView image = (ImageView) players.next();
			MatchPlayer matchPlayer = (MatchPlayer) selectPlayerActivity.imageToPlayer
					.get(image);
			if (matchPlayer != player) {
				// Flags are never cleared here, so each earlier pick stays true and its image is
				// reset on every later tap; the Boolean cast unboxes, so a missing flag would
				// throw.
				if ((Boolean) selectPlayerActivity.selectedFlags.get(matchPlayer)) {

					image.setImageResource(DrawableRes.darkpicture);
				}
			}
		}
	}
}
