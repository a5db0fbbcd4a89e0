/*
 * Runs the app's main menu: a grid of six tiles whose clicks call this activity's launch methods.
 * Those methods open the teams, grounds, instructions, new-match and match-list screens. Results
 * come back through onActivityResult, where a match picked from the incomplete list is resumed at
 * player selection, or, for setup stage 2, by rebuilding its scoring state from the store and
 * opening the scoring screen. The activity also shows a timed splash dialog whose visibility
 * survives configuration changes, and it keeps the billing service bound from onCreate to
 * onDestroy.
 */
package com.lanvenor.cricket.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.GridView;

import com.android.vending.billing.IInAppBillingService;
import com.belratia.score.AnimatedActivity;
import com.belratia.score.DataManager;
import com.belratia.score.IncompleteMatchesActivity;
import com.belratia.score.ManageGroundsActivity;
import com.belratia.score.ManageTeamsActivity;
import com.belratia.score.PlayerSelectionActivity;
import com.belratia.score.ScoringActivity;
import com.belratia.score.StartMatch;
import com.belratia.score.InstructionsActivity;
import com.belratia.score.graphics.BatsmanRow;
import com.belratia.score.graphics.BowlerRow;
import com.belratia.score.graphics.ScoreSnapshot;
import com.belratia.score.model.MatchInfo;
import com.belratia.score.model.MatchPlayer;
import com.belratia.score.model.MatchState;
import com.belratia.score.model.Score;
import com.belratia.score.model.TeamList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Main menu: starts, continues and publishes matches and manages teams and
 * grounds.
 */
public class SetupActivity1 extends AnimatedActivity {
	/**
	 * Enabled after the teams screen returns OK, and only when more than one team exists. The grid
	 * menu sets none, so it stays null.
	 */
	Button startMatchButton;;

	/**
	 * Each launch intent below is created on first use and then reused, so extras put on it
	 * earlier stay unless the same key is written again.
	 */
	private Intent incompleteMatchesIntent;
	/**
	 * Set and cleared by BillingServiceConnection; it is null until the service connects.
	 */
	IInAppBillingService billingService;
	/**
	 * Bound in onCreate and unbound in onDestroy.
	 */
	ServiceConnection serviceConnection = new BillingServiceConnection(this);
	/**
	 * Filled by MenuItemClickListener with live or completed matches just before a list screen
	 * opens.
	 */
	List matchList;
	private Intent groundsIntent;
	private Intent teamsIntent;
	private Intent startMatchIntent;
	private Intent scoringIntent;
	private Intent playerSelectionIntent;
	private Intent instructionsIntent;
	protected Dialog splashDialog;
	/**
	 * Static, so it outlives activity instances; showSplashScreen creates it once, on its first
	 * call, and reads it on later calls.
	 */
	private static SplashState splashState;

	/**
	 * The order of the tiles fixes the positions that MenuItemClickListener switches on.
	 */
	private MenuTile[] menuItems = new MenuTile[] {
			new MenuTile(this, R.drawable.toss78, R.drawable.toss_button,
					"New Match"),
			new MenuTile(this, R.drawable.continue78,
					R.drawable.continue_button, "Continue Match"),
			new MenuTile(this, R.drawable.team78, R.drawable.my_button,
					"Teams"),
			new MenuTile(this, R.drawable.stadium78,
					R.drawable.stadium_button, "Grounds"),
			new MenuTile(this, R.drawable.publish78,
					R.drawable.publish_button, "Publish"),
			new MenuTile(this, R.drawable.help78, R.drawable.help_button,
					"Instructions") };

	/**
	 * Sends the match and both of its stored teams to player selection. Request code 3 is also
	 * used by openGrounds.
	 */
	private void launchPlayerSelection(MatchInfo matchInfo) {

		Bundle extras = new Bundle();
		extras.putLong("matchid", matchInfo.getId());
		extras.putSerializable("matchinfo", matchInfo);

		// The two teams are looked up by getTeam1Id and getTeam2Id of the match info.
		TeamList team1 = DataManager.getStore().getTeam(matchInfo.getTeam1Id());
		TeamList team2 = DataManager.getStore().getTeam(matchInfo.getTeam2Id());

		extras.putSerializable("Team1", team1);
		extras.putSerializable("Team2", team2);

		if (playerSelectionIntent == null) {
			playerSelectionIntent = new Intent(this,
					PlayerSelectionActivity.class);
		}
		// putExtras merges into the reused intent, so these keys replace the previous match's
		// values.
		playerSelectionIntent.putExtras(extras);
		startActivityForResult(playerSelectionIntent, 3);

	}

