/*
 * Save button for the scoring rules screen. It copies the six checkbox states into a new
 * MatchSettings for the activity's match, saves it through the shared store, then reports
 * RESULT_OK and closes.
 */
package com.belratia.score;

import android.app.Activity;
import android.view.View;

import com.belratia.score.model.MatchSettings;

class ScoringRulesSaveListener implements View.OnClickListener{

	final ScoringRulesActivity scoringRulesActivity;
	
	ScoringRulesSaveListener(ScoringRulesActivity activity){
		this.scoringRulesActivity = activity;
	}
	
	@Override
	public void onClick(View v) {
		MatchSettings settings = new MatchSettings();
		settings.setReballForNoBall(scoringRulesActivity.ballForNoBallCheck.isChecked());
		settings.setReballForWide(scoringRulesActivity.ballForWideCheck.isChecked());
		settings.setRunForNoBall(scoringRulesActivity.runForNoBallCheck.isChecked());
		settings.setRunForBye(scoringRulesActivity.runsForByesCheck.isChecked());
		settings.setRunForLegBye(scoringRulesActivity.runsForLegByesCheck.isChecked());
		settings.setRunForWide(scoringRulesActivity.runsForWideCheck.isChecked());
		// The match id ties these settings to a single match in the store.
		settings.setMatchId(scoringRulesActivity.matchId);
		
		// Saved before the result is set and the screen finishes, so RESULT_OK follows the write.
		DataManager.getStore().saveMatchPreferences(settings);
		
		scoringRulesActivity.setResult(Activity.RESULT_OK);
		scoringRulesActivity.finish();
	}
	
}
