/*
 * Shows the end-of-over summary (score and overs, run rate, required rate, target) and lets the
 * scorer confirm or choose the next bowler. The launching intent's extras bundle is kept in extras
 * and changed in place. onCreate and onActivityResult store the bowler under "player".
 * startPlayerSelection adds team and exclusion data, then passes the same bundle to
 * SelectPlayerActivity. The start-next-over button is enabled only once a bowler is known, either
 * from the "nbowler" extra or from a player returned by selection.
 */
package com.belratia.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.belratia.score.model.MatchBowler;
import com.belratia.score.model.MatchInfo;
import com.belratia.score.model.Player;

import java.util.ArrayList;
import java.util.List;

public class EndofOverActivity extends Activity {
	private String bowlingTeam;

	Intent selectPlayerIntent;

	Bundle extras; 
	
	private boolean bowlerMissing = false;

	Player newBowler; 
	Player currentBowler;
	
	Button startNextOverButton;
	

	/**
	 * Launches player selection with request code 5. The exclude list always holds the current
	 * bowler. It also adds every bowler of currentBowler's team whose overs have reached the
	 * match's per-bowler limit: with a limit of 4, a bowler on 4 overs is excluded and one on 3
	 * stays selectable. Relies on onCreate having set extras, bowlingTeam and currentBowler, and
	 * on the bundle carrying "matchid".
	 */
	final void startPlayerSelection() {
		// If Intent is null then create it otherwise reuse what is created
		if (selectPlayerIntent == null)
			selectPlayerIntent = new Intent(this, SelectPlayerActivity.class);
		
		// player select mode
		extras.putInt("count", 14);
		extras.putString("team", bowlingTeam);
		ArrayList<Long> excludeList = new ArrayList<Long>();
		excludeList.add(new Long(currentBowler.getId()));
	
		// check if bowler bowled max allowed overs
		List mbowlers = DataManager.getStore().getBowlerSummaries(extras.getLong("matchid"), currentBowler.getTeamId()); 
		MatchInfo match = DataManager.getStore().getMatch(extras.getLong("matchid"));
		for (Object obj:mbowlers) {
			MatchBowler matchBowler = (MatchBowler) obj;
			if (matchBowler.getOvers() < match.getMaxOversPerBowler()) continue;
			excludeList.add(new Long(matchBowler.getPlayerId()));
		}
		extras.putSerializable("excludeList", excludeList);
			
		selectPlayerIntent.putExtras(extras);
		startActivityForResult(selectPlayerIntent, 5);
	}

	private void setBowlerName(String name) {
		((TextView) findViewById(ViewIds.TextView11)).setText((name));
	}

	private void setInningsSummary(String summary) {
		((TextView) findViewById(ViewIds.TextView03)).setText(summary);
	}

	private void setRunRate(String runRate) {
		((TextView) findViewById(ViewIds.TextView05)).setText(runRate);

	}

	private void setRequiredRunRate(String requiredRunRate) {
		((TextView) findViewById(ViewIds.TextView09)).setText(requiredRunRate);

	}

	private void setTargetRuns(String runs) {
		((TextView) findViewById(ViewIds.TextView07)).setText(runs + " runs");

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any OK result is read as a player pick, whatever the request code. A cancel leaves the
		// start-next-over button unchanged.
		if (resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			Player player = (Player) bundle.getSerializable("player");

			// player selection mode
			this.extras.putInt("count", 12);
			this.extras.putSerializable("player", player);
			setBowlerName(player.getName());
			this.startNextOverButton.setEnabled(true);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onSaveInstanceState always stores an entry, so any restore arrives with a non-null
		// bundle and the activity closes at once instead of rebuilding the screen.
		if (savedInstanceState != null) {
			finish();
		} else {
			this.extras = this.getIntent().getExtras();
			setContentView(LayoutRes.options);
			this.bowlingTeam = this.extras.getString("bowlingTeam");
			String score = this.extras.getString("score");
			String overs = this.extras.getString("overs");
			String runRate = this.extras.getString("runrate");
			String reqRunRate = this.extras.getString("reqrunrate");
			int target = this.extras.getInt("target");

			newBowler = (Player) this.extras.getSerializable("nbowler");
			currentBowler = (Player) this.extras.getSerializable("cbowler");

			// With no "nbowler" extra, the start-next-over button stays disabled until a player is returned
			// from selection.
			this.bowlerMissing = newBowler == null;

			this.setInningsSummary(score + "  in  " + overs + " overs");
			this.setRunRate(runRate);
			this.setRequiredRunRate(reqRunRate);
			// A target of -1 means none was passed, and the target text is left as laid out.
			if (target != -1) {
				setTargetRuns("" + target);
			}

			// if bowler name is not missing then simply change
			if (!bowlerMissing) {
				// select player and just change
				this.extras.putInt("count", 12);
				// The bowler passed in is stored under "player" just as a selection result would
				// be, so the bundle looks the same as after onActivityResult.
				this.extras.putSerializable("player", newBowler);
			}

			Button selectBowlerButton = (Button) this.findViewById(ViewIds.Button01);
			this.startNextOverButton = (Button) this.findViewById(ViewIds.Button02);
			Button laterButton = (Button) this.findViewById(ViewIds.Button03);

			selectBowlerButton.setOnClickListener(new SelectBowlerClickListener(this));
			this.startNextOverButton.setOnClickListener(new StartNextOverListener(this));
			laterButton.setOnClickListener(new NextOverLaterListener(this));

			if (!bowlerMissing) {
				setBowlerName(newBowler.getName());
			} else {
				this.startNextOverButton.setEnabled(false);
				setBowlerName("To be Selected");
			}
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Stores one placeholder entry, so a saved state exists and onCreate takes its finish path
		// on restore.
		outState.putString("junk", "junk");
		super.onSaveInstanceState(outState);
		Log.d("EndofOverActivity", "In onSaveInstanceState");
	}

}
