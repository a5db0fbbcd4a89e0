/*
 * Confirms deletion of the selected incomplete match: deletes it from the store, shows a toast,
 * drops it from the activity's list and refreshes the gallery.
 */
package com.belratia.score;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import com.belratia.score.model.MatchInfo;

class DeleteMatchListener implements DialogInterface.OnClickListener {
	final IncompleteMatchesActivity activity;

	DeleteMatchListener(IncompleteMatchesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MatchInfo match = activity.matches.get(activity.selectedPosition);
		DataManager.getStore().deleteMatch(match.getId());
		Toast.makeText(activity, "Match " + match.getMatchTitle() + " has been deleted",
				Toast.LENGTH_SHORT).show();

		activity.matches.remove(activity.selectedPosition);
		((MatchGalleryAdapter) activity.matchGallery.getAdapter()).notifyDataSetChanged();

		// Once the last match is gone, the screen returns RESULT_OK with its extras and closes,
		// because it has nothing left to show.
		if (activity.matches.size() < 1) {
			activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtras(activity.extras));
			activity.finish();
		}
	}
}
