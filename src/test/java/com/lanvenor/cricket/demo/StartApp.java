/*
 * main starts a ScoreServer on port 0, so the system picks a free port, and publishes its base URL
 * in the score.server system property. It then runs this class through JUnitCore so Robolectric
 * can build the app in the same JVM. The test asks the package manager for the launch intent
 * instead of naming an activity. It takes the splash dialog before any idling and the menu after
 * three seconds. show prints each tree through print and renders it to a PNG.
 */
package com.lanvenor.cricket.demo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.ScoreServer;

/**
 * The start command: starts the stand-in publishing server, then the manifest's launcher activity under
 * Robolectric; prints the view tree of the splash and of the menu and writes PNGs of both to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	public static void main(String[] args) throws Exception {
		ScoreServer server = new ScoreServer(0);
		// System properties are JVM-wide, so code that Robolectric loads in its own class loader
		// still sees the server's real port.
		System.setProperty("score.server", server.baseUrl());
		System.out.println("Stand-in publishing server on " + server.baseUrl());
		Result result = JUnitCore.runClasses(StartApp.class);
		result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
		// stop(0) shuts the server down without waiting for exchanges still in progress; it must
		// come before System.exit, which never returns.
		server.stop();
		// Exit code 1 on any failure, so a calling script can tell a failed run from a good one.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
		// and this line would then throw NullPointerException.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// Read right after setup, while the splash is still the latest dialog; if no dialog was
		// shown, splash is null and the next line throws.
		Dialog splash = ShadowDialog.getLatestDialog();
		System.out.println("== " + launcher.getName() + ": splash showing " + splash.isShowing());
		show(splash.getWindow().getDecorView(), "target/screen-splash.png");
		// Moves the paused main looper's clock forward, so work posted with a delay of up to three
		// seconds, such as the splash's dismissal, runs now.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		System.out.println("== after 3 s: splash showing " + splash.isShowing());
		show(activity.getWindow().getDecorView(), "target/screen-menu.png");
	}

	private static void show(View root, String png) throws Exception {
		print(root, "");
		// A view that was never laid out has a width or height of 0, and createBitmap throws on a
		// zero size, so each side is at least 1 pixel.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and FileOutputStream throws
		// FileNotFoundException if target/ does not exist there.
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote " + png);
	}

	private static void print(View view, String indent) {
		String id = "";
		try {
			// Resources.NotFoundException is a RuntimeException, so the catch below covers ids
			// that are not in the resources.
			id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
		} catch (RuntimeException noName) {
			// a view without an id, or with one set in code
		}
		// Buttons and EditTexts extend TextView, so their text is printed as well.
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Each child prints two spaces deeper than its parent, so the output nests like
				// the view tree.
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
