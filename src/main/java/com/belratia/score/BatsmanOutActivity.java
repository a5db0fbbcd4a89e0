/*
 * Records a batsman's dismissal during a match. onCreate fills three spinners from the launching
 * intent's extras: the two batsmen, a fixed list of dismissal types and the bowling team's players
 * as fielders. It then hands the buttons to listener classes. When an activity started from here
 * returns RESULT_OK, recordDismissal writes the chosen batsman's figures to the DataManager store
 * and returns the extras bundle to the caller. That bundle is shared state, so onCreate must have
 * run first: recordDismissal reads bowler and matchid from it.
 */
package com.belratia.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.belratia.score.graphics.BatsmanRow;
import com.belratia.score.graphics.BowlerRow;
import com.belratia.score.model.MatchPlayer;
import com.belratia.score.model.TeamList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BatsmanOutActivity extends Activity {
	final Activity activity = this;
	int count;
	Intent selectPlayerIntent;
	Bundle extras;
	/**
	 * Raw list taken from the bowling team's TeamList, used directly as the fielder spinner's
	 * backing data.
	 */
	List bowlingTeamPlayers;

	Button confirmButton;

	Spinner dismissalSpinner;
	Spinner fielderSpinner;
	private boolean dismissalSelected = false;

	/**
	 * The selected entry's text, not its position, is what recordDismissal saves and returns as
	 * howout, so renaming an entry changes stored data.
	 */
	static String[] dismissalTypes = { "Bowled", "Caught", "LBW", "Run out",
			"Stumped", "Hit Wicket", "Handling the Ball" };

	/**
	 * requestCode is stored under count in the result, so onActivityResult's fixed 16 is what the
	 * caller sees as count.
	 */
	void recordDismissal(int requestCode, Intent data) {
		Spinner batsmanSpinner = (Spinner) findViewById(ViewIds.Spinner01);
		BatsmanRow out = (BatsmanRow) batsmanSpinner.getSelectedItem();

		Spinner dismissalSpinner = (Spinner) findViewById(ViewIds.Spinner02);
		BowlerRow bowlerRow = (BowlerRow) extras.getSerializable("bowler");
		long matchId = extras.getLong("matchid");
		Spinner fielderSpinner = (Spinner) findViewById(ViewIds.Spinner03);
		MatchPlayer fielder = (MatchPlayer) fielderSpinner.getSelectedItem();


		// With no batsman selected nothing is written to the store, but the result is still sent
		// with whatever extras the bundle already holds.
		if (out != null) {

			// The fielder's id is passed only while the fielder spinner is enabled, and -1L stands
			// for no fielder otherwise.
			DataManager.getStore().updateMatchPlayerStats(
					out.getBattingOrder(),
					out.getScore(),
					out.getBallCount(),
					dismissalSpinner.getSelectedItem().toString(),
					bowlerRow.getBowler().getId(), out.getFours(),
					out.getSixes(), matchId, out.getPlayer().getId(),
					fielderSpinner.isEnabled() ? fielder.getPlayerId() : -1L
					);

			extras.putLong("out", out.getPlayer().getId());
			extras.putInt("count", requestCode);
			extras.putString("howout", dismissalSpinner.getSelectedItem()
					.toString());
		}
		// Merging the returned data after out, count and howout are set means any same-named keys
		// in that data replace them.
		if (data != null) {
			extras.putAll(data.getExtras());
		}
		// The caller reads out, count and howout from the returned intent.
		setResult(RESULT_OK, getIntent().putExtras(extras));
		finish();
	}

	private void populateBatsmen(BatsmanRow batsman1, BatsmanRow batsman2) {
		List batsmen = new ArrayList();
		batsmen.add(batsman1);
		batsmen.add(batsman2);
		Spinner batsmanSpinner = (Spinner)findViewById(ViewIds.Spinner01);
		ArrayAdapter batsmanAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, batsmen);

		batsmanAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		batsmanSpinner.setAdapter(batsmanAdapter);

	}

	private void showBowler(BowlerRow bowlerRow) {
		TextView bowlertv = (TextView) findViewById(ViewIds.TextView09);
		bowlertv.setText(bowlerRow.getName());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// The incoming requestCode is ignored, and 16 is always passed as the count.
			recordDismissal(16, data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		extras = this.getIntent().getExtras();
		// Above 11 no batsman is left to select; the result carries the request code as count.
		count = extras.getInt("count");
		System.out.println("Count " + count);
		// Must come before populateBatsmen and the other findViewById calls, which need the
		// inflated layout.
		setContentView(LayoutRes.batsmanout);

		BatsmanRow batsman1 = (BatsmanRow) extras.getSerializable("batsman1");
		BatsmanRow batsman2 = (BatsmanRow) extras.getSerializable("batsman2");

		populateBatsmen(batsman1, batsman2);

		BowlerRow bowlerRow = (BowlerRow) extras.getSerializable("bowler");
		showBowler(bowlerRow);

		Button continueButton = (Button) findViewById(ViewIds.Button01);
		confirmButton = (Button) findViewById(ViewIds.Button02);

		List dismissals = Arrays.asList(dismissalTypes);
		dismissalSpinner = (Spinner) findViewById(ViewIds.Spinner02);
		ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, dismissals);

		BatsmanOutDismissalSpinnerListener dismissalSpinnerListener = new BatsmanOutDismissalSpinnerListener(
				this);

		dismissalSpinner.setOnItemSelectedListener(dismissalSpinnerListener);

		spinnerArrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dismissalSpinner.setAdapter(spinnerArrayAdapter);

		TeamList teamList = (TeamList) extras.getSerializable("bowlingteam");
		bowlingTeamPlayers = teamList.getPlayers();
		fielderSpinner = (Spinner) findViewById(ViewIds.Spinner03);
		ArrayAdapter fielderSpinnerArrayAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, bowlingTeamPlayers);
		fielderSpinnerArrayAdapter
		.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fielderSpinner.setAdapter(fielderSpinnerArrayAdapter);
		// Starts disabled, so unless other code enables it, recordDismissal records -1L as the
		// fielder.
		fielderSpinner.setEnabled(false);

		Button cancelButton = (Button) findViewById(ViewIds.Button03);

		// Each listener receives this activity, and the confirm button's listener is the path that
		// leads back to onActivityResult.
		View.OnClickListener wicketClickListener = new WicketButtonListener(
				this);

		continueButton.setOnClickListener(wicketClickListener);

		BatsmanOutSelectPlayerListener outListener = new BatsmanOutSelectPlayerListener(
				this);

		confirmButton.setOnClickListener(outListener);

		BatsmanOutCancelListener cancelListener = new BatsmanOutCancelListener(
				this);
		cancelButton.setOnClickListener(cancelListener);
	}
}
