/*
 * Robolectric tests for managing grounds, teams and players the way a user reaches them. fromMenu
 * builds the launcher, taps a grid tile and builds the screen from the intent that tile launched.
 * Each step uses the shared dialogs, list taps and long-press context menus. The store,
 * DataManager's cached lists and the list adapter are then compared by the records' toString
 * names. Further tests cover the contacts import through a fake contacts provider, the two
 * database helpers opening the same file at different versions, and inserts through the app's
 * content provider.
 */
package com.belratia.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.belratia.score.model.Ground;
import com.belratia.score.model.TeamList;
import com.lanvenor.cricket.demo.SetupActivity1;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class TeamsGroundsPlayersTest extends AppTestBase {

	/** Types a name into the showing dialog's field and presses its button. */
	private static void enter(int field, String name, int button) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Fails at once if the expected dialog did not open, instead of typing into a closed one.
		assertTrue(dialog.isShowing());
		((EditText) dialog.findViewById(field)).setText(name);
		dialog.findViewById(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Long-presses row {@code row} and picks {@code item} (0 Edit, 1 Delete) from the context menu. */
	private static void longPress(ListActivity list, int row, int item) {
		ListView view = list.getListView();
		// The list has no child views until it is populated, so without this getChildAt would
		// return null.
		shadowOf(view).populateItems();
		view.getChildAt(row).performLongClick();
		ShadowLooper.idleMainLooper();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		ShadowLooper.idleMainLooper();
	}

	private static String row(ListActivity list, int row) {
		return list.getListAdapter().getItem(row).toString();
	}

	/**
	 * Records are compared by toString, which keeps the checks independent of each model class's
	 * equals.
	 */
	private static List<String> names(List<?> records) {
		List<String> names = new ArrayList<String>();
		for (Object record : records) {
			names.add(record.toString());
		}
		return names;
	}

	/** Taps a tile of the launcher's menu and starts the screen it opens. */
	private static <T extends Activity> T fromMenu(int tile, Class<T> screen) {
		SetupActivity1 menu = Robolectric.buildActivity(SetupActivity1.class).setup().get();
		GridView grid = menu.findViewById(com.lanvenor.cricket.demo.R.id.gridview);
		// The tile index also serves as the item id; the tests use tile 3 for grounds and tile 2
		// for teams.
		grid.performItemClick(grid.getChildAt(tile), tile, tile);
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void groundsAddRenameDelete() {
		// The add dialog is already showing when the screen first opens, so enter can type into it
		// straight away.
		ManageGroundsActivity grounds = fromMenu(3, ManageGroundsActivity.class);
		enter(ViewIds.teamEntryText, "Lords", ViewIds.addButton);
		assertEquals("Lords", row(grounds, 0));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		shadowOf(grounds).clickMenuItem(ViewIds.add);
		enter(ViewIds.teamEntryText, "Eden", ViewIds.addButton);
		// DataManager.grounds must stay in step with the store after each add.
		assertEquals(names(DataManager.getStore().getGrounds()), names(DataManager.grounds));
		assertEquals(2, grounds.getListAdapter().getCount());

		// A plain tap on a row opens the edit dialog, filled in with that row's name.
		shadowOf(grounds.getListView()).performItemClick(0);
		ShadowLooper.idleMainLooper();
		Dialog edit = ShadowDialog.getLatestDialog();
		assertEquals(row(grounds, 0), ((EditText) edit.findViewById(ViewIds.teamEditText)).getText().toString());
		enter(ViewIds.teamEditText, "Oval", ViewIds.editOkButton);
		longPress(grounds, 1, 0);
		enter(ViewIds.teamEditText, "MCG", ViewIds.editOkButton);
		assertEquals("[Oval, MCG]", names(DataManager.getStore().getGrounds()).toString());

		// Deleting row 0 removes Oval from the store, and the adapter drops the row as well.
		longPress(grounds, 0, 1);
		assertEquals("[MCG]", names(DataManager.getStore().getGrounds()).toString());
		assertEquals(1, grounds.getListAdapter().getCount());
		assertEquals("MCG", row(grounds, 0));
	}

	@Test
	public void teamsAddRenameDelete() {
		ManageTeamsActivity teams = fromMenu(2, ManageTeamsActivity.class);
		enter(ViewIds.teamEntryText, "Tigers", ViewIds.addButton);
		shadowOf(teams).clickMenuItem(ViewIds.add);
		enter(ViewIds.teamEntryText, "Lions", ViewIds.addButton);
		// The cached team list keeps insertion order.
		assertEquals("[Tigers, Lions]", names(DataManager.teams).toString());

		longPress(teams, 1, 0);
		assertEquals("Lions", ((EditText) ShadowDialog.getLatestDialog().findViewById(ViewIds.teamEditText)).getText().toString());
		enter(ViewIds.teamEditText, "Bears", ViewIds.editOkButton);
		assertEquals("[Tigers, Bears]", names(DataManager.getStore().getTeams()).toString());
		longPress(teams, 0, 1);
		assertEquals("[Bears]", names(DataManager.getStore().getTeams()).toString());
		assertEquals(1, teams.getListAdapter().getCount());
		assertEquals("Bears", row(teams, 0));
	}

	/** Opens the players of the first team listed on the Teams screen, as a tap on it does. */
	private static ManagePlayersActivity openPlayers() {
		ManageTeamsActivity teams = fromMenu(2, ManageTeamsActivity.class);
		// Tapping a team row launches the players screen for that team.
		shadowOf(teams.getListView()).performItemClick(0);
		Intent intent = shadowOf(teams).getNextStartedActivity();
		assertEquals(ManagePlayersActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(ManagePlayersActivity.class, intent).setup().get();
	}

	@Test
	public void playersAddKeepOpenRenameDelete() {
		// id is used later to read this team's players straight from the store.
		long id = team("Tigers", 0);
		ManagePlayersActivity players = openPlayers();
		Dialog add = ShadowDialog.getLatestDialog();
		((CheckBox) add.findViewById(ViewIds.keepopenCheck)).setChecked(true);
		enter(ViewIds.playerEntryText, "Ann", ViewIds.addButton);
		enter(ViewIds.playerEntryText, "Bob", ViewIds.addButton);
		assertTrue(add.isShowing());
		((CheckBox) add.findViewById(ViewIds.keepopenCheck)).setChecked(false);
		enter(ViewIds.playerEntryText, "Cat", ViewIds.addButton);
		assertFalse(add.isShowing());
		assertEquals(3, players.getListAdapter().getCount());

		shadowOf(players.getListView()).performItemClick(0);
		ShadowLooper.idleMainLooper();
		String old = row(players, 0);
		assertEquals(old, ((EditText) ShadowDialog.getLatestDialog().findViewById(ViewIds.teamEditText)).getText().toString());
		enter(ViewIds.teamEditText, "Dan", ViewIds.editOkButton);
		// Deletes the second row, so the store holds two names: "Dan" and the one untouched
		// player.
		longPress(players, 1, 1);
		List<String> stored = names(DataManager.getStore().getPlayers(id));
		assertEquals(2, stored.size());
		assertTrue(stored.contains("Dan"));
		assertFalse(stored.contains(old));
		// The screen's in-memory list must match the store after the edits.
		assertEquals(stored, names(players.players));
	}

	/** The phone's contacts, as the contacts provider serves them. */
	public static class PhoneContacts extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { ContactsContract.Contacts.DISPLAY_NAME });
			for (String name : new String[] { "Ann Lee", "Bo Chan", "Cy Ray" }) {
				cursor.addRow(new Object[] { name });
			}
			return cursor;
		}

		@Override
		public boolean onCreate() { return true; }
		@Override
		public String getType(Uri uri) { return null; }
		@Override
		public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Test
	public void playersImportedFromTickedContacts() throws Exception {
		// Registering under the contacts authority routes the contacts screen's queries to
		// PhoneContacts.
		Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
		long id = team("Tigers", 1);
		ManagePlayersActivity players = openPlayers();
		shadowOf(players).clickMenuItem(ViewIds.addcontact);
		Intent pick = shadowOf(players).getNextStartedActivityForResult().intent;
		assertEquals(ContactReadActivity.class.getName(), pick.getComponent().getClassName());
		ContactReadActivity contacts = Robolectric.buildActivity(ContactReadActivity.class, pick).setup().get();
		// Polls up to 200 times, 10 ms apart, idling the main looper each time, until the adapter
		// has rows, so loading that finishes later is still seen.
		for (int i = 0; i < 200 && contacts.adapter.getCount() == 0; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		ListView list = contacts.findViewById(ViewIds.widget);
		shadowOf(list).populateItems();
		assertEquals(3, list.getChildCount());
		assertEquals("Ann Lee", ((CheckBox) list.getChildAt(0)).getText().toString());
		// Ticks rows 0 and 2, that is Ann Lee and Cy Ray.
		list.getChildAt(0).performClick();
		list.getChildAt(2).performClick();
		contacts.findViewById(ViewIds.enterButton).performClick();
		assertTrue(contacts.isFinishing());

		shadowOf(players).receiveResult(pick, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
		List<String> stored = names(DataManager.getStore().getPlayers(id));
		// The team's one existing player plus the two ticked contacts make 3.
		assertEquals(3, stored.size());
		assertTrue(stored.containsAll(java.util.Arrays.asList("Ann Lee", "Cy Ray")));
		assertEquals(stored, names(players.players));
	}

	/** A file left at version 1 opens through the provider's version-2 helper, and then through the store's. */
	@Test
	public void bothHelpersOpenTheStoresFile() {
		Application app = RuntimeEnvironment.getApplication();
		// setVersion writes the file's SQLite user_version, so the next helper to open the file
		// sees version 1 and runs its upgrade.
		new ScoreDatabaseHelper(app).getWritableDatabase().setVersion(1);
		new ScoreDatabaseUpgradeHelper(app).getWritableDatabase();
		assertEquals(2, new ScoreDatabaseHelper(app).getReadableDatabase().getVersion());
	}

	@Test
	public void groundInsertedThroughProviderIsListed() {
		// Registers the app's provider under its authority, so resolver calls below reach it.
		Robolectric.setupContentProvider(DataProvider.class, "com.belratia.score");
		ContentValues values = new ContentValues();
		values.put("name", "Wankhede");
		Uri row = RuntimeEnvironment.getApplication().getContentResolver().insert(Ground.CONTENT_URI, values);
		// A successful insert returns the ground's URI followed by a slash and a further segment.
		assertTrue(row.toString().startsWith(Ground.CONTENT_URI + "/"));

		assertEquals("[Wankhede]", names(DataManager.getStore().getGrounds()).toString());
		ManageGroundsActivity grounds = fromMenu(3, ManageGroundsActivity.class);
		assertEquals(1, grounds.getListAdapter().getCount());
		assertEquals("Wankhede", row(grounds, 0));
		// The provider has to be exported in the manifest.
		assertTrue(RuntimeEnvironment.getApplication().getPackageManager()
				.resolveContentProvider("com.belratia.score", 0).exported);

		// Only grounds take inserts: a team sent the same way is refused and not stored.
		try {
			RuntimeEnvironment.getApplication().getContentResolver().insert(TeamList.contentUri, values);
			// fail throws an AssertionError, which the catch below does not take, so the test
			// fails unless the insert is refused.
			fail();
		} catch (IllegalArgumentException refused) {
		}
		assertEquals(0, DataManager.getStore().getTeams().size());
	}
}
