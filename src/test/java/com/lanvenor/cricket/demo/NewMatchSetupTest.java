/*
 * Checks what the menu's "New Match" tile does for each state of the stored setup data. With no
 * ground it shows an alert pointing at the Grounds icon. With a ground but one team it asks for
 * two teams. With a ground and two teams it opens StartMatch and shows no alert. A second test
 * feeds a RESULT_OK back from the Teams screen and checks that the menu then starts nothing.
 */
package com.lanvenor.cricket.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.GridView;

import com.belratia.score.AppTestBase;
import com.belratia.score.DataManager;
import com.belratia.score.StartMatch;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

public class NewMatchSetupTest extends AppTestBase {

	/** Taps the "New Match" tile and returns the alert it shows, or null. */
	private static AlertDialog tapNewMatch(SetupActivity1 menu) {
		// Without this reset, getLatestAlertDialog could return an alert from an earlier tap, so
		// the final null check would see the old two-teams alert instead.
		ShadowAlertDialog.reset();
		GridView grid = menu.findViewById(R.id.gridview);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		// Runs whatever the click posted to the main looper, so any dialog it shows exists before
		// it is read.
		ShadowLooper.idleMainLooper();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void teamsScreenClosingWithOkOpensNothing() {
		SetupActivity1 menu = launcher();
		GridView grid = menu.findViewById(R.id.gridview);
		// Position 2 is "Teams" in the tile order StartTest checks; its intent is then handed back
		// with RESULT_OK as if that screen had closed.
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		shadowOf(menu).receiveResult(shadowOf(menu).getNextStartedActivity(), Activity.RESULT_OK, null);
		// The result alone must not make the menu start another screen.
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void newMatchNamesTheMissingStep() {
		SetupActivity1 menu = Robolectric.buildActivity(SetupActivity1.class).setup().get();
		// Three seconds of main-looper time let the splash dismiss before any tile is tapped.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

		AlertDialog alert = tapNewMatch(menu);
		assertEquals("Initial Setup Required.!", shadowOf(alert).getTitle().toString());
		assertTrue(shadowOf(alert).getMessage().toString().contains("'Grounds' icon"));
		// While setup is incomplete the alert replaces navigation, so no activity may be started.
		assertNull(shadowOf(menu).getNextStartedActivity());
		// The neutral button must dismiss the alert.
		alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(alert.isShowing());

		// Once a ground is stored the ground check passes, so the next alert must be the
		// team-count one, with one team still short of two.
		DataManager.getStore().insertGround("Lords");
		team("Tigers", 0);
		alert = tapNewMatch(menu);
		assertTrue(shadowOf(alert).getMessage().toString().contains("A minimum of 2 teams is required."));
		assertNull(shadowOf(menu).getNextStartedActivity());

		team("Lions", 0);
		// With a ground and two teams the tap shows no alert and goes straight to StartMatch.
		assertNull(tapNewMatch(menu));
		assertEquals(StartMatch.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}
}
