package com.belratia.score;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.belratia.score.components.NumberPicker;

/**
 * Save button of the match info screen. It adds a new match, or updates matchId when
 * activity.updateMode is set.
 */
class MatchSaveListener implements View.OnClickListener {
	final MatchInfoEntryActivity activity;

	private final NumberPicker oversPicker;
	private final NumberPicker maxBowlerOversPicker;
	private final Long firstTeamId;
	private final Long secondTeamId;
	private final Long venueId;
	private final Long matchDate;
	private final EditText umpire1Text;
	private final EditText umpire2Text;
	private final EditText notesText;
	private final long matchId;
	private final EditText titleText;

	MatchSaveListener(MatchInfoEntryActivity activity, NumberPicker oversPicker,
			NumberPicker maxBowlerOversPicker, Long firstTeamId, Long secondTeamId, Long venueId,
			Long matchDate, EditText umpire1Text, EditText umpire2Text, EditText notesText,
			long matchId, EditText titleText) {
		this.activity = activity;
		this.oversPicker = oversPicker;
		this.maxBowlerOversPicker = maxBowlerOversPicker;
		this.firstTeamId = firstTeamId;
		this.secondTeamId = secondTeamId;
		this.venueId = venueId;
		this.matchDate = matchDate;
		this.umpire1Text = umpire1Text;
		this.umpire2Text = umpire2Text;
		this.notesText = notesText;
		this.matchId = matchId;
		this.titleText = titleText;

	}

	/**
	 * View Handler: Action handler for the save button click. If the match is new
	 * data is saved and otherwise it is updated.
	 */
	@Override
	public void onClick(View arg0) {
		String oversText = oversPicker.getValue() + "";
		String maxBowlerOversText = maxBowlerOversPicker.getValue() + "";

		if (oversText.trim().length() == 0) {
			activity.showError("Enter valid data for match overs.");
			return;
		} else if (maxBowlerOversText.trim().length() == 0) {
			activity.showError("Enter valid data for number of maximum overs for bowler!");
			return;
		}

		// New match: stores it, keeps the returned id as defaultMatchId, then moves on to player
		// selection.
		if (!activity.updateMode) {
			// The title, a blank string and 0 fill the fields between matchDate and the overs. The
			// overs are passed as ints here.
			activity.defaultMatchId = DataManager.getStore().insertMatch(firstTeamId, secondTeamId,
					venueId, matchDate, titleText.getText().toString(), 0,
					"", oversPicker.getValue(), 
					maxBowlerOversPicker.getValue(),
					umpire1Text.getText().toString(), umpire2Text.getText().toString(), notesText
							.getText().toString());

			activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtras(activity.extras));
			// matchid goes into extras for the player selection step that follows.
			activity.extras.putLong("matchid", activity.defaultMatchId);
			activity.startPlayerSelection();
		} else {
			// Update mode: the overs go in as strings and the title is saved again. The
			// screen then closes without setting a result.
			DataManager.getStore().updateMatchInfo(matchId,titleText.getText().toString(),
					oversPicker.getValue()+"", 
					maxBowlerOversPicker.getValue()+"",
					umpire1Text.getText().toString(), umpire2Text.getText().toString(),
					notesText.getText().toString());
			activity.finish();
		}
	}
}
