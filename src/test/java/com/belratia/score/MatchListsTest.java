/*
 * Robolectric tests of the match lists reached from the launcher's Continue Match and Publish
 * tiles, and of the screens they lead to: resumed scoring, the score chart, the scorecard and its
 * sharing, PDF and HTML export, publish status and deletion. Fixtures write a Lions v Tigers match
 * straight into the store with the same MatchDatabase calls the app's screens make, so each screen
 * reads the rows it would find after real play. scored builds a fixed pair of innings whose totals
 * are checked across every view, and completed marks it finished so the Publish tile lists it.
 */
package com.belratia.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.UserHandle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.belratia.score.graphics.BatsmanRow;
import com.belratia.score.graphics.BowlerRow;
import com.belratia.score.graphics.MatchDetailsView;
import com.belratia.score.model.Player;
import com.belratia.score.model.TeamList;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.achartengine.model.XYSeries;
import org.achartengine.model.XYValueSeries;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class MatchListsTest extends AppTestBase {

	private long lions, tigers;

	private static MatchDatabase db() {
		return DataManager.getStore();
	}

	/**
	 * endsWith on " player n" keeps n = 1 from matching "player 11". An unknown number fails the
	 * test with an AssertionError.
	 */
	private static long player(long team, int n) {
		for (Object p : db().getPlayers(team))
			if (((Player) p).getName().endsWith(" player " + n)) return ((Player) p).getId();
		throw new AssertionError(n);
	}

	/** Lions v Tigers at the Oval, 2 overs: squads picked and the toss screen opened, stored as the setup screens store it. */
	private long match() {
		// team() adds new team rows on every call, so each match() call gets its own Lions and
		// Tigers, and the fields hold the latest ids.
		lions = team("Lions", 11);
		tigers = team("Tigers", 11);
		// The fixed time 1700000000000L is the match date that failedPdfExportOffersNothing
		// formats into the export file name. The umpires and scorer appear on the scorecard as
		// "Umpires: Dar,Taufel Scorer: Kim".
		long m = db().insertMatch(lions, tigers, db().insertGround("Oval"), 1700000000000L, "Final", 0, "", 2, 1, "Dar", "Taufel", "Kim");
		for (int i = 1; i <= 11; i++) {
			db().insertMatchPlayer(m, lions, player(lions, i));
			db().insertMatchPlayer(m, tigers, player(tigers, i));
		}
		// State 1 plus score rows for both sides is a match whose squads are picked but not yet
		// tossed.
		db().updateMatchCState(m, 1);
		db().insertScoreRow(m, lions);
		db().insertScoreRow(m, tigers);
		return m;
	}

	/** A batsman walks in, as ScoringActivity stores him. */
	private static void in(long m, long batsman, int order) {
		// Same call out() uses for a dismissal, here with the order set, zero runs and balls,
		// status Not Out, and -1 where the bowler goes.
		db().updateMatchPlayerStats(order, 0, 0, "Not Out", -1, 0, 0, m, batsman, 0);
	}

	/** One delivery, as ScoreboardPath stores it. */
	private static void ball(long m, long team, long bowler, long batsman, String over, int runs, String extra, int extraRun) {
		// The flag passed as extra == null is true only for a ball with no extra, such as the wide
		// in scored(), which shares the over label 0.2 with the ball before it. The score row then
		// gets runs plus extra runs.
		db().insertBall(m, bowler, batsman, over, runs, 0, 0, extra, extraRun, 0, 0, 0, 0, extra == null, 0, 0);
		db().updateScore(runs + extraRun, over, m, team);
	}

	/** The first wicket, bowled, as ScoreboardPath, BatsmanOutActivity and ScoringActivity.handleDismissal store it. */
	private static void out(long m, long team, long bowler, long batsman, String over, int order, int runs, int balls, int score) {
		db().insertBall(m, bowler, batsman, over, 0, 0, 1, null, 0, 0, 0, 0, 0, true, 0, 0);
		db().updateScore(0, over, m, team);
		// aWicketBallsRunsCountInTheOverByOverRows makes this same call for a second wicket and
		// then sees 7/2, so the call adds to the wicket count rather than setting it.
		db().updateScoreCounter(1, 0, m, team);
		db().updateMatchPlayerStats(order, runs, balls, "Bowled", bowler, 0, 0, m, batsman, -1);
		// The score at the fall comes from the caller, not from the row: 6 for Lions, from 4 + 1 +
		// 1 wide + 0.
		db().insertFallOfWicket(m, team, 1, score, over, batsman, db().getPlayer(batsman).getName());
	}

	/**
	 * Lions win the toss and bat: 15/1 in 1.2 overs (a four, a wide, player 2 bowled at 6 in 0.4, a six);
	 * with innings2 Tigers reply 6/1 in 0.3 overs (player 1 bowled at 2 in 0.2).
	 */
	private long scored(boolean innings2) {
		// Traced totals: 6 when player 2 falls at 0.4, then 6 + 1 = 13 at the end of over 1, then
		// 2 + 0 = 15 at 1.2. Player 1 has 5 off 2 balls; player 3 has 9 off 4 (6, 1, 2, 0); the
		// wide is not counted as a ball faced.
		long m = match();
		db().updateMatchToss(lions, tigers, m, lions, "Bat");
		db().updateMatchCState(m, 2);
		long t11 = player(tigers, 11), l1 = player(lions, 1), l2 = player(lions, 2), l3 = player(lions, 3);
		in(m, l1, 1);
		in(m, l2, 2);
		ball(m, lions, t11, l1, "0.1", 4, null, 0);
		ball(m, lions, t11, l1, "0.2", 1, null, 0);
		ball(m, lions, t11, l2, "0.2", 0, "Wide", 1);
		ball(m, lions, t11, l2, "0.3", 0, null, 0);
		out(m, lions, t11, l2, "0.4", 2, 0, 2, 6);
		in(m, l3, 3);
		ball(m, lions, t11, l3, "0.5", 6, null, 0);
		// The over ends on the label "1", not "0.6", and the next bowler starts at 1.1.
		ball(m, lions, t11, l3, "1", 1, null, 0);
		ball(m, lions, player(tigers, 10), l3, "1.1", 2, null, 0);
		ball(m, lions, player(tigers, 10), l3, "1.2", 0, null, 0);
		if (innings2) {
			// Moves the match to the second innings before Tigers' balls are stored. Tigers then
			// reach 2 + 0 + 4 = 6 for 1, chasing 16.
			db().setInnings(m, 1);
			long l11 = player(lions, 11), t1 = player(tigers, 1);
			in(m, t1, 1);
			in(m, player(tigers, 2), 2);
			ball(m, tigers, l11, t1, "0.1", 2, null, 0);
			out(m, tigers, l11, t1, "0.2", 1, 2, 2, 2);
			in(m, player(tigers, 3), 3);
			ball(m, tigers, l11, player(tigers, 3), "0.3", 4, null, 0);
		}
		return m;
	}

	private long completed() {
		long m = scored(true);
		// Publish lists completed matches, as
		// publishTileListsCompletedMatchesWithTheirPublishStatus shows.
		db().setInnings(m, 2);
		db().markMatchCompleted(m);
		return m;
	}

	/**
	 * getDeclaredField looks only at the object's own class, not its superclasses, so the name
	 * must be declared on that exact class.
	 */
	private static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	private static void assertContains(String text, String... parts) {
		// A missing part fails with both that part and the whole text in the message.
		for (String part : parts)
			assertTrue(part + " in " + text, text.contains(part));
	}

	/** The texts shown under a view, in order. */
	private static String texts(View view) {
		// Recurses depth first, adding each TextView's text followed by "|", so the layout's child
		// order becomes the string's order. Views that are neither TextView nor ViewGroup add
		// nothing.
		if (view instanceof TextView) return ((TextView) view).getText() + "|";
		StringBuilder texts = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			texts.append(texts(((ViewGroup) view).getChildAt(i)));
		return texts.toString();
	}

	private static String batsman(BatsmanRow b) {
		// Gives "name runs(balls)", for example "Lions player 3 9(4)".
		return b.getName() + " " + b.getScore() + "(" + b.getBallCount() + ")";
	}

	@Test
	public void scoreChartFromTheScoringMenu() {
		scored(true);
		ScoringActivity scoring = resumeScoring();
		shadowOf(scoring).clickMenuItem(ViewIds.scorechart);
		// The graph screen is built from the intent the scoring menu started.
		GraphActivity graph = Robolectric.buildActivity(GraphActivity.class, shadowOf(scoring).getNextStartedActivity()).setup().get();

		// wickets of Tigers, wickets of Lions, then runs at the start of each over and at the end
		XYValueSeries tigersOut = (XYValueSeries) graph.chartData.series.get(0), lionsOut = (XYValueSeries) graph.chartData.series.get(1);
		XYSeries lionsRuns = graph.chartData.series.get(2), tigersRuns = graph.chartData.series.get(3);
		assertEquals("Lions", lionsRuns.title);
		// The runs line has one point per over boundary: 0 at the start, 13 after over 1, and 15
		// at the end of the unfinished second over, plotted at x 2.
		assertEquals(Arrays.asList(0.0, 1.0, 2.0), lionsRuns.x);
		assertEquals(Arrays.asList(0.0, 13.0, 15.0), lionsRuns.y);
		assertEquals(Arrays.asList(0.0, 6.0), tigersRuns.y);
		// Each side's first wicket point sits at the over label and score of the fall: 0.4 and 6
		// for Lions, 0.2 and 2 for Tigers.
		assertEquals(Arrays.asList(0.4, 1000.0), lionsOut.x);
		assertEquals(Arrays.asList(6.0, 1000.0), lionsOut.y);
		assertEquals(Arrays.asList(0.2, 1000.0), tigersOut.x);
		assertEquals(Arrays.asList(2.0, 1000.0), tigersOut.y);
	}

	/** Robolectric's package manager lacks the monitor the share provider registers on SDK 35. */
	@Implements(className = "com.android.internal.content.PackageMonitor", isInAndroidSdk = false)
	public static class NoPackageMonitor {
		@Implementation
		protected void register(Context context, UserHandle user, Handler handler) {
		}
	}

	@Test
	@Config(shadows = NoPackageMonitor.class)
	public void scorecardOfACompletedMatchAndShare() throws Exception {
		// The match must be completed, because the Publish tile lists only those.
		completed();
		IncompleteMatchesActivity list = list(launcher(), 4, 0);
		shadowOf(list).clickMenuItem(ViewIds.scoresheetItem);
		ScorecardActivity card = Robolectric.buildActivity(ScorecardActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		// The HTML is taken from what the WebView last loaded.
		String html = shadowOf((WebView) card.findViewById(ViewIds.webView1)).getLastLoadData().data;
		// Tags become spaces and whitespace collapses, so cells read as words. For example, "Lions
		// player 1 Not Out 5 2 1 0 250.00" is 5 runs off 2 balls, one four, no six, and a strike
		// rate of 5/2 × 100 = 250.00.
		assertContains(html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " "), "Lions vs Tigers", "Umpires: Dar,Taufel Scorer: Kim",
				"Lions 2 overs maximum", "Lions player 1 Not Out 5 2 1 0 250.00", "Lions player 2 b Tigers player 11 0 2 0 0 .00",
				"Lions player 3 Not Out 9 4 0 1 225.00", "Total Extras: 1 wd,0 nb,0 byes 15/1 in 1.2 overs",
				"Runs 6 Batsman Lions player 2 Over 0.4 Partnership 6", "Tigers player 11 1.0 0 12 1 12.00 1wd",
				"Tigers player 10 0.2 0 2 0 6.00", "1 13/1 13 Tigers player 11 4,1,1wd,0,w,6,1 1.2 15/1 2 Tigers player 10 2,0",
				"Tigers player 1 b Lions player 11 2 2 0 0 100.00", "Tigers player 3 Not Out 4 1 1 0 400.00",
				"Total Extras: 0 wd,0 nb,0 byes 6/1 in 0.3 overs", "Runs 2 Batsman Tigers player 1 Over 0.2 Partnership 2",
				"Lions player 11 0.3 0 6 1 12.00", "0.3 6/1 6 Lions player 11 2,w,4");

		shadowOf(card).clickMenuItem(ViewIds.shareButton);
		// The share goes through a chooser, so the send intent is the one wrapped in EXTRA_INTENT,
		// and its stream URI's path names the written file.
		Intent send = shadowOf(card).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		File sheet = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertEquals(html, new String(Files.readAllBytes(sheet.toPath()), "UTF-8"));
	}

	@Test
	public void continueMatchListsAndResumesTheFirstInnings() throws Exception {
		// With only the first innings stored, resuming reopens Lions batting and there is no
		// target.
		scored(false);
		ScoringActivity scoring = resumeScoring();
		// list is the field list() set during resume, so its panel shows the match that was
		// selected.
		assertEquals("Lions Vs Tigers at Oval", field(list.scoreboardView, "matchText"));
		assertEquals("Lions: 15/1 in 1.2 over", field(list.scoreboardView, "detailLine1"));
		assertEquals("Tigers: 0/0 in 0.0 over", field(list.scoreboardView, "detailLine2"));

		assertEquals("15/1 in 1.2", scoring.fieldView.getTotal() + "/" + scoring.fieldView.getWickets() + " in " + scoring.fieldView.getOvers());
		// BatsMan1 is player 3, who faced the last four balls; BatsMan2 is player 1, still in
		// after 5 off 2.
		assertEquals("Lions player 3 9(4)", batsman(scoring.fieldView.getBatsMan1()));
		assertEquals("Lions player 1 5(2)", batsman(scoring.fieldView.getBatsMan2()));
		// The bowler of the last ball, 1.2, is Tigers player 10.
		assertEquals("Tigers player 10", ((BowlerRow) field(scoring, "currentBowler")).getName());
		// The first innings has no target, reported as -1.
		assertEquals(-1, scoring.fieldView.getTarget());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void matchPanelSplitsNamesHoldingTheSeparatorLettersAndDrawsItsFrame() throws Exception {
		match();
		// Wildcats contains "at", the word that separates teams and venue in the heading "Lions Vs
		// Tigers at Oval". The split must still give the whole name and the ground.
		TeamList wildcats = db().getTeam(tigers);
		wildcats.setName("Wildcats");
		db().updateTeam(wildcats);
		// The rename is stored before the list opens, so the list reads the new name.
		MatchDetailsView panel = list(launcher(), 1, 0).scoreboardView;
		assertEquals(Arrays.asList("Wildcats", "Oval"), Arrays.asList((String[]) field(panel, "opponentAndVenue")));
		// Native graphics mode makes draw produce real pixels, so the frame can be checked on a
		// bitmap of the panel's size.
		Bitmap shot = Bitmap.createBitmap(panel.getWidth(), panel.getHeight(), Bitmap.Config.ARGB_8888);
		panel.draw(new Canvas(shot));
		assertEquals(Color.BLACK, shot.getPixel(2, panel.getHeight() / 2)); // the frame's left side
	}

	@Test
	public void resumeInTheSecondInningsRestoresTheTarget() throws Exception {
		scored(true);
		ScoringActivity scoring = resumeScoring();
		assertEquals("6/1 in 0.3", scoring.fieldView.getTotal() + "/" + scoring.fieldView.getWickets() + " in " + scoring.fieldView.getOvers());
		// Tigers player 2 has faced nothing yet, hence 0(0).
		assertEquals("Tigers player 3 4(1)", batsman(scoring.fieldView.getBatsMan1()));
		assertEquals("Tigers player 2 0(0)", batsman(scoring.fieldView.getBatsMan2()));
		assertEquals("Lions player 11", ((BowlerRow) field(scoring, "currentBowler")).getName());
		// Lions' 15 plus one gives the target of 16.
		assertEquals(16, scoring.fieldView.getTarget());
		// the ball-by-ball tab shows the batting side's innings
		assertContains(texts(scoring.findViewById(ViewIds.ballbyballbase)), "0.3|Lions player 11 to Tigers player 3, 4 runs.|Score 6/1 0.3 overs|");
	}

	@Test
	public void resumeBeforeTheTossGoesBackToSquadSelection() {
		// match() leaves state 1, so Continue Match goes to squad selection with the same match id
		// instead of scoring.
		long m = match();
		Intent next = resume();
		assertEquals(PlayerSelectionActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(m, next.getLongExtra("matchid", 0));
	}

	@Test
	public void publishTileListsCompletedMatchesWithTheirPublishStatus() {
		// Three matches: one completed and unpublished, one completed and published as CS-42, and
		// one still live. Only the two completed ones are listed.
		db().markMatchCompleted(match());
		long published = match();
		db().markMatchCompleted(published);
		db().markMatchPublished(published, "CS-42");
		match();
		IncompleteMatchesActivity list = list(launcher(), 4, 0);
		assertEquals(2, list.matchGallery.getCount());
		// Position 0 holds the unpublished match.
		assertEquals("Not Published", list.publishStatus.getText().toString());
		list.matchGallery.setSelection(1);
		ShadowLooper.idleMainLooper();
		// The time is whenever markMatchPublished ran, so the pattern accepts any date in the form
		// "Mon dd, yyyy hh:mm", with any text after the ID.
		assertTrue(list.publishStatus.getText().toString(),
				list.publishStatus.getText().toString().matches("Published on \\w{3} \\d\\d, \\d{4} \\d\\d:\\d\\d with ID CS-42\\. .*"));
	}

	private static void answer(int button) {
		// Idling lets work posted by the button's handler run before the next check.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	private void export(IncompleteMatchesActivity list, int button) {
		// The export item opens a dialog, and the chosen format's button in it is clicked.
		shadowOf(list).clickMenuItem(ViewIds.exportItem);
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
	}

	@Test
	public void exportPdfThenOpenAndHtmlThenSend() throws Exception {
		completed();
		IncompleteMatchesActivity list = list(launcher(), 4, 0);
		export(list, ViewIds.pdfButton);
		// The positive answer opens the PDF: the started intent has type application/pdf and the
		// file's path as its data.
		answer(DialogInterface.BUTTON_POSITIVE);
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals("application/pdf", open.getType());
		PdfReader pdf = new PdfReader(open.getData().getPath());
		// cells run together in the extracted text, and long names wrap
		assertContains(new PdfTextExtractor(pdf).getTextFromPage(1).replaceAll("\\s", ""), "LionsVsTigersUmpires:Dar,TaufelPlayedatOval",
				"LionsBatting(2overs)", "Lionsplayer2bTigersplayer110200.00", "Lionsplayer3NotOut9401225.00",
				"TotalExtras:1wd,0nb,0byes15/1(1.2overs)", "Tigersplayer111.001211wd12.00", "Tigersplayer100.20206.00",
				"113/113Tigersplayer114,1,1wd,0,w,6,11.215/12Tigersplayer102,0", "Runs6Over0.4BatsmanLionsplayer2",
				"Tigersplayer1bLionsplayer112200100.00", "TotalExtras:0wd,0nb,0byes6/1(0.3overs)", "Lionsplayer110.306112.00",
				"Runs2Over0.2BatsmanTigersplayer1");
		pdf.close();

		export(list, ViewIds.htmlButton);
		// The negative answer sends the HTML instead, through a chooser wrapping the send intent.
		answer(DialogInterface.BUTTON_NEGATIVE);
		Intent send = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// Spaces in the title become underscores in the subject.
		assertEquals("Scoresheet:Lions_Vs_Tigers", send.getStringExtra(Intent.EXTRA_SUBJECT));
		String html = new String(Files.readAllBytes(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).toPath()), "UTF-8");
		assertContains(html, "<td colspan=5 width=50px align=left class=variableDesc>15/1 in 1.2 overs</td>");
	}

	@Test
	public void aWicketBallsRunsCountInTheOverByOverRows() throws Exception {
		long m = completed();
		// Tigers' fourth ball: a run, then a run out, as ScoreboardPath stores it
		db().insertBall(m, player(lions, 11), player(tigers, 2), "0.4", 1, 0, 1, null, 0, 0, 0, 0, 0, true, 0, 0);
		db().updateScore(1, "0.4", m, tigers);
		db().updateScoreCounter(1, 0, m, tigers);
		IncompleteMatchesActivity list = list(launcher(), 4, 0);
		// exportScoresheet and renderScorecard are called directly on the first listed match, with
		// no dialog.
		PdfReader pdf = new PdfReader(list.exportScoresheet(list.matches.get(0)));
		// The over row now reads 0.4, 7/2, 7: the run-out ball shows as w, but its run still
		// counts, since 2 + 4 + 1 = 7.
		assertContains(new PdfTextExtractor(pdf).getTextFromPage(1).replaceAll("\\s", ""), "0.47/27Lionsplayer112,w,4,w");
		pdf.close();
		assertContains(list.renderScorecard(list.matches.get(0), false).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " "),
				"0.4 7/2 7 Lions player 11 2,w,4,w");
	}

	@Test
	public void failedPdfExportOffersNothing() {
		long m = completed();
		// A directory at the exact path the PDF would take makes writing it fail. That path is the
		// teams' first three letters, the match date as yyMMddhhmmss, then the match id.
		new File(Environment.getExternalStorageDirectory(), "Lio_Tig" + new SimpleDateFormat("yyMMddhhmmss").format(new Date(1700000000000L)) + "_" + m + ".pdf").mkdirs();
		IncompleteMatchesActivity list = list(launcher(), 4, 0);
		export(list, ViewIds.pdfButton);
		// After the failure, neither the open-or-send question nor any activity appears.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(shadowOf(list).getNextStartedActivity());
	}

	@Test
	public void deleteRemovesTheSelectedMatch() {
		long first = match(), second = match(), third = match();
		// Position 1 selects the second of the three matches.
		IncompleteMatchesActivity list = list(launcher(), 1, 1);
		shadowOf(list).clickMenuItem(ViewIds.deleteItem);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertNull(db().getMatch(second));
		assertEquals(2, list.matchGallery.getCount());
		// The remaining matches keep their order, and the store's live list drops to two.
		assertEquals(Arrays.asList(first, third), Arrays.asList(list.matches.get(0).getId(), list.matches.get(1).getId()));
		assertEquals(2, db().getLiveMatches().size());
	}

	@Test
	public void deletingTheLastMatchClosesTheList() {
		long only = match();
		IncompleteMatchesActivity list = list(launcher(), 1, 0);
		shadowOf(list).clickMenuItem(ViewIds.deleteItem);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertNull(db().getMatch(only));
		// With no match left, the list finishes and reports RESULT_OK.
		assertTrue(list.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
	}
}
