package com.belratia.score;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every test starts with the store closed and the shared lists empty, as on a fresh start of the app:
 * the app keeps them in static fields, which outlive one Robolectric test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@Before
	public void freshStart() throws Exception {
		clear(MatchDatabase.class, "instance");
		clear(MatchDatabase.class, "database");
		clear(DataManager.class, "store");
		DataManager.teams.clear();
		DataManager.grounds.clear();
		DataManager.loadStore(RuntimeEnvironment.getApplication());
	}

	private static void clear(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}

	/** A team with the given players, stored as the Teams screen stores them. */
	protected static long team(String name, int players) {
		long id = DataManager.getStore().insertTeam(name);
		for (int i = 1; i <= players; i++) {
			DataManager.getStore().insertPlayer(name + " player " + i, id);
		}
		DataManager.teams.clear();
		DataManager.teams.addAll(DataManager.getStore().getTeams());
		return id;
	}
}