	/**
	 * Static, and assigned again in onCreate each time an instance is created.
	 */
	private static AssetManager assetManager;

	/**
	 * The no-matches alerts in MenuItemClickListener call this with a null title.
	 */
	final void showAlert(String title, String msg) {
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this).setTitle(title)
				.setMessage(msg);
		alertBuilder.setNeutralButton("Close", new AlertCloseListener(this));
		alertBuilder.show();
	}

	/**
	 * Rebuilds the MatchState for an innings-2 match and opens ScoringActivity with request code 4.
	 */
	private void resumeScoring(MatchInfo matchInfo) {
		long battingId = 0;
		long fieldingId = 0;

		Bundle extras = new Bundle();
		if (scoringIntent == null) {
			scoringIntent = new Intent(this, ScoringActivity.class);
		}

		// Example: team1Id 7, team2Id 9 and toss winner 9 choosing "Bat" gives battingId 9 and
		// fieldingId 7; the same toss with "Field" gives battingId 7 and fieldingId 9.
		long tossWinnerId = matchInfo.getTossWinnerId();

		// team1 is the batting side, team2 the fielding side
		if ("Bat".equals(matchInfo.getTossDecision())) {
			// If the toss decision is neither "Bat" nor "Field", both ids stay 0 and the team
			// lookups below use id 0.
			if (matchInfo.getTeam1Id() == tossWinnerId) {
				battingId = tossWinnerId;
				fieldingId = matchInfo.getTeam2Id();
			} else {
				battingId = tossWinnerId;
				fieldingId = matchInfo.getTeam1Id();
			}
		}
		if ("Field".equals(matchInfo.getTossDecision())) {

			if (matchInfo.getTeam1Id() == tossWinnerId) {
				battingId = matchInfo.getTeam2Id();
				fieldingId = tossWinnerId;
			} else {
				battingId = matchInfo.getTeam1Id();
				fieldingId = tossWinnerId;
			}

		}

		TeamList team1 = DataManager.getStore().getTeam(battingId);
		TeamList team2 = DataManager.getStore().getTeam(fieldingId);

		// Each side's match players for this match are set on the team objects, so the scoring
		// screen receives the squads stored for this match.
		List battingPlayers = DataManager.getStore().getMatchPlayers(matchInfo.getId(), battingId);
		List fieldingPlayers = DataManager.getStore().getMatchPlayers(matchInfo.getId(), fieldingId);

		team1.setPlayers(battingPlayers);
		team2.setPlayers(fieldingPlayers);

		extras.putSerializable("Team1", team1);
		extras.putSerializable("Team2", team2);
		extras.putLong("matchid", matchInfo.getId());

		// inningsCompleted picks the branch. At 0, state comes from team1 only. Above 0, it comes from
		// team2 plus team1's batters. A negative value leaves collection null, and null is sent.
		int inningsCompleted = matchInfo.getInningsCompleted();

		MatchState collection = null;

		// Here team1 is still batting, so its cards, score and last ball rebuild the live innings,
		// and the bowler is sought among fieldingPlayers.
		if (inningsCompleted == 0) {
			List notOutBatsmen = DataManager.getStore().getBattingCards(matchInfo.getId(),
					team1.getId(), true);
			List outBatsmen = DataManager.getStore().getBattingCards(matchInfo.getId(),
					team1.getId(), false);
			List allBatsmen = new ArrayList();
			// Out batsmen come first here, while the second branch puts not-out batsmen
			// first.
			allBatsmen.addAll(outBatsmen);
			allBatsmen.addAll(notOutBatsmen);

			collection = new MatchState();
			// The first two not-out batsmen become striker and non-striker; with fewer entries
			// those views stay unset.
			if (notOutBatsmen.size() > 0) {
				BatsmanRow striker = new BatsmanRow(
						(MatchPlayer) notOutBatsmen.get(0));
				striker.refreshFromPlayer();
				collection.setStrikerView(striker);

			}
			if (notOutBatsmen.size() > 1) {
				BatsmanRow nonStriker = new BatsmanRow(
						(MatchPlayer) notOutBatsmen.get(1));
				nonStriker.refreshFromPlayer();
				collection.setNonStrikerView(nonStriker);
			}

			collection.setInnings(inningsCompleted);
			collection.setBatsmen(allBatsmen);
			Score team1Score = DataManager.getStore().getScore(matchInfo.getId(),
					team1.getId());
			// team1's runs and wickets are each cast to int.
			collection.setRuns((int) team1Score.getRuns());
			collection.setWickets((int) team1Score.getWickets());
			collection.setOvers(team1Score.getOvers());

			// A null last ball leaves the strike as set above and skips the bowler search.
			ScoreSnapshot snapshot = DataManager.getStore().getLastBall(matchInfo.getId());
			if (snapshot != null) {
				collection.updateStrike(snapshot.batsmanId, snapshot.runs,
						snapshot.overs);
			}

			BowlerRow lastBowler = new BowlerRow();

			for (Iterator iter = fieldingPlayers.iterator(); iter.hasNext();) {
				MatchPlayer element = (MatchPlayer) iter.next();
				// The bowler is found by matching getPlayerId against snapshot.bowlerId. Without a
				// snapshot or a match, no bowler view is set.
				if (snapshot != null
						&& element.getPlayerId() == snapshot.bowlerId) {
					lastBowler.setBowler(element);
					collection.setBowlerView(lastBowler);
					break;
				}
			}

		}

		// Here team2 is batting, so the live state comes from team2's cards and score, and the
		// bowler is sought among battingPlayers, team1's squad. Team1's first innings is attached
		// as well.
		if (inningsCompleted > 0) {
			List notOutBatsmen = DataManager.getStore().getBattingCards(matchInfo.getId(),
					team2.getId(), true);
			List outBatsmen = DataManager.getStore().getBattingCards(matchInfo.getId(),
					team2.getId(), false);
			List allBatsmen = new ArrayList();
			allBatsmen.addAll(notOutBatsmen);
			allBatsmen.addAll(outBatsmen);
			Score team2Score = DataManager.getStore().getScore(matchInfo.getId(),
					team2.getId());

			// A one-entry batsmen list or "0.0" overs resets team2's innings and empties
			// notOutBatsmen. No striker views are set then, and the team1 block below runs.
			if (allBatsmen.size() == 1) {
				DataManager.getStore().resetTeamPlayers(matchInfo.getId(), team2.getId());
				notOutBatsmen.clear();
			}

			if ("0.0".equals(team2Score.getOvers())) {
				DataManager.getStore().resetTeamPlayers(matchInfo.getId(), team2.getId());
				notOutBatsmen.clear();
			}

			collection = new MatchState();
			if (notOutBatsmen.size() > 0) {
				BatsmanRow striker = new BatsmanRow(
						(MatchPlayer) notOutBatsmen.get(0));
				striker.refreshFromPlayer();
				collection.setStrikerView(striker);
			}
			if (notOutBatsmen.size() > 1) {
				BatsmanRow nonStriker = new BatsmanRow(
						(MatchPlayer) notOutBatsmen.get(1));
				nonStriker.refreshFromPlayer();
				collection.setNonStrikerView(nonStriker);
			}
			collection.setInnings(inningsCompleted);
			collection.setBatsmen(allBatsmen);

			// team1Score feeds the target here, and also the first-innings figures below when
			// team2 has no not-out batsmen.
			Score team1Score = DataManager.getStore().getScore(matchInfo.getId(),
					team1.getId());

			collection.setRuns((int) team2Score.getRuns());
			collection.setWickets((int) team2Score.getWickets());
			collection.setOvers(team2Score.getOvers());
			// The target is one past team1's runs, so 30 gives 31.
			collection.setTarget(1 + (int) team1Score.getRuns());

			ScoreSnapshot snapshot = DataManager.getStore()
					.getLastBall(matchInfo.getId());

			if (snapshot != null) {
				collection.updateStrike(snapshot.batsmanId, snapshot.runs,
						snapshot.overs);
				BowlerRow lastBowler = new BowlerRow();
				for (Iterator iter = battingPlayers.iterator(); iter.hasNext();) {
					MatchPlayer element = (MatchPlayer) iter.next();
					if (element.getPlayerId() == snapshot.bowlerId) {
						lastBowler.setBowler(element);

						collection.setBowlerView(lastBowler);

						break;
					}
				}
			}

			// Runs whenever team2 has no not-out batsmen, including after a reset above; team1's
			// first two not-out batsmen become next and previous batter.
			if (notOutBatsmen.size() == 0) {

				List team1NotOut = DataManager.getStore().getBattingCards(matchInfo.getId(),
						team1.getId(), true);
				List team1Out = DataManager.getStore().getBattingCards(matchInfo.getId(),
						team1.getId(), false);
				List team1Batsmen = new ArrayList();
				team1Batsmen.addAll(team1NotOut);
				team1Batsmen.addAll(team1Out);

				if (team1NotOut.size() > 0) {
					BatsmanRow nextBatter = new BatsmanRow(
							(MatchPlayer) team1NotOut.get(0));
					nextBatter.refreshFromPlayer();

					collection.setFirstInningsStriker(nextBatter);
				}
				if (team1NotOut.size() > 1) {
					BatsmanRow previousBatter = new BatsmanRow(
							(MatchPlayer) team1NotOut.get(1));
					previousBatter.refreshFromPlayer();
					collection.setFirstInningsNonStriker(previousBatter);
				}

				collection.setFirstInningsBatsmen(team1Batsmen);
				collection.setFirstInningsRuns((int) team1Score.getRuns());
				collection.setFirstInningsWickets((int) team1Score.getWickets());
				collection.setFirstInningsOvers(team1Score.getOvers());

				// The first-innings bowler uses the same last-ball bowlerId, matched among
				// fieldingPlayers.
				if (snapshot != null) {
					BowlerRow lastBowler1 = new BowlerRow();
					for (Iterator iter = fieldingPlayers.iterator(); iter
							.hasNext();) {
						MatchPlayer element = (MatchPlayer) iter.next();
						if (element.getPlayerId() == snapshot.bowlerId) {
							lastBowler1.setBowler(element);

							collection.setFirstInningsBowler(lastBowler1);

							break;
						}
					}
				}

			}

		}

		// The state travels under "collection" alongside both teams and the match id. Request code
		// 4 is shared with startMatch.
		extras.putSerializable("collection", collection);
		scoringIntent.putExtras(extras);
		startActivityForResult(scoringIntent, 4);
	}

	/**
	 * Started without asking for a result, unlike the other screens.
	 */
	final void openInstructions() {
		if (instructionsIntent == null) {
			instructionsIntent = new Intent(this, InstructionsActivity.class);
		}
		startActivity(instructionsIntent);

	}

	/**
	 * onActivityResult has no case for request code 3, so this result only reaches the superclass.
	 */
	final void openGrounds() {
		if (groundsIntent == null) {
			groundsIntent = new Intent(this, ManageGroundsActivity.class);
		}

		startActivityForResult(groundsIntent, 3);
	}

	/**
	 * Request code 1 is the one onActivityResult uses to update startMatchButton.
	 */
	final void openTeams() {
		if (this.teamsIntent == null) {
			this.teamsIntent = new Intent(this, ManageTeamsActivity.class);
		}

		startActivityForResult(teamsIntent, 1);
	}

	/**
	 * Checks setup in order. With no ground, only the ground alert shows. With one ground and one
	 * team, only the teams alert shows. StartMatch opens only when there is at least one ground
	 * and at least two teams.
	 */
	final void startMatch() {
		if (DataManager.getStore().getGrounds().size() < 1) {
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this)
					.setTitle("Initial Setup Required.!")
					.setMessage(
							"To begin a match, there must be atleast one venue needed. Please click on 'Grounds' icon to add a game venue.");
			alertBuilder.setNeutralButton("Close", new InitialSetupListener(
					this));
			alertBuilder.show();
		} else if (DataManager.getStore().getTeams().size() < 2) {
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this)
					.setTitle("Initial Setup Required.!")
					.setMessage(
							"One more step to go.! You must setup teams. A minimum of 2 teams is required.\n"
									+ "Please click on 'Teams' icon and enter the team names. The team and player information you enter will be available for all your future matches.");

			alertBuilder.setNeutralButton("Close", new SetupRequiredListener(
					this));
			alertBuilder.show();
		} else {
			if (startMatchIntent == null) {
				startMatchIntent = new Intent(this, StartMatch.class);
			}

			startActivityForResult(startMatchIntent, 4);
		}
	}

	/**
	 * Shows the splash only while the static splashState reports none showing, then posts
	 * SplashDismissTask to close it.
	 */
	protected void showSplashScreen() {
		if (splashState == null)
			splashState = new SplashState(this);

		if (splashState.splashShowing == false) {
			splashDialog = new Dialog(this, R.style.SplashScreen);
			splashDialog.setContentView(R.layout.splashscreen);
			// Not cancelable, so the back key cannot close it before the timer runs.
			splashDialog.setCancelable(false);
			splashDialog.show();

			// Remove the splash screen after three seconds
			final Handler handler = new Handler();
			// new Handler() binds to the calling thread's looper, so the dismiss runs after 3000
			// ms on the UI thread that created the dialog.
			handler.postDelayed(new SplashDismissTask(this), 3000L);
		}

	}

	/**
	 * Shares one intent with showCompletedMatches, and the list and the completed flag are
	 * overwritten on each call. Request code 8 routes the picked match back to onActivityResult.
	 */
	protected void showIncompleteMatches(List matchList) {
		if (incompleteMatchesIntent == null) {
			incompleteMatchesIntent = new Intent(this,
					IncompleteMatchesActivity.class);
		}
		// The cast throws at runtime unless the list the store returned is Serializable.
		incompleteMatchesIntent.putExtra("matchinfolist",
				(Serializable) matchList);
		incompleteMatchesIntent.putExtra("completed", false);
		startActivityForResult(incompleteMatchesIntent, 8);

	}

	/**
	 * Clearing the field makes later calls do nothing, such as a pending SplashDismissTask that
	 * fires after an earlier dismiss.
	 */
	protected void dismissSplashScreen() {
		if (splashDialog != null) {
			splashDialog.dismiss();
			splashDialog = null;
		}
	}

	/**
	 * Opens the same screen as the incomplete list, with completed set to true; onActivityResult
	 * has no case for request code 10.
	 */
	protected void showCompletedMatches(List completedMatchList) {
		if (incompleteMatchesIntent == null) {
			incompleteMatchesIntent = new Intent(this,
					IncompleteMatchesActivity.class);
		}
		incompleteMatchesIntent.putExtra("matchinfolist",
				(Serializable) completedMatchList);
		incompleteMatchesIntent.putExtra("completed", true);
		startActivityForResult(incompleteMatchesIntent, 10);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only request codes 1 and 8 are handled here, but every code still reaches
		// super.onActivityResult at the end.
		switch (requestCode) {
		case 1:

			if (resultCode == RESULT_OK && startMatchButton != null) {
				// Reads the static DataManager.teams list, not the store's getTeams() that
				// startMatch checks.
				startMatchButton.setEnabled(DataManager.teams.size() > 1);
			}
			break;
		case 8:
			if (Activity.RESULT_OK == resultCode) {
				// A match is acted on only when the result is OK and the returned extras carry a
				// MatchInfo under "matchinfo".
				if (data.getExtras() != null) {
					MatchInfo matchInfo = (MatchInfo) data.getExtras()
							.getSerializable("matchinfo");
					if (matchInfo != null) {
						// Innings 0 and 1 go to player selection, 2 to scoring; any other
						// value does nothing.
						switch (matchInfo.getSetupStage()) {
						case 0:
						case 1:
							launchPlayerSelection(matchInfo);
							break;
						case 2:
							resumeScoring(matchInfo);
							break;

						}

					}
				}
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// After a configuration change the splash shows again only if it was up before.
		SplashState retained = (SplashState) getLastNonConfigurationInstance();
		// retained is null on a fresh launch, so the splash shows then.
		if (retained == null || retained.splashShowing)
			this.showSplashScreen();
		Log.d("SetupActivity1", "In onCreate");

		setContentView(R.layout.menulayout);
		// Setting the package restricts the bind to com.android.vending; newer Android versions
		// require an explicit target when binding a service.
		Intent billingIntent = new Intent(
				"com.android.vending.billing.InAppBillingService.BIND");
		billingIntent.setPackage("com.android.vending");

		this.bindService(billingIntent, serviceConnection,
				Context.BIND_AUTO_CREATE);
		// Stored in a static field, although it is written through the instance reference.
		this.assetManager = this.getAssets();
		GridView gridview = (GridView) findViewById(R.id.gridview);
		// The grid's click listener depends on the adapter's positions matching the order of
		// menuItems.
		gridview.setAdapter(new MenuAdapter(this, R.layout.menuitem,
				menuItems));

		gridview.setOnItemClickListener(new MenuItemClickListener(this));

	}

	@Override
	protected void onDestroy() {

		// Queries the store for live matches only to log how many there are.
		Log.d("SetupActivity1",
				"Match count:" + DataManager.getStore().getLiveMatches().size());
		super.onDestroy();
		if (serviceConnection != null) {
			// Releases the billing binding made in onCreate.
			this.unbindService(serviceConnection);
		}
		Log.d("SetupActivity1", "In onDestroy");
		Debug.stopMethodTracing();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("SetupActivity1", "In onPause");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.d("SetupActivity1", "In ReStart");
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		Log.d("SetupActivity1", "In onRestoreInstanceState");
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		// A new SplashState is returned each time, flagged only if the dialog was up. Dismissing
		// the dialog here keeps the outgoing activity from holding a shown dialog, and onCreate
		// reads the flag back.
		SplashState state = new SplashState(this);
		if (this.splashDialog != null) {
			state.splashShowing = true;
			dismissSplashScreen();
		}
		return state;

	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.d("SetupActivity1", "In onStart");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.d("SetupActivity1", "In onStop");
	}

}
