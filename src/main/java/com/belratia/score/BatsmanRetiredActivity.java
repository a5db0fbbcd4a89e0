/*
 * Records a batsman retiring, in the same shape as the dismissal screen. onCreate loads the two
 * batsmen from the launching intent's extras into a spinner and wires the confirm and cancel
 * buttons to listener classes. When a started activity returns RESULT_OK, recordRetirement stores
 * the batsman's figures with "Retired" as the dismissal. It adds batter stats if none exist, then
 * returns the extras bundle marked with retired, count and howout.
 */
package com.belratia.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.belratia.score.graphics.BatsmanRow;
import com.belratia.score.graphics.BowlerRow;

import java.util.ArrayList;
import java.util.List;

public class BatsmanRetiredActivity extends Activity {
	final Activity activity = this;
	int count;
	Bundle extras;
	Intent selectPlayerIntent;
	Button confirmButton;

	/**
	 * The returned data is merged before retired, count and howout are put, so here this method's
	 * own values win over same-named keys, the reverse of the dismissal screen.
	 */
	void recordRetirement(int requestCode, Intent data) {
		Spinner batsmanSpinner = (Spinner) findViewById(ViewIds.Spinner01);
		BatsmanRow retiredBatsman = (BatsmanRow) batsmanSpinner
				.getSelectedItem();

		long matchId = extras.getLong("matchid");

		if (data != null) {
			extras.putAll(data.getExtras());
		}
		if (retiredBatsman != null) {
			
			// -1L is passed for both the bowler and the fielder id, since a retirement credits
			// neither.
			DataManager.getStore().updateMatchPlayerStats(
					retiredBatsman.getBattingOrder(),
					retiredBatsman.getScore(),
					retiredBatsman.getBallCount(),
					"Retired", -1L, retiredBatsman.getFours(),
					retiredBatsman.getSixes(), matchId, retiredBatsman.getPlayer().getId(),-1L);
			// Add match stats for the batsman if none are stored yet
			if (DataManager.getStore().getBatterStats(matchId, retiredBatsman.getPlayer().getId()) == null) {
				DataManager.getStore().insertBatterStats(matchId, retiredBatsman.getPlayer().getTeamId(), retiredBatsman.getPlayer().getId(), retiredBatsman.getScore(), retiredBatsman.getBallCount(), retiredBatsman.getFours(),retiredBatsman.getSixes(), retiredBatsman.getBattingOrder());
			}
			extras.putLong("retired", retiredBatsman.getPlayer().getId());
			extras.putInt("count", requestCode);
			// A fixed text rather than a spinner choice, so callers can compare howout against
			// "Retired".
			extras.putString("howout", "Retired");
		}

		// The caller reads retired, count and howout.
		setResult(RESULT_OK, getIntent().putExtras(extras));
		finish();
	}

	private void populateBatsmen(BatsmanRow batsman1, BatsmanRow batsman2) {
		List batsmen = new ArrayList();
		batsmen.add(batsman1);
		batsmen.add(batsman2);
		Spinner batsmanSpinner = (Spinner) findViewById(ViewIds.Spinner01);
		ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this,

		android.R.layout.simple_spinner_item, batsmen);
		spinnerArrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		batsmanSpinner.setAdapter(spinnerArrayAdapter);

	}

	private void showBowler(BowlerRow bowlerRow) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// 19 is always the count returned, whatever request code came back.
			recordRetirement(19, data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		extras = this.getIntent().getExtras();
		// Above 11 no batsman is left to select; the result carries the request code as count.
		count = extras.getInt("count");
		System.out.println("Count " + count);
		// Must precede populateBatsmen, which looks up the spinner in this layout.
		setContentView(LayoutRes.batsmanretired);

		BatsmanRow batsman1 = (BatsmanRow) extras.getSerializable("batsman1");
		BatsmanRow batsman2 = (BatsmanRow) extras.getSerializable("batsman2");
		populateBatsmen(batsman1, batsman2);
		BowlerRow bowlerRow = (BowlerRow) extras.getSerializable("bowler");
		showBowler(bowlerRow);

		confirmButton = (Button) findViewById(ViewIds.Button02);

		Button cancelButton = (Button) findViewById(ViewIds.Button03);

		BatsmanRetiredSelectPlayerListener retireListener = new BatsmanRetiredSelectPlayerListener(
				this);

		confirmButton.setOnClickListener(retireListener);
		BatsmanRetiredCancelListener cancelListener = new BatsmanRetiredCancelListener(
				this);

		cancelButton.setOnClickListener(cancelListener);

	}
}
