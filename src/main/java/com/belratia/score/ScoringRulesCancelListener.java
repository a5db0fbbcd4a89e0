/*
 * Cancel button for the scoring rules screen: it reports RESULT_CANCELED to the caller and closes
 * the screen without saving anything.
 */
package com.belratia.score;

import android.app.Activity;
import android.view.View;

class ScoringRulesCancelListener implements View.OnClickListener{
	final ScoringRulesActivity scoringRulesActivity;

	ScoringRulesCancelListener(ScoringRulesActivity activity){
		this.scoringRulesActivity = activity;
	}

	@Override
	public void onClick(View v) {
		scoringRulesActivity.setResult(Activity.RESULT_CANCELED);
		scoringRulesActivity.finish();
	}
}
