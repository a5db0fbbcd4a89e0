package com.belratia.score;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.belratia.score.model.MatchPlayer;

class SelectPlayerTouchListener implements View.OnTouchListener {
	final SelectPlayerActivity selectPlayerActivity;

	SelectPlayerTouchListener(SelectPlayerActivity activity) {
		this.selectPlayerActivity = activity;
	}

	public boolean onTouch(View v, MotionEvent event) {

		MatchPlayer player = (MatchPlayer) selectPlayerActivity.imageToPlayer.get(v);
		// Returning true consumes the touch, so SelectPlayerClickListener never sees excluded
		// players.
		if (selectPlayerActivity.excludedPlayers.contains(player.getPlayerId())) {

			return true;
		}

		// Pressed image on down; any other action, move included, restores the image: ticked for
		// the picked player, else plain.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			((ImageView) v).setImageResource(DrawableRes.darkpicturepressed);
		} else {
			((ImageView) v).setImageResource(player == selectPlayerActivity.selectedPlayer ? DrawableRes.darkpictureticked : DrawableRes.darkpicture);
		}
		// false lets the click still arrive, and it sets the ticked image after the up event.
		return false;
	}
}
