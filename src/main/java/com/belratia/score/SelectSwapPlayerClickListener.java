/*
 * Tap handler for player images on the swap screen. The tapped player gets a tick and becomes the
 * swap candidate. Any other image whose flag is true is redrawn plain.
 */
package com.belratia.score;

import android.view.View;
import android.widget.ImageView;

import com.belratia.score.model.Player;

import java.util.Iterator;

class SelectSwapPlayerClickListener implements View.OnClickListener {

	final SelectSwapPlayerActivity selectSwapPlayerActivity;

	SelectSwapPlayerClickListener(SelectSwapPlayerActivity activity) {
		this.selectSwapPlayerActivity = activity;
	}

	@Override
	public void onClick(View v) {

		Player player = (Player) selectSwapPlayerActivity.imageToPlayer.get(v);

		((ImageView) v).setImageResource(DrawableRes.darkpictureticked);
		selectSwapPlayerActivity.playerFlags.put(player, true);

		Iterator players = selectSwapPlayerActivity.imageToPlayer.keySet().iterator();

		selectSwapPlayerActivity.player = player;
		// Enabled only when the image lookup found a player.
		selectSwapPlayerActivity.swapButton.setEnabled(selectSwapPlayerActivity.player != null);
		while (players.hasNext()) {
			ImageView image = (ImageView) players.next();
			Player iterPlayer = (Player) selectSwapPlayerActivity.imageToPlayer.get(image);
			if (iterPlayer != player) {
				// Flags stay true after a pick, so earlier picks are reset on each later tap; the
				// Boolean cast unboxes, so a player missing from playerFlags would throw.
				if ((Boolean) selectSwapPlayerActivity.playerFlags.get(iterPlayer)) {

					image.setImageResource(DrawableRes.darkpicture);
				}
			}
		}
	}
}
