/*
 * Plays innings on the scoring screen without the setup screens. scoringScreen from AppTestBase
 * builds it for two stored teams of 12, and pick answers each player-selection request the way the
 * selection screen would. Balls are scored by clicking buttons. When the screen asks for an
 * end-of-over, end-of-innings or batsman-out screen, next builds that child from the recorded
 * intent, the test acts on it, and back returns the child's result to the scoring screen. The
 * tests check what the store holds, the text the scoreboard draws, the ball-by-ball tab and the
 * settings tab. The fields lions and tigers are reloaded by every scoring call.
 */
package com.belratia.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belratia.score.model.EndOfOver;
import com.belratia.score.model.MatchInfo;
import com.belratia.score.model.MatchPlayer;
import com.belratia.score.model.MatchState;
import com.belratia.score.model.Player;
import com.belratia.score.model.TeamList;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class ScoringInningsTest extends AppTestBase {

	/**
	 * Replaced on every scoring call. chaseWonByWicketsOrTied calls it twice and works with the
	 * second pair.
	 */
	private TeamList lions, tigers;

	/** The scoring screen as the toss screen opens it (Lions bat), openers and bowler picked. */
	private ScoringActivity scoring(int overs, int perBowler) {
		MatchDatabase db = DataManager.getStore();
		lions = db.getTeam(team("Lions", 12));
		tigers = db.getTeam(team("Tigers", 12));
		ScoringActivity s = scoringScreen(lions, tigers, 11, overs, perBowler);
		// The count extra tells the screen which request is being answered. As used here, 1 and 2
		// answer the openers, 14 the bowler and 16 an incoming batsman.
		pick(s, 1, lions, 0);
		pick(s, 2, lions, 1);
		pick(s, 14, tigers, 0);
		return s;
	}

	/** Answers the activity's last selection request as SelectPlayerActivity does; returns the request. */
	private static Intent pick(Activity a, int count, TeamList t, int index) {
		// getNextStartedActivity removes the request from the recorded queue, so each pick answers
		// a different request.
		Intent asked = shadowOf(a).getNextStartedActivity();
		shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("count", count).putExtra("player", player(t, index)));
		return asked;
	}

	private static MatchPlayer player(TeamList t, int index) {
		return (MatchPlayer) t.getPlayers().get(index);
	}

	private static void balls(ScoringActivity s, int n, int button) {
		for (int i = 0; i < n; i++) {
			s.findViewById(button).performClick();
			ShadowLooper.idleMainLooper();
		}
	}

	/** Starts the screen the scoring screen asked for last, as the app would. */
	private static <T extends Activity> T next(ScoringActivity s, Class<T> type) {
		// peek leaves the request in the queue, so back can later take the same request and pass
		// the child's result against it.
		Intent i = shadowOf(s).peekNextStartedActivity();
		assertEquals(type.getName(), i.getComponent().getClassName());
		// A copy of the intent is built, so the recorded request stays as it was for back to
		// consume.
		return Robolectric.buildActivity(type, new Intent(i)).setup().get();
	}

	/** Hands the scoring screen what a closed child returned. */
	private static void back(ScoringActivity s, Activity child) {
		shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivity(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	/** On the end-of-over screen: Select Bowler, pick Tigers player index, Start Next Over. */
	private Intent nextBowler(ScoringActivity s, int index) {
		EndofOverActivity e = next(s, EndofOverActivity.class);
		// Button01 is Select Bowler. The pick answers its request, and only then is Button02
		// (Start Next Over) enabled.
		e.findViewById(ViewIds.Button01).performClick();
		Intent asked = pick(e, 14, tigers, index);
		assertTrue(e.findViewById(ViewIds.Button02).isEnabled());
		e.findViewById(ViewIds.Button02).performClick();
		back(s, e);
		return asked;
	}

	/** Lions make 6 off their one over; Continue; Tigers' openers and Lions' bowler are picked. */
	private EndofInningsActivity secondInnings(ScoringActivity s) {
		// Six singles complete a one-over innings at 6/0. Continue on the end-of-innings screen
		// then leads to three requests: Tigers' openers marked "Team2", then a Lions bowler marked
		// "Team1".
		balls(s, 6, ViewIds.Button02);
		EndofInningsActivity e = next(s, EndofInningsActivity.class);
		e.findViewById(ViewIds.Button01).performClick();
		back(s, e);
		assertEquals("Team2", pick(s, 1, tigers, 0).getStringExtra("team"));
		pick(s, 2, tigers, 1);
		assertEquals("Team1", pick(s, 14, lions, 0).getStringExtra("team"));
		return e;
	}

	/** Tigers bat with the given buttons, then the end-of-innings screen shows the result. */
	private String result(ScoringActivity s, int... buttons) {
		// Each button scores one ball. Once the chase ends, the end-of-innings screen's button
		// reads Finish and TextView09 holds the result.
		for (int b : buttons) balls(s, 1, b);
		EndofInningsActivity e = next(s, EndofInningsActivity.class);
		assertEquals("Finish", ((Button) e.findViewById(ViewIds.Button01)).getText().toString());
		return ((TextView) e.findViewById(ViewIds.TextView09)).getText().toString();
	}

	@Test
	public void endOfOverStoresSummaryAndAsksForNextBowler() {
		ScoringActivity s = scoring(2, 1);
		// Button02 scores one run a ball, so one over gives one end-of-over row with a score of 6.
		balls(s, 6, ViewIds.Button02);
		List eov = DataManager.getStore().getEndOfOverScores(s.matchId, lions.getId());
		assertEquals(1, eov.size());
		assertEquals(6, ((EndOfOver) eov.get(0)).getScore());

		EndofOverActivity e = next(s, EndofOverActivity.class);
		assertEquals("To be Selected", ((TextView) e.findViewById(ViewIds.TextView11)).getText().toString());
		assertFalse(e.findViewById(ViewIds.Button02).isEnabled());
		// Later closes the end-of-over screen without a bowler. The screen then shows flipper
		// child 1 with the next-over button until a bowler is chosen.
		e.findViewById(ViewIds.Button03).performClick(); // Later
		back(s, e);
		assertEquals(1, s.flipper.getDisplayedChild());
		s.nextOverButton.performClick();
		// Index 0 already bowled the only over one bowler may bowl, so index 1 takes the second
		// over. One ball then gives him a bowler summary, making 2.
		assertEquals("Team2", nextBowler(s, 1).getStringExtra("team"));
		assertEquals(0, s.flipper.getDisplayedChild());
		balls(s, 1, ViewIds.Button01);
		assertEquals(2, DataManager.getStore().getBowlerSummaries(s.matchId, tigers.getId()).size());
	}

	/** Six singles end over 1; Continue Match from the menu reopens it with the ends changed and one summary. */
	@Test
	public void continueMatchAtAnOversEnd() {
		ScoringActivity s = scoring(2, 1);
		balls(s, 6, ViewIds.Button02);
		// Six singles change strike six times, and the end of the over changes ends once more,
		// which leaves player index 1 as batsman 1.
		assertEquals(player(lions, 1).getName(), s.fieldView.getBatsMan1().getName());
		ScoringActivity resumed = resumeScoring();
		assertEquals(player(lions, 1).getName(), resumed.fieldView.getBatsMan1().getName());
		// counted without the DISTINCT that getEndOfOverScores reads with
		assertEquals(1, DatabaseUtils.queryNumEntries(new ScoreDatabaseHelper(resumed).getReadableDatabase(), "endofoverscore", "matchid=" + s.matchId));
		next(resumed, EndofOverActivity.class);
	}

	/** The older menu resumes a match whose stored innings reads 0 after both sides batted: in the chase. */
	@Test
	public void olderMenuResumesTheChaseWhenBothSidesBatted() {
		ScoringActivity s = scoring(1, 1);
		secondInnings(s);
		balls(s, 1, ViewIds.Button02);
		// revertInnings puts the stored innings back to 0 after both sides have batted, which is
		// the state the older menu must recover from.
		DataManager.getStore().revertInnings(s.matchId);
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		// Feeds the menu the result of choosing the live match, as if the match list had returned
		// it.
		menu.onActivityResult(8, Activity.RESULT_OK, new Intent().putExtra("matchinfo", (MatchInfo) DataManager.getStore().getLiveMatches().get(0)));
		// The resumed screen is given innings 1, the chase, and the stored inningsCompleted is
		// corrected to 1.
		assertEquals(1, ((MatchState) shadowOf(menu).getNextStartedActivity().getSerializableExtra("collection")).getInnings());
		assertEquals(1, DataManager.getStore().getMatch(s.matchId).getInningsCompleted());
	}

	@Test
	public void bowlerAtOverLimitIsNotOffered() {
		ScoringActivity s = scoring(5, 2);
		// Bowler index 0 bowls over 1, then indexes 1, 0 and 2 take overs 2 to 4. That leaves
		// index 0 at the two-over limit and index 2 bowling the over just finished, so both are
		// left out of the over-5 request.
		for (int bowler : new int[] { 1, 0, 2 }) {
			balls(s, 6, ViewIds.Button01);
			nextBowler(s, bowler);
		}
		balls(s, 6, ViewIds.Button01);
		// A has bowled his 2 overs, B 1, C (bowling) 1
		List notOffered = (List) nextBowler(s, 3).getSerializableExtra("excludeList");
		assertEquals(new HashSet<Object>(Arrays.asList(player(tigers, 0).getId(), player(tigers, 2).getId())), new HashSet<Object>(notOffered));
	}

	@Test
	public void lastOverEndsInningsThenChaseLostByRunsAndFinish() {
		ScoringActivity s = scoring(1, 1);
		EndofInningsActivity first = secondInnings(s);
		assertEquals("6/0", ((TextView) first.findViewById(ViewIds.TextView03)).getText().toString());
		// Lions made 6, so Tigers need 7. Six dot balls leave them 6 short.
		assertEquals(7, s.fieldView.getTarget());
		assertEquals("Lions won by 6 runs.", result(s, ViewIds.Button01, ViewIds.Button01, ViewIds.Button01,
				ViewIds.Button01, ViewIds.Button01, ViewIds.Button01));
		// result only peeked at the end-of-innings request, so next can build the screen again
		// here to press Finish.
		EndofInningsActivity e = next(s, EndofInningsActivity.class);
		e.findViewById(ViewIds.Button01).performClick();
		back(s, e);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(s.isFinishing());
		assertEquals(1, DataManager.getStore().getCompletedMatches().size());
	}

	/** The chase at 4.2 of 5 overs: the target line counts the 4 balls left. */
	@Test
	public void targetCountsTheBallsLeft() {
		// Over 5 ends the first innings at 0/0, so the target is 1. In the chase 4 overs and 2
		// balls make 4.2, and 30 - 26 leaves 4 balls. Index 0 bowls overs 1, 3 and 5, which stays
		// within the limit of 3.
		ScoringActivity s = scoring(5, 3);
		overs(s, 4, tigers);
		balls(s, 6, ViewIds.Button01);
		EndofInningsActivity e = next(s, EndofInningsActivity.class);
		e.findViewById(ViewIds.Button01).performClick();
		back(s, e);
		pick(s, 1, tigers, 0);
		pick(s, 2, tigers, 1);
		pick(s, 14, lions, 0);
		overs(s, 4, lions);
		balls(s, 2, ViewIds.Button01);
		assertTrue(scoreboard(s).contains("0/0   4.2 overs  Target: 1 (1 off 4 balls)"));
	}

	/** n overs of dot balls, each followed by the next bowler of the fielding side (index 1, 0, 1, ...). */
	private void overs(ScoringActivity s, int n, TeamList fielding) {
		// o % 2 gives index 1 after over 1, index 0 after over 2, and so on, alternating with the
		// opening bowler at index 0.
		for (int o = 1; o <= n; o++) {
			balls(s, 6, ViewIds.Button01);
			EndofOverActivity e = next(s, EndofOverActivity.class);
			e.findViewById(ViewIds.Button01).performClick();
			pick(e, 14, fielding, o % 2);
			e.findViewById(ViewIds.Button02).performClick();
			back(s, e);
		}
	}

	/** The texts the scoreboard draws. */
	static List<String> scoreboard(ScoringActivity s) {
		// Records every string drawText receives, in draw order, from one draw of the scoreboard
		// view.
		final List<String> drawn = new ArrayList<String>();
		s.fieldView.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				drawn.add(text);
			}
		});
		return drawn;
	}

	@Test
	public void allOutEndsInnings() {
		ScoringActivity s = scoring(2, 1);
		// Each dismissal is a ball, so the over ends after wicket 6 and a new bowler is picked.
		// Players 0 and 1 opened, so wicket w brings in index w + 1, and no batsman follows the
		// tenth.
		for (int w = 1; w <= 10; w++) {
			shadowOf(s).clickMenuItem(ViewIds.out);
			BatsmanOutActivity out = next(s, BatsmanOutActivity.class);
			out.findViewById(ViewIds.Button02).performClick(); // striker bowled
			if (w < 10) pick(out, 16, lions, w + 1);
			back(s, out);
			if (w == 6) nextBowler(s, 1);
		}
		EndofInningsActivity e = next(s, EndofInningsActivity.class);
		assertEquals("0/10", ((TextView) e.findViewById(ViewIds.TextView03)).getText().toString());
		// All out for 0 sets a target of 1.
		assertEquals(1, s.fieldView.getTarget());
	}

	@Test
	public void chaseWonByWicketsOrTied() {
		ScoringActivity s = scoring(1, 1);
		secondInnings(s);
		// Two balls reach the target of 7 without losing a wicket. In the tie that follows, six
		// singles equal the 6 scored first.
		assertEquals("Tigers won by 10 wickets.", result(s, ViewIds.Button05, ViewIds.Button02));
		s = scoring(1, 1);
		secondInnings(s);
		assertEquals("Tie match", result(s, ViewIds.Button02, ViewIds.Button02, ViewIds.Button02,
				ViewIds.Button02, ViewIds.Button02, ViewIds.Button02));
	}

	@Test
	public void ballByBallTabShowsEachOver() {
		ScoringActivity s = scoring(2, 1);
		balls(s, 6, ViewIds.Button02);
		nextBowler(s, 1);
		balls(s, 1, ViewIds.Button01);
		s.tabHost.setCurrentTab(1);
		List<String> rows = new ArrayList<String>();
		texts(s.findViewById(ViewIds.ballbyballbase), rows);
		// The heading plus one view per over makes 3. The last text collected is the running score
		// line.
		assertEquals(3, ((ViewGroup) s.findViewById(ViewIds.ballbyballbase)).getChildCount()); // heading and two overs
		assertTrue(rows.contains("Tigers player 1 to Lions player 10, 1 run."));
		assertTrue(rows.contains("End of over 1, 6/0 (Lions player 10  3(3),Lions player 1  3(3),Tigers player 1  1.0-0-6-0)"));
		assertTrue(rows.contains("Tigers player 10 to Lions player 10, No run."));
		assertEquals("Score 6/0 1.1 overs", rows.get(rows.size() - 1));
	}

	@Test
	public void settingsTabChangesMatchDetailsAndScoringRules() {
		ScoringActivity s = scoring(2, 1);
		s.tabHost.setCurrentTab(2);
		assertEquals("Lions chose to Bat", ((TextView) s.findViewById(ViewIds.TextView12)).getText().toString());
		s.findViewById(ViewIds.MatchDetailsText).performClick();
		MatchInfoEntryActivity details = next(s, MatchInfoEntryActivity.class);
		((ViewGroup) details.findViewById(ViewIds.numberPicker1)).getChildAt(0).performClick(); // overs 2 -> 3
		((EditText) details.findViewById(ViewIds.EditText06)).setText("Oval");
		details.findViewById(ViewIds.Button02).performClick();
		assertEquals(3, DataManager.getStore().getMatchOvers(s.matchId));
		assertEquals("Oval", DataManager.getStore().getMatch(s.matchId).getTitle());
		shadowOf(s).getNextStartedActivity();

		s.findViewById(ViewIds.ScoringRulesText).performClick();
		ScoringRulesActivity rules = next(s, ScoringRulesActivity.class);
		// With no run for a wide, a wide leaves the total at 0 and the rule is stored for the
		// match.
		rules.findViewById(ViewIds.runsforwideCheck).performClick(); // no run for a wide
		rules.findViewById(ViewIds.saveButton).performClick();
		back(s, rules);
		s.tabHost.setCurrentTab(0);
		shadowOf(s).clickMenuItem(ViewIds.wide);
		ShadowDialog.getLatestDialog().findViewById(ViewIds.Button01).performClick();
		assertEquals("0", s.fieldView.getTotal());
		assertFalse(DataManager.getStore().getPreferences(s.matchId).getRunForWide());
	}

	@Test
	public void settingsTabSwapsAPlayerOfTheList() throws Exception {
		ScoringActivity s = scoring(2, 1);
		s.tabHost.setCurrentTab(2);
		s.findViewById(ViewIds.Team1Text).performClick();
		EditPlayerListActivity edit = next(s, EditPlayerListActivity.class);
		edit.findViewById(ViewIds.ImageView3).performClick(); // Lions player 11
		edit.findViewById(ViewIds.saveButton).performClick();
		Intent swap = shadowOf(edit).getNextStartedActivity();
		SelectSwapPlayerActivity other = Robolectric.buildActivity(SelectSwapPlayerActivity.class, swap).setup().get();
		other.findViewById(ViewIds.ImageView1).performClick(); // Lions player 9, not in the squad
		other.findViewById(ViewIds.saveButton).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// The swap screen's result code is passed back without data, the way the edit screen would
		// receive it.
		shadowOf(edit).receiveResult(swap, shadowOf(other).getResultCode(), null);
		back(s, edit);
		List<String> names = new ArrayList<String>();
		for (Object p : s.teamOne.getPlayers()) names.add(((Player) p).getName());
		assertTrue(names.contains("Lions player 9"));
		assertFalse(names.contains("Lions player 11"));
		// the store's handle closed and opened again: swapping back still goes through
		Field handle = MatchDatabase.class.getDeclaredField("database");
		handle.setAccessible(true);
		((SQLiteDatabase) handle.get(null)).close();
		DataManager.loadStore(s);
		Player nine = (Player) s.teamOne.getPlayers().get(names.indexOf("Lions player 9"));
		DataManager.getStore().replacePlayerReferences(s.matchId, nine.getId(), player(lions, 2).getId(), "Lions player 11");
		assertTrue(DataManager.getStore().getMatchPlayers(s.matchId, lions.getId()).contains(player(lions, 2)));
	}

	/** Continue Match after the first innings, Back on its end-of-innings screen: no bowler is set while the players are edited. */
	@Test
	public void settingsTabEditsPlayersWhileNoBowlerIsSet() {
		balls(scoring(1, 1), 6, ViewIds.Button02);
		ScoringActivity s = resumeScoring();
		// RESULT_CANCELED stands for Back on the end-of-innings screen the resumed match opens,
		// which leaves no bowler chosen.
		shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		s.tabHost.setCurrentTab(2);
		s.findViewById(ViewIds.Team1Text).performClick();
		// An OK result from the player editor with no extras must be handled while no bowler is
		// set, and the screen returns to tab 0.
		shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
		assertEquals(0, s.tabHost.getCurrentTab());
	}

	private static void texts(View v, List<String> out) {
		// Collects texts depth first, each parent before its children, so the texts come out in
		// the order the views are laid out.
		if (v instanceof TextView) out.add(((TextView) v).getText().toString());
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
	}
}
