/*
 * Exercises publishing a match and the login, register and password-reset screens against a local
 * stub server, including behaviour when the server is down. Before each test a ScoreServer is
 * started and the score.server system property is pointed at its base URL so the client code sends
 * requests there. After each test the server is stopped. The screens send requests on a worker
 * thread and handle the reply on the main looper. The helpers therefore type into the fields,
 * click, and then poll with await while idling the looper until the progress dialog closes.
 * Replies are read from the latest alert dialog, and close dismisses it through its neutral
 * button.
 */
package com.belratia.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.belratia.score.model.MatchInfo;
import com.belratia.score.net.ServerClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.ScoreServer;

public class PublishTest extends AppTestBase {

	private ScoreServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the server take any free port, which baseUrl then includes.
		server = new ScoreServer(0);
		System.setProperty("score.server", server.baseUrl());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Waits for a screen's worker thread, whose reply is handled on the main looper. */
	private static void await(BooleanSupplier done) throws InterruptedException {
		// Up to 400 polls of 25 ms, about ten seconds. Each pass idles the main looper so the
		// reply handler can run. The final assert makes a timeout fail the test.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(done.getAsBoolean());
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/**
	 * Each call returns the message of the most recently shown alert, so it must be called right
	 * after the action that shows it.
	 */
	private static String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static void close() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static PublishLoginActivity login(String email, String password) throws Exception {
		// A field check that fails shows its alert without a progress dialog, so await is used
		// only when the click created one.
		PublishLoginActivity login = open(PublishLoginActivity.class, null);
		type(login, ViewIds.txt_username, email);
		type(login, ViewIds.txt_password, password);
		login.findViewById(ViewIds.login_button).performClick();
		if (login.progressDialog != null) {
			await(() -> !login.progressDialog.isShowing());
		}
		return login;
	}

	private static PublishRegisterActivity register(String email, String password, String again) throws Exception {
		PublishRegisterActivity screen = open(PublishRegisterActivity.class, null);
		type(screen, ViewIds.txt_username, email);
		type(screen, ViewIds.txt_password, password);
		type(screen, ViewIds.txt_password1, again);
		screen.findViewById(ViewIds.login_button).performClick();
		if (screen.progressDialog != null) {
			await(() -> !screen.progressDialog.isShowing());
		}
		return screen;
	}

	private static PublishForgotActivity forgot(String email) throws Exception {
		PublishForgotActivity screen = open(PublishForgotActivity.class, null);
		type(screen, ViewIds.txt_username, email);
		screen.findViewById(ViewIds.reset_button).performClick();
		if (screen.progressDialog != null) {
			await(() -> !screen.progressDialog.isShowing());
		}
		return screen;
	}

	/** A finished match, stored through the calls the scoring screens use. */
	private static long completedMatch() {
		// Two teams of 11, a ground and a match where Home won the toss and bats, with 20 overs
		// and 4 per bowler. A score row for each side is added and the match is marked completed
		// so it can be published.
		long home = team("Home", 11), away = team("Away", 11);
		long ground = DataManager.getStore().insertGround("Oval");
		long match = DataManager.getStore().insertMatch(home, away, ground, System.currentTimeMillis(), "Oval", home, "Bat", 20, 4, "U1", "U2", "S");
		DataManager.getStore().insertScoreRow(match, home);
		DataManager.getStore().insertScoreRow(match, away);
		DataManager.getStore().markMatchCompleted(match);
		return match;
	}

	private static String minute() {
		// Minute precision lets the stored publish time be bracketed by readings taken just before
		// and just after the publish.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	@Test
	public void publishCompletedMatch() throws Exception {
		// The account is created directly through the client so the login that follows succeeds.
		new ServerClient().register("ann@example.com", "secret1");
		long match = completedMatch();
		IncompleteMatchesActivity list = list(launcher(), 4, 0);
		assertEquals("Not Published", list.publishStatus.getText().toString());
		assertTrue(shadowOf(list).getOptionsMenu().findItem(ViewIds.pubscorecard).isVisible());
		shadowOf(list).clickMenuItem(ViewIds.pubscorecard);

		Intent toLogin = shadowOf(list).getNextStartedActivity();
		PublishLoginActivity login = open(PublishLoginActivity.class, toLogin);
		type(login, ViewIds.txt_username, "ann@example.com");
		type(login, ViewIds.txt_password, "secret1");
		login.findViewById(ViewIds.login_button).performClick();
		// The login screen finishes only after the server accepts, and the stub's reply carries
		// the token "valid".
		await(login::isFinishing);
		assertEquals("valid", shadowOf(login).getResultIntent().getStringExtra("token"));

		String before = minute();
		// Handing the login result back to the list starts publishing, which shows the progress
		// dialog with the collecting message checked next.
		shadowOf(list).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		assertEquals("Collecting data to publish..", shadowOf(list.progressDialog).getMessage().toString());
		await(() -> !list.progressDialog.isShowing());
		String after = minute();

		MatchInfo stored = DataManager.getStore().getMatch(match);
		// The stub gives the first publication the id "1", and a publish state of 1 marks the
		// match as published.
		assertEquals("1", stored.getPublishId());
		assertEquals(1, stored.getPublishState());
		String published = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(stored.getPublishedDate());
		assertTrue(published, published.equals(before) || published.equals(after));
		assertTrue(list.publishStatus.getText().toString().startsWith("Published on " + stored.getPublishedDate() + " with ID 1."));
		// The stub records each request body in order. The match fields sit under the "match" key,
		// and the scorecard text includes the batting team names.
		JSONObject sent = server.publications.get(0).getJSONObject("match");
		assertEquals("Home", sent.getString("team1"));
		assertTrue(sent.getString("scorecard").contains("Away"));
	}

	@Test
	public void deniedPublishLeadsBackToLogin() throws Exception {
		completedMatch();
		IncompleteMatchesActivity list = list(launcher(), 4, 0);
		// Sets up the state publishing leaves behind by hand: a progress dialog, and the reply to
		// an empty JSON object, which the server refuses.
		list.progressDialog = ProgressDialog.show(list, null, "Collecting data to publish..", true);
		list.publishJson = ServerClient.postJson(server.baseUrl() + "/isk/publish", new JSONObject());
		// The handler runs directly with a null message, so it has to work from the list's
		// publishJson set above.
		new MatchResponseHandler(list).handleMessage(null);
		assertEquals("No match data in the request", alert());
		close();
		// Closing the refusal alert sends the user back to the login screen.
		assertEquals(PublishLoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void registerThenSameEmailIsDuplicate() throws Exception {
		PublishLoginActivity login = open(PublishLoginActivity.class, null);
		login.findViewById(ViewIds.registerLink).performClick();
		Intent toRegister = shadowOf(login).getNextStartedActivity();
		assertEquals(PublishRegisterActivity.class.getName(), toRegister.getComponent().getClassName());

		// The register helper builds its own screen. The intent from the link is only checked for
		// its target.
		PublishRegisterActivity screen = register("ann@example.com", "secret1", "secret1");
		assertEquals("Registration completed", alert());
		close();
		assertTrue(screen.isFinishing());
		assertTrue(login("ann@example.com", "secret1").isFinishing());

		// A second registration with the same email is refused, and the message suggests resetting
		// the password.
		register("ann@example.com", "other12", "other12");
		assertEquals("Email ann@example.com is already registered. Click on forgot password to reset password.", alert());

		// An email outside Latin-1 reaches the server as typed.
		new ServerClient().register("łukasz@example.com", "hasło12");
		assertEquals("Email łukasz@example.com is already registered", new ServerClient().register("łukasz@example.com", "hasło12").getString("message"));
	}

	@Test
	public void forgottenPassword() throws Exception {
		new ServerClient().register("ann@example.com", "secret1");
		PublishLoginActivity login = open(PublishLoginActivity.class, null);
		shadowOf(login).clickMenuItem(ViewIds.forgot);
		assertEquals(PublishForgotActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

		PublishForgotActivity screen = forgot("ann@example.com");
		assertEquals("Email with password reset information sent. Check your email.", alert());
		close();
		assertTrue(screen.isFinishing());

		// An unknown email keeps the reset screen open after its alert is closed, while a known
		// one finishes it.
		screen = forgot("bob@example.com");
		assertEquals("Email bob@example.com is not registered", alert());
		close();
		assertFalse(screen.isFinishing());
	}

	@Test
	public void loginChecksFieldsAndReply() throws Exception {
		new ServerClient().register("ann@example.com", "secret1");
		// A lone space counts as an empty email. The next cases cover a malformed email and an
		// empty password.
		login(" ", "secret1");
		assertEquals("Email id cannot be empty.", alert());
		login("ann.example.com", "secret1");
		assertEquals("Invalid email id.", alert());
		login("ann@example.com", " ");
		assertEquals("Password cannot be empty", alert());
		PublishLoginActivity denied = login("ann@example.com", "wrong");
		assertEquals("Invalid email or password", alert());
		close();
		// A refused login leaves the screen open so the user can try again.
		assertFalse(denied.isFinishing());
	}

	@Test
	public void registerAndResetCheckFields() throws Exception {
		// Checks made before any request: passwords that differ, a blank password, and one of four
		// characters, which is below the length the alert names.
		register("ann@example.com", "secret1", "secret2");
		assertEquals("Passwords don't match!", alert());
		register("ann@example.com", " ", " ");
		assertEquals("Password cannot be empty!", alert());
		register("ann@example.com", "abcd", "abcd");
		assertEquals("Password should be more than 5 characters!", alert());
		register("ann.example.com", "secret1", "secret1");
		assertEquals("Invalid email id. Please enter valid email id.", alert());
		// The reset screen reports a blank email with the short message and a malformed one with
		// the longer message.
		forgot(" ");
		assertEquals("Invalid email id.", alert());
		forgot("ann.example.com");
		assertEquals("Invalid email id. Please enter valid email id.", alert());
	}

	@Test
	public void noReplyFromServer() throws Exception {
		completedMatch();
		IncompleteMatchesActivity list = list(launcher(), 4, 0);
		// The list screen is opened before the server stops. From then on every request fails and
		// each screen shows its own failure alert.
		server.stop();
		login("ann@example.com", "secret1");
		assertEquals("No response from server. Please try again.", alert());
		register("ann@example.com", "secret1", "secret1");
		assertEquals("Registration failed. Please try again.", alert());
		forgot("ann@example.com");
		assertEquals("Reset request failed. Please try again.", alert());

		shadowOf(list).clickMenuItem(ViewIds.pubscorecard);
		// A token is handed back directly in place of a real login, so the publish request is what
		// meets the stopped server.
		shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("token", "valid"));
		await(() -> !list.progressDialog.isShowing());
		assertEquals("No response from server. Please try again.", alert());
	}
}
