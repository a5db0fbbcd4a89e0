/*
 * Robolectric tests that drive the scoring screen through its buttons, menu items and dialogs,
 * then check the on-screen field view against what the match store holds. Every test begins with
 * startScoring, which creates two sides of eleven, opens the scoring screen with the first side
 * batting and answers its three selection screens in order. The press, menu and picker helpers
 * idle the main looper after each click, so work the screen posts is done before anything is
 * asserted. Child screens are built from the intent the scoring screen started, and their result
 * intent is fed back with receiveResult.
 */
package com.belratia.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.belratia.score.components.NumberPicker;
import com.belratia.score.model.BallDisplay;
import com.belratia.score.model.FallOfWicket;
import com.belratia.score.model.MatchBowler;
import com.belratia.score.model.MatchPlayer;
import com.belratia.score.model.MatchSettings;
import com.belratia.score.model.TeamList;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class ScoringTest extends AppTestBase {

	/**
	 * Set afresh by startScoring for each test; bat and bowl are team ids, and the player lists
	 * keep squad order, so index 0 and 1 are the openers and bowlers.get(0) opens the bowling.
	 */
	private ScoringActivity scoring;
	private long matchId, bat, bowl;
	private List<MatchPlayer> batters, bowlers;

	/** The rows and extras the toss screen hands on (Team1 bats); then the openers and the bowler are picked. */
	private void startScoring() {
		MatchDatabase db = DataManager.getStore();
		// bat and bowl are assigned inside the calls so that later store queries can key on the
		// batting side's id.
		TeamList lions = db.getTeam(bat = team("Lions", 11)), tigers = db.getTeam(bowl = team("Tigers", 11));
		scoring = scoringScreen(lions, tigers, 11, 2, 1);
		matchId = scoring.matchId;
		batters = lions.getPlayers();
		bowlers = tigers.getPlayers();
		// The screen asks for the striker, then the non-striker, then the bowler, and each pick
		// takes the next started intent, so these three calls must stay in this order.
		pick(scoring, batters.get(0));
		pick(scoring, batters.get(1));
		pick(scoring, bowlers.get(0));
	}

	/** Picks the player on the selection screen the activity opened and hands its result back. */
	private void pick(Activity activity, MatchPlayer player) {
		// getNextStartedActivity removes the intent it returns, so each call moves on to the next
		// screen that was launched.
		Intent select = shadowOf(activity).getNextStartedActivity();
		// The selection screen gets a copy, which leaves the original intent free to be matched
		// later by receiveResult.
		SelectPlayerActivity list = Robolectric.buildActivity(SelectPlayerActivity.class, new Intent(select)).setup().get();
		for (Object image : list.imageToPlayer.keySet()) {
			// Every tile mapped to the wanted player is clicked; if the player is not on the
			// screen, nothing is clicked.
			if (player.equals(list.imageToPlayer.get(image))) ((View) image).performClick();
		}
		list.findViewById(ViewIds.continueButton).performClick();
		// Delivers the selection screen's result to the caller's onActivityResult, as the platform
		// would after the selection screen finishes.
		shadowOf(activity).receiveResult(select, Activity.RESULT_OK, shadowOf(list).getResultIntent());
	}

	private void press(int id) {
		scoring.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	private void menu(int id) {
		shadowOf(scoring).clickMenuItem(id);
		ShadowLooper.idleMainLooper();
	}

	/** Picks the runs on the open picker dialog and confirms. */
	private void picker(int runs) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		NumberPicker picker = dialog.findViewById(ViewIds.SpinRate);
		// Each click on the picker's first child raises the value by one from zero, so picker(2)
		// enters 2 runs and picker(0) leaves it at 0.
		for (int i = 0; i < runs; i++) picker.getChildAt(0).performClick();
		dialog.findViewById(ViewIds.Button01).performClick();
		ShadowLooper.idleMainLooper();
	}

	private String striker() {
		// The tests treat batsman 1 on the field view as the striker.
		return scoring.fieldView.getBatsMan1().getName();
	}

	/**
	 * Ball records for the batting side only, in the order they were bowled.
	 */
	private List<BallDisplay> balls() {
		return DataManager.getStore().getBallHistory(matchId, bat);
	}

	/** Opens the dismissal screen from the menu, records the dismissal and hands the result back. */
	private void out(int batsman, String how, MatchPlayer incoming) {
		// batsman selects 0 for the striker or 1 for the non-striker; the fielder at spinner
		// position 4 turns out to be bowlers.get(4), as the caught test shows.
		menu(ViewIds.out);
		Intent launch = shadowOf(scoring).getNextStartedActivity();
		BatsmanOutActivity dismissal = Robolectric.buildActivity(BatsmanOutActivity.class, new Intent(launch)).setup().get();
		((Spinner) dismissal.findViewById(ViewIds.Spinner01)).setSelection(batsman);
		((Spinner) dismissal.findViewById(ViewIds.Spinner02)).setSelection(Arrays.asList(BatsmanOutActivity.dismissalTypes).indexOf(how));
		((Spinner) dismissal.findViewById(ViewIds.Spinner03)).setSelection(4); // taken when the dismissal has a fielder
		// Lets the spinners' selection callbacks run before the confirm button reads them.
		ShadowLooper.idleMainLooper();
		dismissal.findViewById(ViewIds.Button02).performClick();
		// Confirming opens a selection screen for the incoming batsman, which must be answered
		// before the dismissal result exists.
		pick(dismissal, incoming);
		shadowOf(scoring).receiveResult(launch, Activity.RESULT_OK, shadowOf(dismissal).getResultIntent());
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Traced: 6, 1, 3, 5, 0, 2 gives 17 off six balls. The first opener scores 6+1+5 = 12 and the
	 * second 3+0+2 = 5. The odd runs and the end of the over change ends four times, so the first
	 * opener is back on strike.
	 */
	@Test
	public void runsFromButtonsPadAndOtherCompleteTheOver() {
		startScoring();
		press(ViewIds.Button05); // 6
		press(ViewIds.Button02); // 1: ends change
		press(ViewIds.Button06); // number pad: 3, ends change
		GridView pad = ShadowDialog.getLatestDialog().findViewById(ViewIds.gridView1);
		// The pad cell at position 3 scores 3 runs.
		pad.getAdapter().getView(3, null, pad).performClick();
		press(ViewIds.Button06); // number pad, "other": 5, ends change
		// The pad's "other" button opens a second dialog where the runs are typed in.
		ShadowDialog.getLatestDialog().findViewById(ViewIds.otherButton).performClick();
		Dialog other = ShadowDialog.getLatestDialog();
		((TextView) other.findViewById(ViewIds.runEntryText)).setText("5");
		other.findViewById(ViewIds.addButton).performClick();
		press(ViewIds.Button01); // 0
		press(ViewIds.Button03); // 2 off the sixth ball: the over ends, ends change
		assertEquals("17 1", scoring.fieldView.getTotal() + " " + scoring.fieldView.getOvers());
		assertEquals(batters.get(0).getName(), striker());
		assertEquals(12, scoring.fieldView.getBatsMan1().getScore());
		assertEquals(5, scoring.fieldView.getBatsMan2().getScore());
		assertEquals(17, DataManager.getStore().getScore(matchId, bat).getRuns());
		assertEquals(6, balls().size());
		assertEquals(17, DataManager.getStore().getBowlerStats(matchId, bowlers.get(0).getPlayerId()).getRuns());
		assertEquals(bowlers.get(0).getPlayerId(), DataManager.getStore().getBowlerStats(matchId, bowlers.get(0).getPlayerId()).getPlayerId());
		// Only the sixth legal ball launches the end-of-over screen.
		assertEquals(EndofOverActivity.class.getName(), shadowOf(scoring).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Traced: wide 2+1 = 3, no-ball 4+1 = 5, byes 2, leg byes 1, so the total is 11. Only the bye
	 * and the leg bye are legal balls (0.2). Only the 1 leg bye is odd, so the second opener ends
	 * on strike.
	 */
	@Test
	public void extrasWideNoBallByesAndLegByes() {
		startScoring();
		menu(ViewIds.wide);
		picker(2); // 2 runs + 1 for the wide; the ball is bowled again
		menu(ViewIds.noball);
		press(ViewIds.Button04); // 4 off a no-ball, + 1; not a ball of the over
		assertEquals(4, scoring.fieldView.getBatsMan1().getScore());
		menu(ViewIds.byes);
		// A zero bye is refused with an alert and is not stored, which is why only four balls are
		// recorded.
		picker(0);
		assertEquals("0 runs for bye has no effect. You may want to mark as DOT ball",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		menu(ViewIds.byes);
		picker(2);
		menu(ViewIds.legbyes);
		picker(1); // ends change
		assertEquals("11 0.2", scoring.fieldView.getTotal() + " " + scoring.fieldView.getOvers());
		assertEquals(batters.get(1).getName(), striker());
		assertEquals(11, DataManager.getStore().getScore(matchId, bat).getRuns());
		assertTrue(String.join("", ScoringInningsTest.scoreboard(scoring)).contains("This Over:3y,4(nb),2(b),1(lb),"));
		String[] kinds = { "Wide", "Noball", "Byes", "Legbyes" };
		for (int i = 0; i < kinds.length; i++) assertEquals(kinds[i], balls().get(i).getExtraType());
		assertEquals(4, balls().size());
		// The bowler's overs count only legal deliveries; the wide and the no-ball add nothing.
		assertEquals(0.2f, DataManager.getStore().getBowlerStats(matchId, bowlers.get(0).getPlayerId()).getOvers(), 0); // the bye and leg bye
		// Two direct calls with 2 and 1 must leave the column at 3, which shows that each call
		// adds to the stored value.
		DataManager.getStore().updateScoreCounter(4, 2, matchId, bat); // the store's bye counter adds up
		DataManager.getStore().updateScoreCounter(4, 1, matchId, bat);
		assertEquals(3, DatabaseUtils.longForQuery(new ScoreDatabaseHelper(scoring).getReadableDatabase(),
				"select bye from score where matchid=" + matchId + " and teamid=" + bat, null));
	}

	/**
	 * The single puts the second opener on strike, so dismissal 0 removes him and the third batter
	 * comes in at the striker's end.
	 */
	@Test
	public void wicketsCaughtAndRunOutBringInTheNextBatsman() {
		startScoring();
		press(ViewIds.Button02); // 1: the second opener on strike
		out(0, "Caught", batters.get(2));
		assertEquals("1 0.2", scoring.fieldView.getWickets() + " " + scoring.fieldView.getOvers());
		assertEquals(batters.get(2).getName(), striker());
		// the over's labels as a screen resumed mid-over reloads them
		assertEquals(Arrays.asList("1", "w"), DataManager.getStore().getOverBalls(matchId, bowlers.get(0).getPlayerId(), 0, 1));
		// A run out of the non-striker leaves the overs at 0.2 and brings the fourth batter in as
		// batsman 2.
		out(1, "Run out", batters.get(3)); // the non-striker; no ball counted
		assertEquals("2 0.2", scoring.fieldView.getWickets() + " " + scoring.fieldView.getOvers());
		assertEquals(batters.get(3).getName(), scoring.fieldView.getBatsMan2().getName());
		assertEquals(2, DataManager.getStore().getScore(matchId, bat).getWickets());
		MatchBowler figures = DataManager.getStore().getBowlerStats(matchId, bowlers.get(0).getPlayerId());
		// The caught wicket is credited to the bowler; the run out is not.
		assertEquals("0.2 1", figures.getOvers() + " " + figures.getWickets()); // the run out is neither a ball nor his wicket
		List fall = DataManager.getStore().getFallOfWickets(matchId, bat);
		assertEquals(batters.get(1).getName() + " 0.2", ((FallOfWicket) fall.get(0)).getBatsmanName() + " " + ((FallOfWicket) fall.get(0)).getOver());
		assertEquals(batters.get(0).getName(), ((FallOfWicket) fall.get(1)).getBatsmanName());
		// The batting-side list keeps batting order, so index 1 is the second opener, who was
		// caught.
		MatchPlayer caught = (MatchPlayer) DataManager.getStore().getMatchPlayers(matchId, bat).get(1);
		assertEquals("Caught " + bowlers.get(4).getName() + " " + bowlers.get(0).getName(),
				caught.getHowOut() + " " + caught.getFielderName() + " " + caught.getBowlerName());
		// With -1 both squads are returned (22 players), and the same player fetched this way must
		// carry the same dismissal details.
		List all = DataManager.getStore().getMatchPlayers(matchId, -1); // both sides
		// indexOf finds the record through MatchPlayer.equals, not through identity.
		MatchPlayer same = (MatchPlayer) all.get(all.indexOf(caught));
		assertEquals("22 " + caught.getHowOut() + " " + caught.getFielderName() + " " + caught.getBowlerName(),
				all.size() + " " + same.getHowOut() + " " + same.getFielderName() + " " + same.getBowlerName());
	}

	/** A fielder's and a bowler's name typed with a leading or a double space are shortened on the scorecard. */
	@Test
	@Config(shadows = MatchListsTest.NoPackageMonitor.class)
	public void scorecardShortensSpacedNames() {
		startScoring();
		out(0, "Caught", batters.get(2));
		// The renames happen after the dismissal is stored, so the card has to show the players'
		// current names, reduced to an initial and a surname.
		bowlers.get(0).setName(" Ian  Bell");
		bowlers.get(4).setName("Joe  Root");
		DataManager.getStore().updatePlayer(bowlers.get(0));
		DataManager.getStore().updatePlayer(bowlers.get(4));
		menu(ViewIds.scorecard);
		ScorecardActivity card = Robolectric.buildActivity(ScorecardActivity.class, shadowOf(scoring).getNextStartedActivity()).setup().get();
		assertTrue(shadowOf((WebView) card.findViewById(ViewIds.webView1)).getLastLoadData().data.contains("c J Root b I Bell"));
	}

	@Test
	public void retiredBatsmanLeavesAndCanReturn() {
		startScoring();
		// Four is even, so the first opener stays on strike and is the one who retires.
		press(ViewIds.Button04); // 4 to the first opener
		menu(ViewIds.retireHurt);
		Intent launch = shadowOf(scoring).getNextStartedActivity();
		BatsmanRetiredActivity retire = Robolectric.buildActivity(BatsmanRetiredActivity.class, new Intent(launch)).setup().get();
		retire.findViewById(ViewIds.Button02).performClick(); // the striker retires
		pick(retire, batters.get(2));
		shadowOf(scoring).receiveResult(launch, Activity.RESULT_OK, shadowOf(retire).getResultIntent());
		assertEquals(batters.get(2).getName(), striker());
		assertEquals("0", scoring.fieldView.getWickets());
		// Retiring sets how-out to "Retired" but adds no wicket and no fall of wicket.
		assertEquals("Retired", ((MatchPlayer) DataManager.getStore().getMatchPlayers(matchId, bat).get(0)).getHowOut());
		assertEquals(0, DataManager.getStore().getFallOfWickets(matchId, bat).size());
		// Picking the first opener as the incoming batsman brings the retired player back with his
		// score kept.
		out(0, "Bowled", batters.get(0)); // the retired opener comes back with his 4
		assertEquals(batters.get(0).getName(), striker());
		assertEquals(4, scoring.fieldView.getBatsMan1().getScore());
	}

	@Test
	public void undoTakesBackTheLastBall() {
		startScoring();
		press(ViewIds.Button02); // 1: the second opener on strike
		press(ViewIds.Button04); // 4
		menu(ViewIds.undo);
		assertEquals("1 0.1", scoring.fieldView.getTotal() + " " + scoring.fieldView.getOvers());
		assertEquals(batters.get(1).getName(), striker());
		assertEquals(0, scoring.fieldView.getBatsMan1().getScore());
		assertEquals(1, DataManager.getStore().getScore(matchId, bat).getRuns());
		assertEquals(1, balls().size());
		press(ViewIds.Button03); // scoring goes on with the same bowler
		assertEquals(3, DataManager.getStore().getBowlerStats(matchId, bowlers.get(0).getPlayerId()).getRuns());
	}

	@Test
	public void undoOfAWicketThatEndedTheOver() {
		startScoring();
		// Four dots and a 2 make 0.5, with the first opener on strike on 2.
		for (int i = 0; i < 4; i++) press(ViewIds.Button01);
		press(ViewIds.Button03); // 2 off the fifth ball
		out(0, "Bowled", batters.get(2)); // sixth ball
		Intent endOfOver = shadowOf(scoring).getNextStartedActivity();
		assertEquals(EndofOverActivity.class.getName(), endOfOver.getComponent().getClassName());
		// A cancelled end-of-over screen returns to scoring with the over still open to undo.
		shadowOf(scoring).receiveResult(endOfOver, Activity.RESULT_CANCELED, null); // back: the next-over panel
		menu(ViewIds.undo);
		assertEquals("0 0.5", scoring.fieldView.getWickets() + " " + scoring.fieldView.getOvers());
		assertEquals(batters.get(0).getName(), striker());
		assertEquals(2, scoring.fieldView.getBatsMan1().getScore());
		MatchDatabase db = DataManager.getStore();
		// Undo must roll back every record the wicket and the end of the over wrote: the wicket
		// count, the fall of wicket, the end-of-over score and the not-out batting cards.
		assertEquals("0 wickets, 0 fallen, 0 overs ended, 2 not out", db.getScore(matchId, bat).getWickets() + " wickets, "
				+ db.getFallOfWickets(matchId, bat).size() + " fallen, " + db.getEndOfOverScores(matchId, bat).size() + " overs ended, "
				+ db.getBattingCards(matchId, bat, true).size() + " not out");
		// The sixth ball is bowled again; the over then ends and the ends change, so the new
		// batter ends up as batsman 2.
		out(0, "LBW", batters.get(2)); // the sixth ball again; the same next batsman comes in
		assertEquals("1", scoring.fieldView.getWickets());
		assertEquals(batters.get(2).getName(), scoring.fieldView.getBatsMan2().getName());
	}

	@Test
	public void swapChangesStrikerAndNonStriker() {
		startScoring();
		menu(ViewIds.swap);
		assertEquals(batters.get(1).getName(), striker());
		press(ViewIds.Button04);
		// The stored ball credits whoever was striker after the swap.
		assertEquals(batters.get(1).getName(), balls().get(0).getBatsmanName());
	}

	@Test
	public void wideAndNoBallFollowTheScoringRules() {
		startScoring();
		MatchSettings rules = DataManager.getStore().getPreferences(matchId);
		rules.setRunForWide(false); // no extra run for a wide, and the wide counts as a ball
		rules.setReballForWide(false);
		rules.setRunForNoBall(false);
		DataManager.getStore().saveMatchPreferences(rules);
		// Calling onActivityResult makes the screen reload the settings just saved.
		scoring.onActivityResult(10, Activity.RESULT_OK, new Intent()); // as the scoring rules screen returns
		menu(ViewIds.noball);
		press(ViewIds.Button03); // 2 off a no-ball, no extra run
		// With no extra run, a no-ball adds only the 2 off the bat and is still not a ball of the
		// over.
		assertEquals("2 0", scoring.fieldView.getTotal() + " " + scoring.fieldView.getOvers());
		for (int i = 0; i < 5; i++) press(ViewIds.Button01);
		menu(ViewIds.wide);
		picker(1); // the sixth ball ends the over
		// Five dots make 0.5; a wide of 1 with no extra run counts as the sixth ball, so the total
		// is 2 + 1 = 3 and the over ends.
		assertEquals("3 1", scoring.fieldView.getTotal() + " " + scoring.fieldView.getOvers());
		assertEquals(EndofOverActivity.class.getName(), shadowOf(scoring).getNextStartedActivity().getComponent().getClassName());
	}
}
