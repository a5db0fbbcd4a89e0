/*
 * Runs the menu activity under Robolectric and checks four things. The splash shows on start and
 * is gone after three seconds. The grid lists six tiles in a fixed order. The Instructions tile
 * opens InstructionsActivity, whose WebView loads the bundled help page. DataManager starts the
 * menu exactly once. start() idles the main looper without moving its clock, so only work already
 * due runs and the splash's delayed dismissal stays pending for a test to observe.
 */
package com.lanvenor.cricket.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.belratia.score.AppTestBase;
import com.belratia.score.DataManager;
import com.belratia.score.InstructionsActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class StartTest extends AppTestBase {

	private SetupActivity1 start() {
		SetupActivity1 menu = Robolectric.buildActivity(SetupActivity1.class).setup().get();
		ShadowLooper.idleMainLooper();
		return menu;
	}

	@Test
	public void splashThenSixTiles() {
		SetupActivity1 menu = start();
		// Right after start the latest dialog is taken to be the splash.
		Dialog splash = ShadowDialog.getLatestDialog();
		assertTrue(splash.isShowing());
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertFalse(splash.isShowing());

		GridView grid = menu.findViewById(R.id.gridview);
		String[] tiles = { "New Match", "Continue Match", "Teams", "Grounds", "Publish", "Instructions" };
		// A GridView creates child views only for the items it shows, so all six tiles must fit on
		// Robolectric's screen for this count to hold.
		assertEquals(tiles.length, grid.getChildCount());
		for (int i = 0; i < tiles.length; i++) {
			// The order matters beyond this test: other tests tap tiles by position (0 New Match,
			// 2 Teams, 5 Instructions).
			assertEquals(tiles[i], ((TextView) grid.getChildAt(i).findViewById(R.id.textview)).getText().toString());
		}
	}

	/** With a ground and no team stored, the older start screen opens this menu once. */
	@Test
	public void dataManagerOpensTheMenuOnce() {
		DataManager.getStore().insertGround("Lords");
		DataManager manager = Robolectric.buildActivity(DataManager.class).setup().get();
		assertEquals(SetupActivity1.class.getName(), shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
		// getNextStartedActivity removes each intent it returns, so a null second call proves the
		// menu was started only once.
		assertNull(shadowOf(manager).getNextStartedActivity());
	}

	@Test
	public void instructionsTileOpensHelpPage() throws Exception {
		SetupActivity1 menu = start();
		GridView grid = menu.findViewById(R.id.gridview);
		grid.performItemClick(grid.getChildAt(5), 5, 5);
		Intent help = shadowOf(menu).getNextStartedActivity();
		assertEquals(InstructionsActivity.class.getName(), help.getComponent().getClassName());

		// The captured intent is reused, so the page starts with whatever extras the menu put in
		// it.
		InstructionsActivity page = Robolectric.buildActivity(InstructionsActivity.class, help).setup().get();
		WebView web = page.findViewById(com.belratia.score.ViewIds.webView1);
		// Robolectric's WebView renders nothing and only records the URL it was given, so the
		// asset's presence is checked on the next line.
		assertEquals("file:///android_asset/UI/help.html", shadowOf(web).getLastLoadedUrl());
		// open throws IOException for a missing asset, and available() > 0 shows it is not empty.
		assertTrue(page.getAssets().open("UI/help.html").available() > 0);
	}
}
