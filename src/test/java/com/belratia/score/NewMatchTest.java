/*
 * Drives the new-match flow screen by screen under Robolectric: the team and ground chooser, the
 * match-details form, squad selection for both sides, the toss, and the first player picks on the
 * scoring screen. Each helper finishes one screen and returns the intent it started. startMatch
 * stores the teams and grounds and builds the chooser, newMatch presses Next on it, squads opens
 * that intent's screen and accepts its defaults, and toss does the same for squad selection. A
 * test can therefore begin at any later screen with default choices. The fields tigers and lions
 * hold the stored team ids that the assertions compare against.
 */
package com.belratia.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.belratia.score.components.NumberPicker;
import com.belratia.score.model.MatchInfo;
import com.belratia.score.model.MatchPlayer;
import com.belratia.score.model.TeamList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class NewMatchTest extends AppTestBase {

	/**
	 * Set only in startMatch from the ids team(...) returns, so every test that compares against
	 * them must build its screens through startMatch first.
	 */
	private long tigers, lions;

	private <T extends Activity> T open(Class<T> type, Intent intent) {
		// Fails early when a screen started something other than the expected class, before that
		// intent is used to build the activity.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup() runs create, start and resume, so the views exist and are laid out when the
		// caller reads them.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		// Idling lets posted work run before the caller asserts, such as dialogs shown or
		// activities started from the click handler.
		ShadowLooper.idleMainLooper();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The player pictures of a selection screen, in the order shown. */
	private static List<View> pictures(Activity screen) {
		// Walks the table row by row and left to right. The first cell of each row is read through
		// ImageView1 and any later cell through ImageView2, so list index i is the i-th player as
		// the screen orders them.
		List<View> pictures = new ArrayList<View>();
		ViewGroup table = screen.findViewById(ViewIds.TableLayout01);
		for (int i = 0; i < table.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) table.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++) {
				View cell = row.getChildAt(j);
				pictures.add(cell.findViewById(j == 0 ? ViewIds.ImageView1 : ViewIds.ImageView2));
			}
		}
		return pictures;
	}

	private static void tick(Activity screen, int count) {
		// Clicks the first count pictures in shown order. subList throws if count exceeds the
		// number of players shown, and the clicks do not idle the looper.
		for (View picture : pictures(screen).subList(0, count)) {
			picture.performClick();
		}
	}

	/** New Match with two teams of 12 (listed Tigers, Lions) and two grounds (Oval, Eden) stored. */
	private StartMatch startMatch() {
		// Teams and grounds are inserted in the reverse of the order the javadoc lists. The tests
		// depend on the listed order (spinner index 0 is Tigers, ground index 1 is Eden), not on
		// insertion order.
		lions = team("Lions", 12);
		tigers = team("Tigers", 12);
		DataManager.getStore().insertGround("Eden");
		DataManager.getStore().insertGround("Oval");
		// The ground list in DataManager is filled by hand from the store so the chooser's ground
		// spinner has entries when the activity is built.
		DataManager.grounds.addAll(DataManager.getStore().getGrounds());
		return Robolectric.buildActivity(StartMatch.class).setup().get();
	}

	/** Job 7 done with the teams and ground shown first. */
	private Intent newMatch() {
		// Nothing is selected here, so team 1 is Tigers and team 2 is Lions, which
		// matchDetailsAreStoredThenSquadsOpen confirms.
		StartMatch start = startMatch();
		click(start, ViewIds.nextButton);
		return shadowOf(start).getNextStartedActivity();
	}

	/** Job 8 done with the defaults. */
	private Intent squads() {
		// Pressing exportButton without edits stores the form's defaults, which are 20 overs and 5
		// per bowler.
		MatchInfoEntryActivity entry = open(MatchInfoEntryActivity.class, newMatch());
		click(entry, ViewIds.exportButton);
		return shadowOf(entry).getNextStartedActivity();
	}

	/** Job 9 done: the first 11 of each side. */
	private Intent toss() {
		PlayerSelectionActivity selection = open(PlayerSelectionActivity.class, squads());
		// The same selection screen serves both sides. After the first Continue it shows the
		// second team, so the pictures are re-read and the first 11 are ticked again.
		tick(selection, 11);
		click(selection, ViewIds.continueButton);
		tick(selection, 11);
		click(selection, ViewIds.continueButton);
		return shadowOf(selection).getNextStartedActivity();
	}

	@Test
	public void newMatchTakesTeamsGroundDateAndTime() {
		// Spinner index 1 for team 1 and index 0 for team 2 give Lions against Tigers, and ground
		// index 1 is Eden.
		StartMatch start = startMatch();
		((Spinner) start.findViewById(ViewIds.team1Spinner)).setSelection(1);
		((Spinner) start.findViewById(ViewIds.team2Spinner)).setSelection(0);
		((Spinner) start.findViewById(ViewIds.groundSpinner)).setSelection(1);
		click(start, ViewIds.dateButton);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(2024, Calendar.MAY, 4);
		// Pressing the positive button runs the dialog's set listener, which is what hands the
		// chosen value back to the screen.
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		click(start, ViewIds.timeButton);
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(14, 30);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		click(start, ViewIds.nextButton);

		Intent details = shadowOf(start).getNextStartedActivity();
		assertEquals(MatchInfoEntryActivity.class.getName(), details.getComponent().getClassName());
		assertEquals(lions, details.getLongExtra("team1id", 0));
		assertEquals(tigers, details.getLongExtra("team2id", 0));
		assertEquals("Eden", DataManager.grounds.get(1).getName());
		assertEquals(DataManager.grounds.get(1).getId(), details.getLongExtra("groundid", 0));
		Calendar when = Calendar.getInstance();
		// clear() zeroes seconds and milliseconds, so the expected millis match a date extra that
		// carries only date, hour and minute.
		when.clear();
		when.set(2024, Calendar.MAY, 4, 14, 30);
		assertEquals(when.getTimeInMillis(), details.getLongExtra("date", 0));
	}

	@Test
	public void sameTeamTwiceIsRefused() {
		// Team 1 keeps its default index 0, so setting team 2 to index 0 selects the same team on
		// both sides.
		StartMatch start = startMatch();
		((Spinner) start.findViewById(ViewIds.team2Spinner)).setSelection(0);
		click(start, ViewIds.nextButton);

		assertEquals("Both Team 1 and Team 2 cannot be same.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(start).getNextStartedActivity());
	}

	/** Next with no team stored, then with two teams but no ground: an alert, and nothing opens. */
	@Test
	public void nextWithoutTeamsOrWithoutGroundIsRefused() {
		// Runs twice. With teams at 0 the store is empty. With teams at 2 it holds two teams but
		// no ground, because DataManager's ground list is never filled here. Both cases must give
		// the same alert and start nothing.
		for (int teams = 0; teams <= 2; teams += 2) {
			if (teams > 0) {
				team("Lions", 0);
				team("Tigers", 0);
			}
			StartMatch start = Robolectric.buildActivity(StartMatch.class).setup().get();
			click(start, ViewIds.nextButton);
			assertEquals("A match needs two teams and a ground. Add them from the menu.",
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			assertNull(shadowOf(start).getNextStartedActivity());
		}
	}

	/** Manage Teams from the menu: New Match stays under it and lists the team added there. */
	@Test
	public void teamAddedFromTheMenuShowsOnReturn() {
		startMatch();
		// startMatch's own screen is discarded. A second chooser is built from a controller so its
		// lifecycle can be stepped by hand.
		ActivityController<StartMatch> controller = Robolectric.buildActivity(StartMatch.class).setup();
		shadowOf(controller.get()).clickMenuItem(ViewIds.manageteam);
		assertEquals(ManageTeamsActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
		// Pause and stop stand for the chooser being covered by Manage Teams. isFinishing staying
		// false shows it remains underneath rather than closing.
		controller.pause().stop();
		assertFalse(controller.get().isFinishing());
		team("Bears", 0);
		// Restarting and resuming must reload the teams from the store: two from startMatch plus
		// Bears gives a spinner count of 3.
		controller.restart().resume();
		assertEquals(3, ((Spinner) controller.get().findViewById(ViewIds.team2Spinner)).getCount());
	}

	@Test
	public void matchDetailsAreStoredThenSquadsOpen() {
		MatchInfoEntryActivity entry = open(MatchInfoEntryActivity.class, newMatch());
		NumberPicker overs = entry.findViewById(ViewIds.numberPicker1);
		NumberPicker bowlerOvers = entry.findViewById(ViewIds.numberPicker2);
		assertEquals(20, overs.getValue());
		assertEquals(5, bowlerOvers.getValue());
		// One press of "−" takes the per-bowler limit from 5 to 4, which the stored match then
		// shows.
		bowlerOvers.getChildAt(2).performClick(); // "−"
		((EditText) entry.findViewById(ViewIds.EditText06)).setText("Final");
		((EditText) entry.findViewById(ViewIds.EditText04)).setText("Dar");
		((EditText) entry.findViewById(ViewIds.EditText03)).setText("Bucknor");
		((EditText) entry.findViewById(ViewIds.EditText05)).setText("Sam");
		click(entry, ViewIds.exportButton);

		Intent squads = shadowOf(entry).getNextStartedActivity();
		assertEquals(PlayerSelectionActivity.class.getName(), squads.getComponent().getClassName());
		// The selection screen is opened with the new match's id as "matchid", and that id is used
		// to read back what the form stored.
		MatchInfo match = DataManager.getStore().getMatch(squads.getLongExtra("matchid", 0));
		assertEquals(tigers, match.getTeam1Id());
		assertEquals(lions, match.getTeam2Id());
		assertEquals(20, match.getOvers());
		assertEquals(4, match.getMaxOversPerBowler());
		assertEquals("Final", match.getTitle());
		assertEquals("Dar", match.getUmpire1());
		assertEquals("Bucknor", match.getUmpire2());
		assertEquals("Sam", match.getScorer());
	}

	/** A hold on "+" or "−" that the parent takes over (the gesture is cancelled) stops counting. */
	@Test
	public void cancelledHoldStopsCounting() {
		NumberPicker overs = open(MatchInfoEntryActivity.class, newMatch()).findViewById(ViewIds.numberPicker1);
		// button takes only the values 0 and 2, the "+" and "−" children. Each long press starts
		// repeating, the cancel stops it, and a second of looper time must still leave the value
		// at 20.
		for (int button = 0; button <= 2; button += 2) {
			View b = overs.getChildAt(button);
			b.performLongClick();
			b.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			assertEquals(20, overs.getValue());
		}
	}

	@Test
	public void elevenOfEachSideAreStoredThenTossOpens() {
		PlayerSelectionActivity selection = open(PlayerSelectionActivity.class, squads());
		assertEquals("Select 11 players for Tigers", text(selection, ViewIds.statusText));
		tick(selection, 11);
		assertEquals("11 players selected for Tigers", text(selection, ViewIds.statusText));
		click(selection, ViewIds.continueButton);
		assertEquals("Select playing 11 for Lions", text(selection, ViewIds.statusText));

		// The enter menu item opens a dialog that adds a player to the team being selected, here
		// Lions. That makes 13 pictures, with the new player last at index 12.
		shadowOf(selection).clickMenuItem(ViewIds.enter);
		Dialog add = ShadowDialog.getLatestDialog();
		((EditText) add.findViewById(ViewIds.playerEntryText)).setText("Newcomer");
		add.findViewById(ViewIds.addButton).performClick();
		List<View> shown = pictures(selection);
		assertEquals(13, shown.size());
		shown.get(12).performClick(); // the newcomer
		// Ticks indexes 0 to 9, so Lions field 10 of their listed players plus the newcomer.
		tick(selection, 10);
		click(selection, ViewIds.continueButton);

		Intent toss = shadowOf(selection).getNextStartedActivity();
		assertEquals(TossActivity.class.getName(), toss.getComponent().getClassName());
		long matchId = toss.getLongExtra("matchid", 0);
		assertEquals(11, DataManager.getStore().getMatchPlayers(matchId, tigers).size());
		List lionsSquad = DataManager.getStore().getMatchPlayers(matchId, lions);
		assertEquals(11, lionsSquad.size());
		assertTrue(lionsSquad.toString().contains("Newcomer"));
		assertEquals(11, ((TeamList) toss.getSerializableExtra("Team1")).getPlayers().size());
		// A setup stage of 1 marks squads stored. The toss raises it to 2 in
		// tossOpensScoringAndOpenersAndBowlerShowOnScoreboard.
		assertEquals(1, DataManager.getStore().getMatch(matchId).getSetupStage());
	}

	@Test
	public void continueNeedsExactlyElevenTicked() {
		PlayerSelectionActivity selection = open(PlayerSelectionActivity.class, squads());
		View next = selection.findViewById(ViewIds.continueButton);
		// The status line tells how many players are missing, and Continue stays disabled until
		// exactly 11 are ticked.
		tick(selection, 10);
		assertEquals("10 players selected. 1 more needed.", text(selection, ViewIds.statusText));
		assertFalse(next.isEnabled());
		pictures(selection).get(10).performClick();
		// Ticking indexes 10 and 11 makes 12, which is over the limit, so Continue is still
		// disabled.
		pictures(selection).get(11).performClick();
		assertEquals("12 players selected. Unselect 1 players.", text(selection, ViewIds.statusText));
		assertFalse(next.isEnabled());
		// Clicking a ticked picture unticks it, bringing the count back to exactly 11.
		pictures(selection).get(0).performClick();
		assertTrue(next.isEnabled());
	}

	@Test
	public void confirmWaitsForWinnerAndChoice() {
		TossActivity toss = open(TossActivity.class, toss());
		View confirm = toss.findViewById(ViewIds.Button05);
		assertFalse(confirm.isEnabled());
		// A decision alone does not enable Confirm. It also needs a toss winner, which the
		// following click supplies.
		click(toss, ViewIds.group2second); // Field
		assertFalse(confirm.isEnabled());
		click(toss, ViewIds.first);
		assertTrue(confirm.isEnabled());
	}

	@Test
	public void tossOpensScoringAndOpenersAndBowlerShowOnScoreboard() {
		TossActivity toss = open(TossActivity.class, toss());
		// The winner option shows the team name with its leading spaces exactly as the screen sets
		// it.
		assertEquals("    Lions", text(toss, ViewIds.second));
		click(toss, ViewIds.second);
		click(toss, ViewIds.group2first); // Bat
		click(toss, ViewIds.Button05);

		long matchId = toss.getIntent().getLongExtra("matchid", 0);
		MatchInfo match = DataManager.getStore().getMatch(matchId);
		assertEquals(lions, match.getTossWinnerId()); // toss winner
		assertEquals("Bat", match.getTossDecision());
		// Team 1 is rewritten to the side batting first. Lions won and chose to bat, so the order
		// moves from Tigers first to Lions first.
		assertEquals(lions, match.getTeam1Id()); // batting first
		assertEquals(2, match.getSetupStage());

		ScoringActivity scoring = open(ScoringActivity.class, shadowOf(toss).getNextStartedActivity());
		scoring.fieldView.requestRedraw(); // as a first touch of the field: no help demo
		assertEquals("Lions", ((TeamList) scoring.getIntent().getSerializableExtra("Team1")).getName());
		String[] titles = { "Select Batsman1", "Select Batsman2", "Select Bowler" };
		String[] picked = new String[3];
		// The scoring screen asks in turn for batsman 1, batsman 2 and the bowler. Each request is
		// opened as a selection screen, picture i is picked, and the result is handed back, which
		// triggers the next request.
		for (int i = 0; i < 3; i++) {
			Intent pick = shadowOf(scoring).getNextStartedActivity();
			SelectPlayerActivity select = open(SelectPlayerActivity.class, pick);
			assertEquals(titles[i], text(select, ViewIds.statusText));
			pictures(select).get(i).performClick();
			click(select, ViewIds.continueButton);
			Intent result = shadowOf(select).getResultIntent();
			picked[i] = ((MatchPlayer) result.getSerializableExtra("player")).getName();
			shadowOf(scoring).receiveResult(pick, Activity.RESULT_OK, result);
		}
		// Player names begin with their team's name, so the openers come from Lions and the bowler
		// from Tigers.
		assertTrue(picked[0].startsWith("Lions") && picked[2].startsWith("Tigers"));

		final StringBuilder drawn = new StringBuilder();
		// A Canvas subclass records every drawText string in draw order, so the scoreboard text
		// can be checked without reading pixels.
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				drawn.append(text).append('\n');
			}
		};
		scoring.fieldView.draw(canvas);
		// The striker's line, his runs-and-balls line and the non-striker's line must be drawn one
		// after another with nothing in between.
		assertTrue(drawn.toString(), drawn.toString().contains(picked[0] + "\n" + "0(0)   0x4,0x6\n" + picked[1] + "\n"));
		assertTrue(drawn.toString(), drawn.toString().contains("Bowler: " + picked[2] + "\n"));
	}
}
