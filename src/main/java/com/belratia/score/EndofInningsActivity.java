/*
 * Shows an end-of-innings summary of score, overs and run rate taken from the launching intent's
 * extras. When a matchresult extra is present, it also shows the result row, labels the continue
 * button Finish and sets matchOver. The continue and finish buttons get listener classes that
 * receive this activity.
 */
package com.belratia.score;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class EndofInningsActivity extends Activity {
	Button continueButton;
	Bundle extras;
	/**
	 * Set in onCreate from whether a match result was passed.
	 */
	boolean matchOver = false;

	private void setScoreText(String text) {
		((TextView)findViewById(ViewIds.TextView03)).setText(text);
	}

	private void setOversText(String text) {
		((TextView)findViewById(ViewIds.TextView07)).setText(text);
	}

	private void setRunRateText(String text) {
		((TextView)findViewById(ViewIds.TextView05)).setText(text);
	}

	private void setResultText(String text) {
		((TextView) findViewById(ViewIds.TextView09)).setText(text);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A recreated instance closes itself rather than redrawing, and the placeholder entry
		// written in onSaveInstanceState ensures the saved bundle carries something.
		if (savedInstanceState != null) {
			finish();
		} else {
			extras = getIntent().getExtras();
			setContentView(LayoutRes.endofinnings);
			String score = extras.getString("score");
			String overs = extras.getString("overs");
			String runRate = extras.getString("runrate");
			setScoreText(score);
			setRunRateText(runRate);
			setOversText(overs);
			continueButton = (Button) findViewById(ViewIds.Button01);
			String matchResult = extras.getString("matchresult");
			View resultRow = findViewById(ViewIds.LinearLayout05);

			if (matchResult != null) {
				setResultText(matchResult);

				resultRow.setVisibility(View.VISIBLE);
				continueButton.setText("Finish");
				matchOver = true;
			} else {
				// INVISIBLE, unlike GONE, keeps the row's space, so the layout does not shift
				// between the two cases.
				resultRow.setVisibility(View.INVISIBLE);
				continueButton.setText("Continue");
				matchOver = false;
			}

			continueButton
					.setOnClickListener(new InningsCountChoiceListener(this));

			Button finishButton = (Button) findViewById(ViewIds.Button02);

			finishButton.setOnClickListener(new InningsLaterListener(this));
		}
	}
	
	@Override
	protected void onSaveInstanceState (Bundle outState) {
		outState.putString("junk", "junk");
		super.onSaveInstanceState(outState);
		Log.d("EndofInningsActivity","In onSaveInstanceState");
	}
}
