/*
 * Base class for Robolectric tests of the scoring app. Before each test it resets the app's static
 * store, and it offers helpers that build data and drive screens the way a user would. freshStart
 * clears singleton fields by reflection and reloads the store. team and scoringScreen write rows
 * straight through MatchDatabase, in the order the setup screens do. launcher, list, resume and
 * resumeScoring chain the menu, the match list and the activity result that leads back to the
 * screen where a match was left. resume calls list itself, which sets the listIntent and list
 * fields it then reads.
 */
package com.belratia.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.belratia.score.model.MatchPlayer;
import com.belratia.score.model.Player;
import com.belratia.score.model.TeamList;
import com.lanvenor.cricket.demo.SetupActivity1;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Every test starts with the store closed and the shared lists empty, as on a fresh start of the app:
 * the app keeps them in static fields, which outlive one Robolectric test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	private Intent listIntent;

	protected IncompleteMatchesActivity list;

	@Before
	public void freshStart() throws Exception {
		// Both MatchDatabase fields are cleared before the DataManager store, so nothing from the
		// previous test's database object survives into loadStore.
		clear(MatchDatabase.class, "instance");
		clear(MatchDatabase.class, "database");
		clear(DataManager.class, "store");
		// These are static lists filled from the store, so they are emptied here by hand.
		DataManager.teams.clear();
		DataManager.grounds.clear();
		DataManager.loadStore(RuntimeEnvironment.getApplication());
	}

	/**
	 * Nulls a static field by name, whatever its access. getDeclaredField throws if the field is
	 * renamed, so every test fails rather than running on stale state.
	 */
	private static void clear(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}

	/** A team with the given players, stored as the Teams screen stores them. */
	protected static long team(String name, int players) {
		// Players are named "<team> player 1" up to "<team> player n", and MatchListsTest.player
		// finds them by that suffix.
		long id = DataManager.getStore().insertTeam(name);
		for (int i = 1; i <= players; i++) {
			DataManager.getStore().insertPlayer(name + " player " + i, id);
		}
		// The cached team list is refilled after the inserts, so screens that read
		// DataManager.teams see the new team.
		DataManager.teams.clear();
		DataManager.teams.addAll(DataManager.getStore().getTeams());
		return id;
	}

	/**
	 * The scoring screen as the toss screen opens it: the match, the squads (the first {@code squad}
	 * players of each side), the toss (the first side bats) and both score rows are stored.
	 */
	protected static ScoringActivity scoringScreen(TeamList bat, TeamList bowl, int squad, int overs, int perBowler) {
		MatchDatabase db = DataManager.getStore();
		long match = db.insertMatch(bat.getId(), bowl.getId(), db.insertGround("Park"), 0L, "Park", bat.getId(), "Bat", overs, perBowler, "", "", "");
		Intent toss = new Intent(RuntimeEnvironment.getApplication(), ScoringActivity.class).putExtra("matchid", match);
		TeamList[] sides = { bat, bowl };
		for (int side = 0; side < 2; side++) {
			List<MatchPlayer> players = new ArrayList<MatchPlayer>();
			// subList(0, squad) takes the first squad players in the order getPlayers returns
			// them, and it throws if the team has fewer.
			for (Object p : db.getPlayers(sides[side].getId()).subList(0, squad)) {
				players.add(MatchPlayer.fromPlayer((Player) p));
				db.insertMatchPlayer(match, sides[side].getId(), ((Player) p).getId());
			}
			sides[side].setPlayers(players);
			// The sides go in as the extras Team1 and Team2, batting side first, each carrying
			// only its squad.
			toss.putExtra("Team" + (side + 1), sides[side]);
			db.insertScoreRow(match, sides[side].getId());
		}
		db.updateMatchToss(bat.getId(), bowl.getId(), match, bat.getId(), "Bat");
		// State 2 is what the tests store once the toss is made. A match left at state 1 resumes
		// into squad selection instead, as resumeBeforeTheTossGoesBackToSquadSelection shows.
		db.updateMatchCState(match, 2);
		ScoringActivity scoring = Robolectric.buildActivity(ScoringActivity.class, toss).setup().get();
		scoring.fieldView.requestRedraw(); // as the user's first touch: the help demo stays off
		return scoring;
	}

	/** Taps a launcher tile (1 Continue Match, 4 Publish) and opens the list it starts, at the given match. */
	protected IncompleteMatchesActivity list(SetupActivity1 menu, int tile, int position) {
		GridView grid = menu.findViewById(com.lanvenor.cricket.demo.R.id.gridview);
		// The tile index is passed as both position and id, so tile numbers follow the grid's
		// child order: 1 is Continue Match and 4 is Publish.
		grid.performItemClick(grid.getChildAt(tile), tile, tile);
		// The started intent is kept so resume can return the list's result to the launcher
		// against it.
		listIntent = shadowOf(menu).getNextStartedActivity();
		list = Robolectric.buildActivity(IncompleteMatchesActivity.class, listIntent).setup().get();
		// Idling after the selection lets work posted by the selection change run before the
		// caller reads the list.
		list.matchGallery.setSelection(position);
		ShadowLooper.idleMainLooper();
		return list;
	}

	protected static SetupActivity1 launcher() {
		SetupActivity1 menu = Robolectric.buildActivity(SetupActivity1.class).setup().get();
		// Lets any work the launcher posts during setup finish before a tile is tapped.
		ShadowLooper.idleMainLooper();
		return menu;
	}

	/** Continue Match, Select on the first match: the launcher reopens it where it was left. */
	protected Intent resume() {
		SetupActivity1 menu = launcher();
		list(menu, 1, 0);
		// Select should make the list finish with a result, and this is checked before the result
		// is passed on.
		shadowOf(list).clickMenuItem(ViewIds.selectItem);
		assertTrue(list.isFinishing());
		// Robolectric does not carry a result from one activity to another by itself. The list's
		// result intent is handed to the launcher here, and the launcher then starts the screen
		// for the chosen match.
		shadowOf(menu).receiveResult(listIntent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
		return shadowOf(menu).getNextStartedActivity();
	}

	protected ScoringActivity resumeScoring() {
		Intent scoring = resume();
		// Fails with the class name if the launcher chose another screen, such as squad selection
		// before the toss.
		assertEquals(ScoringActivity.class.getName(), scoring.getComponent().getClassName());
		return Robolectric.buildActivity(ScoringActivity.class, scoring).setup().get();
	}
}
