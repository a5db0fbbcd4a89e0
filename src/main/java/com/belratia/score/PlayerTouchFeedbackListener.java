package com.belratia.score;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Touch handlers for the player image buttons. Shows the pressed image while
 * the button is held down.
 */
class PlayerTouchFeedbackListener implements View.OnTouchListener {
	final PlayerSelectionActivity activity;

	PlayerTouchFeedbackListener(PlayerSelectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Any action other than down, including move and up, shows the player's picture again:
		// ticked while selected.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			((ImageView) v).setImageResource(DrawableRes.darkpicturepressed);
		} else {
			((ImageView) v).setImageResource(activity.selectionState.get(activity.viewPlayers.get(v))
					? DrawableRes.darkpictureticked : DrawableRes.darkpicture);
		}
		// Returns false so the event is not consumed and the click listener still fires.
		return false;
	}
}
