/*
 * Runs ball-by-ball scoring of a two-innings match on one screen. onCreate wires the tabs, the six
 * run buttons and a ScoringFieldView, then either starts opener selection or restores a saved
 * MatchState. The view calls back through the MatchActions methods, which write summaries through
 * DataManager.getStore() and open child screens. Their results come back to onActivityResult and
 * update the view, the two bowler slots, the dismissal counter and the excluded-player list.
 * Between the end of an over and the start of the next one, the overComplete flag and the view's
 * paused state block further input.
 */
package com.belratia.score;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.belratia.score.components.NumberPicker;
import com.belratia.score.graphics.BatsmanRow;
import com.belratia.score.graphics.BowlerRow;
import com.belratia.score.graphics.ScoringFieldView;
import com.belratia.score.graphics.ScoreSnapshot;
import com.belratia.score.model.BallDisplay;
import com.belratia.score.model.RetiredPlayer;
import com.belratia.score.model.MatchBowler;
import com.belratia.score.model.EndOfOver;
import com.belratia.score.model.MatchInfo;
import com.belratia.score.model.MatchPlayer;
import com.belratia.score.model.MatchState;
import com.belratia.score.model.Score;
import com.belratia.score.model.TeamList;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Scoring screen for one match. One Bundle, extras, taken from the launching intent, is filled and
 * handed to almost every child activity, so a key set for one launch stays in it for every later
 * launch until it is overwritten. Results are dispatched first by request code (5 player
 * selection, 6 end of over, 7 end of innings, 10 scoring rules, 17 player edits, 55 out or
 * retired) and then by the "count" extra of the result.
 */
public class ScoringActivity extends AnimatedActivity implements MatchActions {
	
	/**
	 * Read from the launching extras in onCreate and passed to every store call and child screen
	 * for this match.
	 */
	long matchId;
	TeamList teamOne;
	TeamList teamTwo;
	/**
	 * Each picker is assigned when its dialog is first built by onCreateDialog, so it stays null
	 * until that dialog has been shown once.
	 */
	NumberPicker byesPicker;
	NumberPicker legByesPicker;
	NumberPicker runOutPicker;
	NumberPicker widePicker;
	Bundle extras;
	/**
	 * Number of batsmen sent in so far, which also serves as the next batting order. The two
	 * openers bring it to 2, and each replacement adds one.
	 */
	private int dismissalCount;
	private ArrayList selectedPlayers;
	/**
	 * Bowler of the over in progress. It is null between innings until a bowler is picked, and
	 * undo replaces it with the bowler of the last remaining ball.
	 */
	private BowlerRow currentBowler;
	/**
	 * The two slots of the alternating pair; endOver suggests whichever of them is not the current
	 * bowler, if he still has overs left.
	 */
	private BowlerRow primaryBowler;
	private BowlerRow secondaryBowler;
	/**
	 * Bowler kept from the last completed innings, so endInnings can still compare team ids when
	 * currentBowler is null. Any undo clears it.
	 */
	private BowlerRow previousBowler;
	Button nextOverButton;
	/**
	 * Bundle keys of the batting and bowling TeamList. They are swapped to Team2 batting on count
	 * 20, or when a saved state is past its first innings.
	 */
	private String battingTeamKey = "Team1";
	private String bowlingTeamKey = "Team2";
	/**
	 * Runs the chasing side needs to win. It is -1 in the first innings, which tells endOver not
	 * to compute a required rate.
	 */
	private int target = -1;
	private DecimalFormat rateFormat = new DecimalFormat("##.00##");
	BallByBallTable commentary;
	/**
	 * The last dismissed player and the last player returned by a selection screen; handleRunOut
	 * and handleDismissal read both.
	 */
	MatchPlayer outBatsman;
	MatchPlayer incomingPlayer;
	Button dotBallButton;
	Button oneRunButton;
	Button twoRunsButton;
	Button fourRunsButton;
	Button sixRunsButton;
	Button numberPadButton;
	MatchInfo matchInfo;
	TabHost tabHost;
	ViewFlipper flipper;
	ScoringFieldView fieldView;
	/**
	 * Child intents are created on first use and reused; each launch copies the current shared
	 * extras into them.
	 */
	private Intent selectPlayerIntent;
	Intent endOfOverIntent;
	private Intent batsmanOutIntent;
	private Intent batsmanRetiredIntent;
	Intent endOfInningsIntent;
	private Intent matchInfoIntent;
	private Intent scoringRulesIntent;
	private Intent editPlayersIntent;
	private Intent scorecardIntent;
	private Intent scoreChartIntent;
	private Thread helpDemoThread;
	
    /**
     * Saved match passed in under "collection", or null for a new match. It decides how onCreate
     * resumes.
     */
    private MatchState matchState = null;
   
	/**
	 * True from the moment the next-over panel is shown until an accepted end-of-over result, the
	 * start of the second innings or an undo returns to scoring.
	 */
	private boolean overComplete = false;
	// Set while a saved match is reopened: the end-of-over summary of its last over is already stored.
	private boolean resuming = false;
	
	/**
	 * Player ids the selection screens must not offer. Every batsman sent in is added, and the
	 * list is cleared when the second innings starts.
	 */
	private ArrayList excludedIds;
    
	/**
	 * Static, so all instances share it. onCreate sets it, and every child result and every undo
	 * clears it through endSession.
	 */
	static boolean sessionActive = false;
	
	/**
	 * While an over is complete, every scoring action is refused with an alert, and callers skip
	 * their work when this returns true.
	 */
	private boolean blockIfOverComplete() {
		// Returns true when the caller must do nothing; the alert is shown here, so callers only
		// test the result.
		boolean over = false;
		if (overComplete) {
	    	showScoringBlockedAlert();
	    	over = true;
	    }
		return over;
	}
	
	/**
	 * Opens the dismissal screen under request 55. onActivityResult applies the wicket when the
	 * returned count is 16 or 300, reading the player id from "out" and the manner from "howout".
	 */
	private void launchBatsmanOut() {
		if (!blockIfOverComplete()) {
	    	if (batsmanOutIntent == null) batsmanOutIntent = new Intent(this, BatsmanOutActivity.class);
	    	extras.putSerializable("batsman1", fieldView.getBatsMan1());
	    	extras.putSerializable("batsman2", fieldView.getBatsMan2());
	    	extras.putSerializable("bowler", currentBowler);
	    	// The TeamList of the fielding side goes in "bowlingteam", chosen by bowlingTeamKey.
	    	if ("Team2".equals(bowlingTeamKey)) extras.putSerializable("bowlingteam", teamTwo);
	    	else extras.putSerializable("bowlingteam", teamOne);
	    	// Passes the number the next batsman will get; the retired flow below passes the
	    	// current count instead.
	    	int count = dismissalCount+1;
	    	extras.putString("team", battingTeamKey);
	    	// Reset to -1 on each launch, because the shared bundle would otherwise still carry
	    	// the value from an earlier launch.
	    	extras.putLong("retired", -1);
	    	extras.putInt("count", count);
			// Both batsmen at the crease are added so the selection screen receives them in
			// excludeList; contains keeps the list free of duplicates.
			if (!excludedIds.contains(fieldView.getBatsMan1().getPlayer().getId())) excludedIds.add(fieldView.getBatsMan1().getPlayer().getId());
	    	if (!excludedIds.contains(fieldView.getBatsMan2().getPlayer().getId())) excludedIds.add(fieldView.getBatsMan2().getPlayer().getId());
	    	extras.putSerializable("excludeList", excludedIds);
			batsmanOutIntent.putExtras(extras);
	    	fieldView.clearTrail();
			startActivityForResult(batsmanOutIntent, 55);
		}
    	
	}

	/**
	 * Sends the same payload as launchBatsmanOut, but under the current dismissalCount, and
	 * without adding the batsmen at the crease to excludedIds first. Its result is applied under
	 * count 19.
	 */
	private void launchBatsmanRetired() {
		if (!blockIfOverComplete()) {
	    	if (batsmanRetiredIntent == null) batsmanRetiredIntent = new Intent(this, BatsmanRetiredActivity.class);
	    	extras.putSerializable("batsman1", fieldView.getBatsMan1());
	    	extras.putSerializable("batsman2", fieldView.getBatsMan2());
	    	extras.putSerializable("bowler", currentBowler);
	    	if ("Team2".equals(bowlingTeamKey)) extras.putSerializable("bowlingteam", teamTwo);
	    	else extras.putSerializable("bowlingteam", teamOne);
	    	int count = dismissalCount;
	    	extras.putString("team", battingTeamKey);
	    	extras.putInt("count", count);
	    	extras.putLong("retired", -1);
	    	extras.putSerializable("excludeList", excludedIds);
	    	batsmanRetiredIntent.putExtras(extras);
	    	fieldView.clearTrail();
			startActivityForResult(batsmanRetiredIntent, 55);
		}
	}
	
    /**
     * Records a wicket and brings in the replacement. A returning batsman keeps the runs, balls,
     * fours and sixes that getBatterStats still holds for him, and his row is stored as Not Out.
     * When in is null, only the fall of wicket is written.
     */
    void handleDismissal(MatchPlayer out, MatchPlayer in, boolean showSelection) {
    	// A fall-of-wicket row is written only for real dismissals; a retirement passes false so
    	// that none is written.
    	if (showSelection) {
    		// Wickets, total and overs are read from the view, so the view must already include
    		// this wicket; every caller shown records the ball before calling here.
    		DataManager.getStore().insertFallOfWicket(matchId,  out.getTeamId(), fieldView.getWicketsAsInt(), fieldView.getTotalAsInt(), fieldView.getOvers(), out.getPlayerId(), out.getName());
    	}
    	if (in != null) {
    		BatsmanRow batsman = new BatsmanRow(in);
    		RetiredPlayer stats = DataManager.getStore().getBatterStats(matchId, in.getId());
    		if (stats != null) {
    			batsman.setScore(stats.getRuns());
    			batsman.setBalls(stats.getBalls());
    			batsman.setFours(stats.getFours());
    			batsman.setSixes(stats.getSixes());
    		}
    		// The incoming player is numbered dismissalCount+1 before the counter advances. With
    		// dismissalCount 4 the value 5 goes to setBattingOrder and the counter becomes 5. That value
    		// is then stored as the first argument of updateMatchPlayerStats.
    		batsman.setBattingOrder(dismissalCount+1);
    		dismissalCount++;
    		fieldView.updateBatsmen(null, batsman);
    		// The new batsman is excluded from later selection screens for the rest of the
    		// innings.
    		excludedIds.add(batsman.getPlayer().getId());
    		DataManager.getStore().updateMatchPlayerStats(batsman.getBattingOrder(), batsman.getScore(), batsman.getBallCount(), "Not Out", -1, batsman.getFours(), batsman.getSixes(), matchId, batsman.getPlayer().getId(), 0);
    	}
    }
	
	/**
	 * Finds, by getPlayerId, the player in the given list who bowled the last ball, and makes a
	 * fresh BowlerRow for him the current bowler on screen.
	 */
	private void chooseBowler(ScoreSnapshot lastBall, List players) {
    	BowlerRow bowler = new BowlerRow();
		Iterator it = players.iterator();
		// With a null snapshot or no matching player, the current bowler is left unchanged; only
		// the first match is used.
		while (it.hasNext() && lastBall != null) {
			MatchPlayer p = (MatchPlayer)it.next();
			if (p.getPlayerId() == lastBall.bowlerId) {
				bowler.setBowler(p);
				currentBowler = bowler;
				fieldView.setBowler(currentBowler);
				break;
			}
		}
		
	}

	/**
	 * Plain message dialog whose single Close button is handled by AlertCloseListener;
	 * blocked-scoring messages are shown through it.
	 */
	void showAlert(String title, String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setTitle(title);
		bld.setMessage(message);
		bld.setNeutralButton("Close", new AlertCloseListener(this));
		bld.show();
	}

    /**
     * Rebuilds the ball-by-ball tab from stored balls in order. It puts an end-of-over line before
     * the first ball of each new over, and a final score line after the last ball.
     */
    private void displayBallByBall(List balls, List endOfOvers, final long inningsId) {
    	Iterator endOfOverIt = endOfOvers.iterator();
    	EndOfOver endOfOver = null;
    	// lastOver and lastBall remember the previous row, so a repeated label or the same ball id
    	// does not open a second over.
    	String lastOver = "";
    	int overNumber = 0;
    	long lastBall = -1;
    	boolean justBeginning = true;
    	Iterator ballIt = balls.iterator();
    	while (ballIt.hasNext()) {
    		BallDisplay ball = (BallDisplay)ballIt.next();
    		// a new over starts on its first ball, or on a ".0" ball not yet seen
    		boolean begOver = (ball.getOverLabel().endsWith(".1") && !lastOver.endsWith(".1") && lastBall != ball.getBallId()) || (ball.getOverLabel().endsWith(".0") && lastBall != ball.getBallId());
    		if (begOver) {
    			// Each over boundary after the first ball takes the next end-of-over record, so
    			// endOfOvers is expected in the same order as the balls. Once it runs out, boundaries get
    			// no summary row.
    			if (!justBeginning) {
	    			boolean hasNext = endOfOverIt.hasNext();
	    			if (hasNext) {
	    				endOfOver = (EndOfOver)endOfOverIt.next();
	    				commentary.addSimpleRow("End of over " + endOfOver.getOvers() + ", " + endOfOver.getScore() + "/" + endOfOver.getWickets() + " (" + endOfOver.getFirstBatsman() + "," + endOfOver.getSecondBatsman() + "," + endOfOver.getBowler() + ")");
	    			}
    			}
    		}
    		if (ball.getOverLabel().endsWith(".0") && lastBall != ball.getBallId()) begOver = true;
    		// The very first ball is always shown as the start of an over.
    		if (justBeginning) begOver = true;
    		String run;
    		// Run text for a legal ball: 0 reads "No run.", 1 reads "1 run.", and 3 reads "3
    		// runs.".
    		if (ball.getRuns() == 0) run = "No run.";
    		else if (ball.getRuns() == 1) run = "1 run.";
    		else run = ball.getRuns() + " runs.";
    		if (ball.getExtraType() != null && ball.getExtraType().trim().length() > 0) {
				String prefix = "";
				// Example: 2 runs with extra type "NB" and 1 extra run gives "2 runs, & NB.1
				// run.".
				if (ball.getRuns() > 0) prefix = ball.getRuns() + " runs, & ";
    			run = prefix + ball.getExtraType() + "." + ball.getExtraRuns() + " run.";
    		}
    		// Run-out and retired-hurt rows take priority over the wicket flag, carry no over
    		// label and need a name longer than one character.
    		if (ball.getRunOutName() != null && ball.getRunOutName().length() > 1) {
    			commentary.addRow(null, ball.getRunOutName() + " (Run Out)", begOver);
    		} else if (ball.getRetiredName() != null && ball.getRetiredName().length() > 1) {
    			commentary.addRow(null, ball.getRetiredName() + " (Retired Hurt)", begOver);
    		} else if (ball.getWicket() == 1) {
    			commentary.addRow(ball.getOverLabel(), ball.getBowlerName() + " to " + ball.getBatsmanName() + ", OUT", begOver);
    		} else {
    			commentary.addRow(ball.getOverLabel(), ball.getBowlerName() + " to " + ball.getBatsmanName() + ", " + run, begOver);
    		}
    		if (begOver && !justBeginning) overNumber++;
    		lastOver = ball.getOverLabel();
    		lastBall = ball.getBallId();
    		justBeginning = false;
    	}
    	
    	// The closing score line is read for the match of the last ball shown; an empty history
    	// adds nothing.
    	if (balls.size() != 0) {
    		BallDisplay ball = (BallDisplay)balls.get(balls.size()-1);
    		// The store is asked for the score of this match under the given innings id, and its
    		// runs, wickets and overs form the last line.
    		Score s = DataManager.getStore().getScore(ball.getMatchId(), inningsId);
    		commentary.addSimpleRow("Score " + s.getRuns() + "/" + s.getWickets() + " " + s.getOvers() + " overs");
    	}
    }

	/**
	 * Called when an over is finished; the dismissal path in onActivityResult also calls it when
	 * recordDelivery reports the over done. It stores the over summary, then either ends the
	 * innings or opens the end-of-over screen under request 6.
	 */
	@Override
	public void endOver() {
		fieldView.clearTrail();
		// Writes the end-of-over summary with the current bowler's overs-maidens-runs-wickets
		// figures before deciding what comes next; a resumed match has it stored already.
		if (currentBowler != null && !resuming) {
    		MatchBowler bowlerStats = DataManager.getStore().getBowlerStats(matchId, currentBowler.getBowler().getId());
	    	// Each batsman is stored as his name, two spaces and runs(balls), such as "34(27)",
	    	// and the bowler as overs-maidens-runs-wickets, such as "4-0-28-2". A null wicket
	    	// string is stored as 0.
	    	DataManager.getStore().insertEndOfOver(matchId, fieldView.getTotal(), fieldView.getOvers(), Integer.parseInt(fieldView.getWickets() == null ? "0" : fieldView.getWickets()), fieldView.getBatsMan1().getPlayer().getTeamId(), fieldView.getBatsMan1().getName() + "  " + fieldView.getBatsMan1().getScore() + "(" + fieldView.getBatsMan1().getBallCount() + ")", fieldView.getBatsMan2().getName() + "  " + fieldView.getBatsMan2().getScore() + "(" + fieldView.getBatsMan2().getBallCount() + ")", currentBowler.getName() + "  " + bowlerStats.getOvers() + "-" + bowlerStats.getMaidens() + "-" + bowlerStats.getRuns() + "-" + bowlerStats.getWickets());
    	}
		if (isInningsOver()) {
			endInnings();
		} else {
			if (endOfOverIntent == null) endOfOverIntent = new Intent(ScoringActivity.this, EndofOverActivity.class);
	    	// Cleared first because the bundle is shared, so a suggestion left over from an
	    	// earlier over would otherwise be sent again.
	    	extras.putSerializable("nbowler", null);
	    	// suggest the other bowler of the pair if he still has overs left
	    	if (currentBowler.equals(primaryBowler)) {
	    		if (secondaryBowler != null && hasOversRemaining(secondaryBowler)) extras.putSerializable("nbowler", secondaryBowler.getBowler());
	    	} else {
	    		if (primaryBowler != null && hasOversRemaining(primaryBowler)) extras.putSerializable("nbowler", primaryBowler.getBowler());
	    	}
	    	// The current bowler is sent as "cbowler" so the end-of-over screen knows who bowled
	    	// the over just ended.
	    	extras.putSerializable("cbowler", currentBowler.getBowler());
			extras.putString("bowlingTeam", bowlingTeamKey);
			extras.putInt("target", target);
			TeamList battingTeam = ((TeamList)extras.getSerializable(battingTeamKey));
			// The batting team's name is read from the shared bundle, which is why the player-edit
			// result writes both teams back into it.
			extras.putString("score", fieldView.getTotal() + "/" + fieldView.getWickets() + " (" + battingTeam.getName() + ")");
			extras.putString("overs", fieldView.getOvers());
			extras.putString("runrate", fieldView.getRunrate());
			if (target != -1) {// 2nd innings
				// The match overs are read again from the store on every call rather than kept in
				// a field.
				long totalOvers = DataManager.getStore().getMatchOvers(matchId);
				// isInningsOver has just returned false, so getOverNumber is below the match overs
				// and the divisor is positive. Example: target 150, total 90, 20 overs, 12.0
				// bowled gives 60 / 8 = 7.5, formatted as "7.50"; the pattern keeps two to four
				// decimals.
				double requiredRate = ((double)(target - fieldView.getTotalAsInt()))/(((double)totalOvers) - fieldView.getOverNumber());
				extras.putString("reqrunrate", rateFormat.format(requiredRate));
			}
	    	endOfOverIntent.putExtras(extras);
	    	startActivityForResult(endOfOverIntent, 6);
		}

	}
	
    /**
     * Keeps this field and the view's copy in step; endInnings and onCreate both set the target
     * through here.
     */
    public void setTarget(int target) {
    	this.target = target;
    	fieldView.setTarget(target);
    }
  
    /**
     * Empties the commentary table and refills it from the stored balls and end-of-over rows for
     * the given id.
     */
    protected void loadInnings(long inningsId) {
    	commentary.reset();
    	displayBallByBall(DataManager.getStore().getBallHistory(matchId, inningsId), DataManager.getStore().getEndOfOverScores(matchId, inningsId), inningsId);
    }
    
    /**
     * The editor returns under request 17, where both teams and the batsmen on screen are reloaded
     * from the store.
     */
    protected void launchEditPlayers(TeamList team) {
    	if (editPlayersIntent == null) editPlayersIntent = new Intent(this, EditPlayerListActivity.class);
    	// A fresh bundle is used here, so none of the shared scoring keys reach the player editor.
    	Bundle extras = new Bundle();
    	extras.putLong("matchid", matchId);
    	extras.putSerializable("team", team);
    	editPlayersIntent.putExtras(extras);
    	startActivityForResult(editPlayersIntent, 17);
    }
    
	private boolean hasOversRemaining(BowlerRow bowler) {
    	// The bowler's current figures are read from the store on each call. Example: 3 overs
    	// against a limit of 4 returns true, and 4 returns false.
    	MatchBowler bowlerStats = DataManager.getStore().getBowlerStats(matchId, bowler.getBowler().getId());
		if (matchInfo == null) matchInfo = DataManager.getStore().getMatch(extras.getLong("matchid"));
		// The limit compared against is getMaxOversPerBowler() of the match. matchInfo is loaded once
		// and then reused.
		if (bowlerStats.getOvers() < matchInfo.getMaxOversPerBowler()) return true;
		else return false;
	}
	
	/**
	 * The id may be -1 when no player was dismissed; it is added to the list as it is.
	 */
	private void startPlayerSelection(long outPlayerId) {
		// The out player is excluded, and the counter is advanced before launching, so the screen
		// receives the next batting position as count.
		excludedIds.add(outPlayerId);
		dismissalCount++;
    	if (selectPlayerIntent == null) selectPlayerIntent = new Intent(this, SelectPlayerActivity.class);
    	extras.putString("team", battingTeamKey);
    	extras.putInt("count", dismissalCount);
    	extras.putSerializable("excludeList", excludedIds);
    	selectPlayerIntent.putExtras(extras);
    	startActivityForResult(selectPlayerIntent, 5);
	}
	
	/**
	 * Records a retirement ball for the given player on the view. While an over is complete,
	 * nothing is recorded and the blocked alert is shown instead.
	 */
	private void retirePlayer(long id) {
		if (!blockIfOverComplete()) {
			fieldView.recordRetiredBall(matchId, id);
	    }
	}
	
	/**
	 * Clears the class-wide flag that onCreate sets; it is shared by all instances.
	 */
	public static void endSession() {
		sessionActive = false;
	}
	
	/**
	 * Reloads the match preferences into the view; it runs after the scoring rules screen returns
	 * with OK.
	 */
	private void refreshScoreLabel() {
		fieldView.setMatchData(DataManager.getStore().getPreferences(matchId));
	}
	
	/**
	 * Dialog 6 is an AlertDialog built around the inflated numberpad layout.
	 */
	private Dialog createNumberPadDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(LayoutRes.numberpad,
		   (ViewGroup) findViewById(ViewIds.LinearLayout01));
		builder.setView(layout);
		return builder.create();
	}
	
	/**
	 * Dialog 0 is shown when a result carries count 200. Back cannot cancel it, so the user must
	 * choose Yes or Finish Later.
	 */
	private Dialog createFinishDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure you want to finish the match?")
		       .setCancelable(false)
		       .setPositiveButton("Yes", new FinishMatchListener(this, this))
		       .setNegativeButton("Finish Later", new FinishLaterListener(this));
		AlertDialog alert = builder.create();
		alert.setTitle("Confirm");
		return alert;
	}

	/**
	 * The innings ends on 10 wickets or once getOverNumber reaches the match overs. Example: with
	 * 20 overs, 9 wickets at 19.3 is still live, 20.0 is over.
	 */
	final boolean isInningsOver() {
		// The result starts as true and is cleared only when both the wicket limit and the over
		// limit still allow play.
		boolean over = true;
		if (fieldView.getWicketsAsInt() <= 9) {
			// The match id is read from the extras bundle, not the matchId field; onCreate sets
			// the field from the same key.
			long id = extras.getLong("matchid");
			if (!(fieldView.getOverNumber() >= DataManager.getStore().getMatchOvers(id))) {
				over = false;
			}
		}
		return over;
	}
	
	/**
	 * Advances the counter and asks for the next batsman under request 5. From 0 this sends count
	 * 1, and that result asks again with count 2.
	 */
	private void startNextBatsmanSelection() {
		dismissalCount += 1;
		if (selectPlayerIntent == null) selectPlayerIntent = new Intent(this, SelectPlayerActivity.class);
		extras.putString("team", battingTeamKey);
    	extras.putInt("count", dismissalCount);
    	extras.putSerializable("excludeList", excludedIds);
    	selectPlayerIntent.putExtras(extras);
    	startActivityForResult(selectPlayerIntent, 5);
		
	}
	
	/**
	 * Asks the bowling side for a bowler under request 5. The excludeList already in the bundle is
	 * sent again unchanged.
	 */
	private void launchBowlerSelection() {
    	if (selectPlayerIntent == null) selectPlayerIntent = new Intent(this, SelectPlayerActivity.class);
    	// Count 14 marks the returned pick as a bowler. The bowling team key replaces the batting
    	// one left in the shared bundle.
    	extras.putInt("count", 14);
    	extras.putString("team", bowlingTeamKey);
    	selectPlayerIntent.putExtras(extras);
    	startActivityForResult(selectPlayerIntent, 5);
	}
	
	/**
	 * Dialogs 3, 4 and 5 share the numpicklayout layout and differ only in title, prompt text and
	 * confirm listener; each confirm listener gets the activity and the dialog.
	 */
	private Dialog createByesDialog() {
		Dialog dialog = new Dialog(this);
		dialog.setContentView(LayoutRes.numpicklayout);
		dialog.setTitle("Byes");
		
		// The field is replaced whenever this dialog is built, so showByesDialog always resets the
		// picker currently on screen.
		byesPicker = (NumberPicker)dialog.findViewById(ViewIds.SpinRate);
		// Picker range is 0 to 6 runs for this ball.
		byesPicker.setMinValue(0);
		byesPicker.setMaxValue(6);
		byesPicker.setCurrent(0);
		TextView tv = (TextView)dialog.findViewById(ViewIds.RateTitle);
		tv.setText("Enter number of byes off this ball");
		Button button = (Button)dialog.findViewById(ViewIds.Button01);
		button.setOnClickListener(new ByesConfirmListener(this, dialog));
		return dialog;
	}
	
	private Dialog createLegByesDialog() {
		Dialog dialog = new Dialog(this);
		dialog.setContentView(LayoutRes.numpicklayout);
		dialog.setTitle("Leg byes");
		
		legByesPicker = (NumberPicker)dialog.findViewById(ViewIds.SpinRate);
		legByesPicker.setMinValue(0);
		legByesPicker.setMaxValue(6);
		legByesPicker.setCurrent(0);
		TextView tv = (TextView)dialog.findViewById(ViewIds.RateTitle);
		tv.setText("Enter number of leg byes off this ball");
		Button button = (Button)dialog.findViewById(ViewIds.Button01);
		button.setOnClickListener(new LegByesConfirmListener(this, dialog));
		return dialog;
	}

	private Dialog createRunOutDialog() {
		Dialog dialog = new Dialog(this);
		dialog.setContentView(LayoutRes.numpicklayout);
		dialog.setTitle("Runout");
		
		runOutPicker = (NumberPicker)dialog.findViewById(ViewIds.SpinRate);
		runOutPicker.setMinValue(0);
		runOutPicker.setMaxValue(6);
		runOutPicker.setCurrent(0);
		TextView tv = (TextView)dialog.findViewById(ViewIds.RateTitle);
		tv.setText("Enter completed runs during this run out");
		Button button = (Button)dialog.findViewById(ViewIds.Button01);
		button.setOnClickListener(new RunOutConfirmListener(this, dialog));
		return dialog;
	}

	/**
	 * Switches the view into no-ball mode and redraws it; the toast tells the user how to score
	 * runs off the no ball.
	 */
	private void startNoBallMode() {
		if (!blockIfOverComplete()) {
	    	Toast.makeText(this, "You are in no ball mode now. Swipe and score if there are runs scored off this no ball.", Toast.LENGTH_LONG).show();
			fieldView.setNoBallModeEnabled(true);
			fieldView.refresh();
	    }
	}
	
	private void showWideDialog() {
		if (!blockIfOverComplete()) {
	    	// showDialog builds each dialog only once and reuses it, so the picker is reset here;
	    	// before the first showing it is still null.
	    	if (widePicker != null) widePicker.setCurrent(0);
	    	showDialog(2);
		}
	}
	
	private void showByesDialog() {
		if (!blockIfOverComplete()) {
	    	// Dialog 3, with its picker zeroed the same way as in showWideDialog.
	    	if (byesPicker != null) byesPicker.setCurrent(0);
	    	showDialog(3);
		}
	}

	private void showLegByesDialog() {
		if (!blockIfOverComplete()) {
	    	if (legByesPicker != null) legByesPicker.setCurrent(0);
			showDialog(4);
		}
	}

	/**
	 * Uses outBatsman and incomingPlayer, which onActivityResult sets just before calling here. It
	 * records the run-out ball first, then the wicket and the replacement.
	 */
	private void handleRunOut() {
		if (!blockIfOverComplete()) {
			fieldView.recordRunOutBall(matchId, outBatsman.getPlayerId());
			handleDismissal(outBatsman, incomingPlayer, true);
	    }
	}
	
    /**
     * Dialog 2 sets no prompt text, unlike the byes, leg byes and run-out dialogs.
     */
    private Dialog createWideDialog() {
		Dialog dialog = new Dialog(this);
		dialog.setContentView(LayoutRes.numpicklayout);
		dialog.setTitle("Extras");
		
		widePicker = (NumberPicker)dialog.findViewById(ViewIds.SpinRate);
		widePicker.setMinValue(0);
		widePicker.setMaxValue(6);
		widePicker.setCurrent(0);
		Button button = (Button)dialog.findViewById(ViewIds.Button01);
		button.setOnClickListener(new WideConfirmListener(this, dialog));
		return dialog;
	}
	    
	/**
	 * The scorecard opens under request 11 with the shared extras and the match id.
	 */
	private void openScorecard() {
    	if (scorecardIntent == null) scorecardIntent = new Intent(this, ScorecardActivity.class);
    	extras.putSerializable("matchid", matchId);
	    scorecardIntent.putExtras(extras);
	    startActivityForResult(scorecardIntent, 11);
	}
	
	/**
	 * Swaps the two batsmen on the view and redraws it before the warning appears.
	 */
	private void swapRunnerAndBatsman() {
		fieldView.swapBatters();
    	Toast toast = Toast.makeText(ScoringActivity.this, "Swapped runner and batsman. Verify before continue scoring!", Toast.LENGTH_LONG);
    	fieldView.refresh();
    	toast.show();
    }
	
	@Override
	public void endInnings() {
		// The pair is cleared at the start so no bowler from this innings is suggested in the
		// next.
		primaryBowler = null;
		secondaryBowler = null;
		MatchInfo match = DataManager.getStore().getMatch(matchId);
		// The value read through getInningsCompleted is used as the innings counter: it is advanced by
		// one and the match is read again. A result of 1 means the first innings has just ended;
		// above 1 means the second has.
		DataManager.getStore().setInnings(matchId, match.getInningsCompleted()+1);
		match = DataManager.getStore().getMatch(matchId);
		if (match.getInningsCompleted() == 1) {
			// first innings just ended: the target is the other side's total plus one
			List scores = DataManager.getStore().getScores(matchId);
			// The score entry whose team id matches the current bowler belongs to the bowling
			// side, and the target comes from the other entry.
			if (currentBowler.getBowler().getTeamId() == ((Score)scores.get(0)).getTeamId()) {
				// Score.getTeamId is compared with team ids in this class, and getRuns is
				// the runs total. If the bowling side's total is 145, the target becomes 146.
				target = (int)((Score)scores.get(1)).getRuns()+1;
			} else {
				target = (int)((Score)scores.get(0)).getRuns()+1;
			}
			setTarget(target);
		}
		if (match.getInningsCompleted() > 1) {
			List scores = DataManager.getStore().getScores(matchId);
			// Falls back to the bowler kept from the last completed innings.
			if (currentBowler == null) currentBowler = previousBowler;
			if (scores.size() > 1) {
				Score firstScore = null;
				Score secondScore = null;
				// In the second innings the bowling side batted first, so its score is taken as
				// firstScore and the chasing side's score as secondScore.
				if (currentBowler.getBowler().getTeamId() == ((Score)scores.get(0)).getTeamId()) {
					firstScore = (Score)scores.get(0);
					secondScore = (Score)scores.get(1);
				} else {
					firstScore = (Score)scores.get(1);
					secondScore = (Score)scores.get(0);
				}
				String result = "";
				if (firstScore.getRuns() > secondScore.getRuns()) {
					long lead = firstScore.getTeamId();
					TeamList leadingTeam = (teamOne.getId() == lead) ? teamOne : teamTwo;
					// Example: 160 against 150 gives "won by 10 runs."
					result = leadingTeam.getName() + " won by " + (firstScore.getRuns() - secondScore.getRuns()) + " runs.";
				} else if (firstScore.getRuns() == secondScore.getRuns()) {
					result = "Tie match";
				} else {
					long lead = secondScore.getTeamId();
					TeamList leadingTeam = (teamOne.getId() == lead) ? teamOne : teamTwo;
					// The chasing side wins by wickets in hand, 10 minus the wickets it lost: 6
					// down gives "won by 4 wickets".
					result = leadingTeam.getName() + " won by " + (10L - secondScore.getWickets()) + " wickets.";
				}
				extras.putString("matchresult", result);
			}
		
	    	// Kept as previousBowler so a later call with no current bowler still has a team to
	    	// compare.
	    	if (currentBowler != null) previousBowler = currentBowler;
		}
    	
    	if (endOfInningsIntent == null) endOfInningsIntent = new Intent(this, EndofInningsActivity.class);
    	// Unlike the score sent by endOver, this one carries no team name.
    	extras.putString("score", fieldView.getTotal() + "/" + fieldView.getWickets());
    	extras.putString("overs", fieldView.getOvers());
    	extras.putString("runrate", fieldView.getRunrate());
    	// The screen is given the counter plus one. Example: after the first innings the counter
    	// is 1, so "completed" is 2.
    	extras.putInt("completed", match.getInningsCompleted()+1);
    	// Count 18 is written into the shared bundle that goes out with this launch.
    	extras.putInt("count", 18);
    	endOfInningsIntent.putExtras(extras);
    	// Bowler slots are cleared so the next innings starts without a pair. The end-of-innings
    	// screen returns on request 7.
    	secondaryBowler = null;
    	primaryBowler = null;
    	currentBowler = null;
    	startActivityForResult(endOfInningsIntent, 7);
	}
	
	@Override
	public boolean isMatchDecided() {
		// Returns true when both innings are in, or during the chase when the chasing side leads,
		// or has used all its overs while behind. It also sets the view's paused flag to match.
		boolean done = false;
		MatchInfo match = DataManager.getStore().getMatch(matchId);
		// An innings counter of 2 means both innings are complete.
		if (match.getInningsCompleted() == 2) {
			done = true;
		} else if (match.getInningsCompleted() > 0) {
			List scores = DataManager.getStore().getScores(matchId);
			// Needs two score entries and a current bowler to tell which entry is the chase;
			// without them the match counts as still open.
			if (scores.size() > 1 && currentBowler != null) {
				Score firstScore = null;
				Score secondScore = null;
				// The score whose id matches the bowler's team is the side batting first; the
				// other score belongs to the chasing side.
				if (currentBowler.getBowler().getTeamId() == ((Score)scores.get(0)).getTeamId()) {
					firstScore = (Score)scores.get(0);
					secondScore = (Score)scores.get(1);
				} else {
					firstScore = (Score)scores.get(1);
					secondScore = (Score)scores.get(0);
				}
				// The match counts as finished when the chasing side has passed the first total,
				// or is behind and its overs string parses to exactly the match overs. In both
				// cases scoring is paused.
				if (secondScore.getRuns() > firstScore.getRuns()) {
					done = true;
					fieldView.setPaused(true);
				} else if (secondScore.getRuns() < firstScore.getRuns() && match.getOvers() == Float.valueOf(secondScore.getOvers()).floatValue()) {
					done = true;
					fieldView.setPaused(true);
				}
			}
		}
		// Any state that does not end the match unpauses scoring, so a call after an undo reopens
		// input.
		if (!done) {
			fieldView.setPaused(false);
		}
		return done;
	}
	
	@Override
	public void showScoringBlockedAlert() {
		if (overComplete) {
			// The message depends only on overComplete; any other call is taken to mean the match
			// is over.
			showAlert("", "Current over completed. You can undo the previous ball or go to next over.");
		} else {
			showAlert("", "Based on the score, the match is completed. You can undo the previous ball and attempt to score again.");
		}
	}
	
	@Override
	public void setScoringEnabled(boolean enabled) {
		// Enables or disables the six scoring buttons together; the options menu items are not
		// affected.
		dotBallButton.setEnabled(enabled);
		oneRunButton.setEnabled(enabled);
		twoRunsButton.setEnabled(enabled);
		fourRunsButton.setEnabled(enabled);
		sixRunsButton.setEnabled(enabled);
		numberPadButton.setEnabled(enabled);
	}
	
	/**
	 * Opens the match info editor under request 15 with the shared extras.
	 */
	protected void launchMatchInfo() {
	    	if (matchInfoIntent == null) matchInfoIntent = new Intent(this, MatchInfoEntryActivity.class);
	    	// The flag stays in the shared bundle and goes out with every later intent built from
	    	// it.
	    	extras.putBoolean("updatemode", true);
	    	extras.putLong("matchid", matchId);
			matchInfoIntent.putExtras(extras);
			startActivityForResult(matchInfoIntent, 15);
	}
	
	/**
	 * Request 10 returns through the branch that reloads the view's match preferences on OK.
	 */
	protected void launchScoringRules() {
	    if (scoringRulesIntent == null) scoringRulesIntent = new Intent(this, ScoringRulesActivity.class);
	    extras.putLong("matchid", matchId);
	    scoringRulesIntent.putExtras(extras);
		startActivityForResult(scoringRulesIntent, 10);
	}
	
	protected void launchScoreChart() {
		if (scoreChartIntent == null) scoreChartIntent = new Intent(this, GraphActivity.class);
		extras.putSerializable("matchid", matchId);
		scoreChartIntent.putExtras(extras);
		startActivityForResult(scoreChartIntent, 20);
	}
	
	protected void setTeamHeaders() {
		((TextView)findViewById(ViewIds.Team1Text)).setText(teamOne.getName());
		((TextView)findViewById(ViewIds.Team2Text)).setText(teamTwo.getName());
		TextView tv = (TextView)findViewById(ViewIds.TextView12);
		// matchInfo is loaded once and cached. The toss line names teamOne when the toss winner id
		// equals team 1's id, and teamTwo otherwise.
		if (matchInfo == null) matchInfo = DataManager.getStore().getMatch(extras.getLong("matchid"));
		// The team named is teamOne when the match's ground id equals its match id, otherwise
		// teamTwo.
		String option = matchInfo.getTossWinnerId() == matchInfo.getTeam1Id() ? teamOne.getName() : teamTwo.getName();
		tv.setText(option + " chose to " + matchInfo.getTossDecision());
	}
	
    /**
     * Applies each child screen's result. Cancels are handled by request code alone. OK results
     * for requests 17 and 10 have their own branches and return. Every other OK result is
     * dispatched by its count extra.
     */
    @Override
     protected void onActivityResult(int requestCode, int resultCode,
             Intent intent) {
         
    	// Every returning child activity ends the session flag first, whatever the result.
    	endSession();
    	if (resultCode == RESULT_CANCELED) {
    		// Cancelling a player selection closes the whole scoring screen, reporting RESULT_OK
    		// to its caller.
    		if (requestCode == 5) {
    			setResult(RESULT_OK);
    			finish();
    		}
    		// Cancelling the end-of-innings or end-of-over screen leaves the next-over panel up
    		// with overComplete set, so scoring stays blocked until the over is advanced.
    		if (requestCode == 7) {
    			if (isInningsOver()) fieldView.setPaused(true);
    			overComplete = true;
	    		flipper.setDisplayedChild(1);
    		} else if (requestCode == 6) {
    				fieldView.setPaused(true);
	    			overComplete = true;
		    		flipper.setDisplayedChild(1);
    		}
    		return;
    	}
    	if (resultCode != RESULT_OK) {
    		return;
    	}
    	// Only an accepted end-of-over result returns to the scoring panel and clears
    	// overComplete.
    	if (requestCode == 6 && overComplete) {
			// An end-of-over result with count 500 passes through here first and then sets
			// overComplete again further down, so the panel stays up.
			flipper.setDisplayedChild(0);
			fieldView.setPaused(false);
			overComplete = false;
		}
    	if (requestCode == 17) {
    		Toast.makeText(getApplicationContext(), "Team players modified!", Toast.LENGTH_LONG).show();
			// Both teams are read back from the store with this match's players, because the
			// editor may have changed them.
			teamOne = DataManager.getStore().getTeam(teamOne.getId());
			List teams = DataManager.getStore().getMatchPlayers(matchId, teamOne.getId());
			teamOne.setPlayers(teams);
			teamTwo = DataManager.getStore().getTeam(teamTwo.getId());
			teams = DataManager.getStore().getMatchPlayers(matchId, teamTwo.getId());
			teamTwo.setPlayers(teams);
			List batsmen = null;
			if ("Team1".equals(battingTeamKey))
				batsmen = DataManager.getStore().getBattingCards(matchId, teamOne.getId(), true);
			else
				batsmen = DataManager.getStore().getBattingCards(matchId, teamTwo.getId(), true);
			// The first two cards from getBattingCards fill batsman 1 and batsman 2 in list order;
			// with fewer cards, the rows not filled keep what they showed.
			if (batsmen != null && batsmen.size() > 0) {
				BatsmanRow batsman = new BatsmanRow((MatchPlayer)batsmen.get(0));
				batsman.copyFrom((MatchPlayer)batsmen.get(0));
				fieldView.setBatsMan1(batsman);
			}
			if (batsmen != null && batsmen.size() > 1) {
				BatsmanRow batsman = new BatsmanRow((MatchPlayer)batsmen.get(1));
				batsman.copyFrom((MatchPlayer)batsmen.get(1));
				fieldView.setBatsMan2(batsman);
			}
			
			// Written back so later reads of "Team1" and "Team2" from the bundle, such as the
			// batting team name in endOver(), see the edited lists.
			extras.putSerializable("Team1", teamOne);
			extras.putSerializable("Team2", teamTwo);
			// re-pick the bowler of the last ball from the refreshed team
			ScoreSnapshot lastBall = DataManager.getStore().getLastBall(matchId);
			// ScoreSnapshot.bowlerId is the bowler of the last ball; the bowler is looked up
			// again only when none is set or it differs from the current one.
			if (lastBall != null && (currentBowler == null || lastBall.bowlerId != currentBowler.getBowler().getId())) {
				if ("Team2".equals(bowlingTeamKey)) chooseBowler(lastBall, teamTwo.getPlayers());
				else chooseBowler(lastBall, teamOne.getPlayers());
			}
			// Returns to the Play tab after the edit.
			tabHost.setCurrentTab(0);
    		return;
    	}
    	if (requestCode == 10) {
    		refreshScoreLabel();
    		return;
    	}
    	
    	// "count" tells which step of the scoring flow returned
    	Bundle result = intent.getExtras(); 
    	// Count values of the result: 200 asks to finish, 1 and 2 are the openers, 3 to 11 an
    	// incoming batsman, 14 a bowler who alternates with the previous one, 16 and 300 a
    	// dismissal, 19 a retirement, 20 the start of the second innings, 400 and 500 leave the
    	// next-over panel showing, 600 a bowler who starts a new pair.
    	int count = result.getInt("count");
    	if (count == 200) {
    		showDialog(0);
    	} else {
		    incomingPlayer = (MatchPlayer)result.getSerializable("player");
	    	selectedPlayers.add(incomingPlayer);
	    	// Opener 1 gets batting order 1, is excluded from later picks and is stored as Not Out
	    	// with zero figures; opener 2 below is handled the same way with order 2.
	    	if (count == 1) {
	    		BatsmanRow batsman = new BatsmanRow(incomingPlayer);
	    		fieldView.setBatsMan1(batsman);
	    		batsman.setBattingOrder(1);
	    		excludedIds.add(batsman.getPlayer().getId());
	    		DataManager.getStore().updateMatchPlayerStats(batsman.getBattingOrder(), 0, 0, "Not Out", -1, 0, 0, matchId, batsman.getPlayer().getId(), 0);
	    	}
	    	if (count == 2) {
	    		BatsmanRow batsman = new BatsmanRow(incomingPlayer);
	    		fieldView.setBatsMan2(batsman);
	    		batsman.setBattingOrder(2);
	    		excludedIds.add(batsman.getPlayer().getId());
	    		DataManager.getStore().updateMatchPlayerStats(batsman.getBattingOrder(), 0, 0, "Not Out", -1, 0, 0, matchId, batsman.getPlayer().getId(), 0);
	    	}
	    	// After the first opener another batsman is requested; after the second, a bowler.
	    	if (count < 2) {
	    		startNextBatsmanSelection();
	    	}
	    	if (count == 2) {
	    		launchBowlerSelection();
	    	}
	    	// Counts 3 to 11 are the batting position of a batsman picked after a wicket, and are
	    	// used directly as his batting order. Earlier figures are restored as in
	    	// handleDismissal.
	    	if (count > 2 && count < 12) {
	    		BatsmanRow batsman = new BatsmanRow(incomingPlayer);
	    		batsman.setBattingOrder(count);
	    		RetiredPlayer stats = DataManager.getStore().getBatterStats(matchId, incomingPlayer.getId());
				if (stats != null) {
					batsman.setScore(stats.getRuns());
					batsman.setBalls(stats.getBalls());
					batsman.setFours(stats.getFours());
					batsman.setSixes(stats.getSixes());
				}
	    		fieldView.updateBatsmen(null, batsman);
	    		excludedIds.add(batsman.getPlayer().getId());
	    		DataManager.getStore().updateMatchPlayerStats(batsman.getBattingOrder(), batsman.getScore(), batsman.getBallCount(), "Not Out", -1, batsman.getFours(), batsman.getSixes(), matchId, batsman.getPlayer().getId(), 0);
	    	}
	    	// Example: the first pick A, made while no bowler is current, goes to primary. The
	    	// next pick B, made while A bowls, goes to secondary. A third pick C, made while B
	    	// bowls, replaces A as primary.
	    	if (count == 14) {
		    	BowlerRow bowler = new BowlerRow();
		    	bowler.setBowler(incomingPlayer);
		    	fieldView.setBowler(bowler);
		    	// Bowlers alternate between two slots. A new pick replaces the secondary slot only
		    	// while the primary is bowling; otherwise it becomes the primary.
		    	if (currentBowler != null && currentBowler.equals(primaryBowler)) {
		    		secondaryBowler = bowler;
		    		currentBowler = secondaryBowler;
		    	} else {
		    		primaryBowler = bowler;
		    		currentBowler = primaryBowler;
		    	}
	    	}
	    	if (count == 19) {
	    		// The retired player's id comes from the result's "retired" extra.
	    		long id = result.getLong("retired");
	    		BatsmanRow batsman = null;
	    		// Any id that is not batsman 1 is treated as batsman 2.
	    		if (fieldView.getBatsMan1().getPlayer().getId() == id) batsman = fieldView.getBatsMan1();
	    		else batsman = fieldView.getBatsMan2();
	    		batsman.recordDismissal(true, "Retired");
	    		// An id of 0 skips retirePlayer, but the batsman row is still marked retired and
	    		// replaced.
	    		if (id != 0L)
	    			retirePlayer(id);
	    		// The innings check runs before the replacement is applied, so endInnings may open
	    		// before handleDismissal updates the crease.
	    		if (isInningsOver()) endInnings();
	    		// Taking the retired id off the list means later selection screens no longer
	    		// receive it in excludeList.
	    		excludedIds.remove(Long.valueOf(id));
	    		handleDismissal(batsman.getPlayer(), incomingPlayer, false);
    		}
	    	if (count == 16 || count == 300) {
	    		// The out player id and how he was out come from the result extras.
	    		long id = intent.getExtras().getLong("out");
	    		String how = intent.getExtras().getString("howout");
	    			if (fieldView.getBatsMan1().getPlayer().getId() == id) {
	    		    	fieldView.getBatsMan1().recordDismissal(true, how);
	    		    	outBatsman = fieldView.getBatsMan1().getPlayer();
	    		    	if (!how.equals("Run out")) {
	    		    		// Count 300 records the ball and the dismissal without looking at the
	    		    		// return value and never enters the end-of-over flow here.
	    		    		if (count == 300) {
	    		    			fieldView.recordDelivery(0, matchId, 0, 0, true, 0);
	    		    			handleDismissal(outBatsman, incomingPlayer, true);
	    		    		} else {
		    		    		// When recordDelivery returns true, the end-of-over flow in
		    		    		// endOver() takes over and the innings check and refresh below are
		    		    		// skipped.
		    		    		if (fieldView.recordDelivery(0, matchId, 0, 0, true, 0)) {	
		    		    			handleDismissal(outBatsman, incomingPlayer, true);
			    		    		endOver();
			    		    		return;
		    		    		}
		    		    		handleDismissal(outBatsman, incomingPlayer, true);
	    		    		}
	    		    	} else handleRunOut();
	    		    } else {
	    		    	fieldView.getBatsMan2().recordDismissal(true, how);
	    		    	outBatsman = fieldView.getBatsMan2().getPlayer();
	    		    	if (!how.equals("Run out")) {

	    		    		if (count == 300) {
	    		    			fieldView.recordNonStrikerBall(0, matchId, 0, 0, true, 0);
	    		    			handleDismissal(outBatsman, incomingPlayer, true);
	    		    		} else {
	    		    			if (fieldView.recordNonStrikerBall(0, matchId, 0, 0, true, 0)) {	
	    		    				handleDismissal(outBatsman, incomingPlayer, true);
	    		    				endOver();
	    		    				return;
	    		    			}
	    		    			handleDismissal(outBatsman, incomingPlayer, true);
	    		    		}
	    		    	} else handleRunOut();
	    		    }
	    			// Reached on every path except a dismissal that completes the over, which has
	    			// already returned after endOver.
	    			if (isInningsOver()) endInnings();
	    			fieldView.refresh();
	    	}
	    	if (count == 20) {
	    		// second innings starts: teams swap roles
	    		excludedIds.clear();
		    	// Reset to 0 so the call below sends count 1 and the opener flow (1, then 2, then
		    	// bowler 14) runs again for the new batting side.
		    	dismissalCount = 0;
		    	battingTeamKey = "Team2";
		    	bowlingTeamKey = "Team1";
	    		secondaryBowler = null;
		    	primaryBowler = null;
		    	currentBowler = null;
		    	// The view is reset and unpaused, and the scoring panel is shown, before the first
		    	// opener of the chasing side is requested.
		    	fieldView.resetInnings();
		    	fieldView.setPaused(false);
		    	overComplete = false;
		    	flipper.setDisplayedChild(0);
		    	startNextBatsmanSelection();
	    	}
	    	
	    	// Count 400 comes from deferring the end of the innings; scoring is paused only if the
	    	// innings is in fact over.
	    	if (count == 400) {
    			if (isInningsOver()) fieldView.setPaused(true);
    			overComplete = true;
	    		flipper.setDisplayedChild(1);
    		}
    		
    		// Count 500 comes from deferring the next over, and it always pauses scoring.
    		if (count == 500) {
    			fieldView.setPaused(true);
    			overComplete = true;
	    		flipper.setDisplayedChild(1);
    		}
	    
	    	// Unlike count 14, the pick always goes into the primary slot, and the secondary slot
	    	// is left as it was.
	    	if (count == 600) {
		    	BowlerRow bowler = new BowlerRow();
		    	bowler.setBowler(incomingPlayer);
		    	fieldView.setBowler(bowler);
		    	primaryBowler = bowler;
		    	currentBowler = primaryBowler;
	    	}
    	}
    }
    
    /**
     * Back only asks for confirmation. Yes is handled by QuitMatchListener, and No just closes the
     * dialog.
     */
    @Override
    public void onBackPressed() {
    	new AlertDialog.Builder(this)
    	.setIcon(android.R.drawable.ic_dialog_alert)
    	.setTitle("Scoring in progress..!")
    	.setMessage("Are you sure you want to quit this match?")
    	.setPositiveButton("Yes", new QuitMatchListener(this))
    	.setNegativeButton("No", null)
    	.show();
    	
    }
    
    /**
     * This and the lifecycle callbacks after it only log, apart from the state stored in
     * onSaveInstanceState.
     */
    @Override
    protected void onPause() {
    	super.onPause();
    	Log.d("ScoringActivity", "In onPause");
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    	super.onRestoreInstanceState(savedInstanceState);
    	Log.d("ScoringActivity", "In onRestoreInstanceState");
    }
    
    @Override
    protected void onRestart() {
    	super.onRestart();
    	Log.d("ScoringActivity", "In ReStart");
    }
    
    @Override
    protected void onStart() {
    	super.onStart();
    	Log.d("ScoringActivity", "In onStart");    	
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    	Log.d("ScoringActivity", "In onStop");    	
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	Log.d("ScoringActivity", "In onDestroy");    	
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	// Stored under the same keys that onCreate reads from the launching extras.
    	outState.putLong("matchid", matchId);
    	outState.putSerializable("Team1", teamOne);
    	outState.putSerializable("Team2", teamTwo);
    	if (matchState != null) outState.putSerializable("collection", matchState);
    	super.onSaveInstanceState(outState);
    	Log.d("ScoringActivity", "In onSaveInstanceState");
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	Log.d("ScoringActivity", "In OnResume");
    	// The help demo thread is started once, as a daemon so it never holds the process open.
    	if (helpDemoThread == null) {
    		helpDemoThread = new Thread(new HelpDemoRunnable(this));
    		helpDemoThread.setDaemon(true);
    		helpDemoThread.start();
    	}
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
    	// Dialog ids 0 and 2 to 6 are built here; any other id yields null.
    	return id == 0 ? createFinishDialog()
    			: id == 2 ? createWideDialog()
    			: id == 3 ? createByesDialog()
    			: id == 4 ? createLegByesDialog()
    			: id == 5 ? createRunOutDialog()
    			: id == 6 ? createNumberPadDialog()
    			: null;
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	getMenuInflater().inflate(MenuRes.matchmenu, menu);
    	return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	// A half-entered swipe is cancelled before any menu action so it cannot mix with the
    	// action chosen.
    	if (fieldView.isEditMode()) {
    		fieldView.resetHand();
    		setScoringEnabled(true);
    	}
    	fieldView.leaveEditMode();
    	boolean handled;
    	// Scorecard, out, retire, wide and no ball mark the item as handled themselves; the other
    	// actions act first and then return the superclass result.
    	if (item.getItemId() == ViewIds.scorecard) {
    		openScorecard();
    		handled = true;
    	} else if (item.getItemId() == ViewIds.out) {
    		launchBatsmanOut();
    		handled = true;
    	} else if (item.getItemId() == ViewIds.retireHurt) {
    		launchBatsmanRetired();
    		handled = true;
    	} else if (item.getItemId() == ViewIds.wide) {
    		showWideDialog();
    		handled = true;
    	} else if (item.getItemId() == ViewIds.noball) {
    		startNoBallMode();
    		handled = true;
    	} else if (item.getItemId() == ViewIds.undo) {
    		// Any undo drops the bowler kept from the last innings.
    		previousBowler = null;
    		// At over 0.0 there is no ball to undo and nothing is changed.
    		if (fieldView.getOverNumber() == 0.0) {
    			handled = super.onOptionsItemSelected(item);
    		} else {
    			// Read before deleteLastBall so the removed ball's bowler and index can be
    			// restored afterwards.
    			ScoreSnapshot lastBall = DataManager.getStore().getLastBall(matchId);
    			// undoBall is given the batting team's id and the exclusion list, and its int
    			// result is passed to restoreStrike below.
    			int removed = DataManager.getStore().undoBall(matchId, fieldView.getBatsMan1().getPlayer().getTeamId(), excludedIds);
    			if (fieldView.isPaused()) {
    				// the undone ball belonged to the previous innings
    				DataManager.getStore().revertInnings(matchId);
    				List scores = DataManager.getStore().getScores(matchId);
    				int innings = DataManager.getStore().getMatch(matchId).getInningsCompleted();
    				if (scores.size() > 1) {
    					Score first = (Score)scores.get(0);
    					Score second = (Score)scores.get(1);
    					// The overs strings are parsed as floats, so "0.0" counts as no overs and
    					// "3.2" as some.
    					float firstOvers = Float.parseFloat(first.getOvers());
    					float secondOvers = Float.parseFloat(second.getOvers());
    					// If both sides already have overs after the revert but the counter is
    					// below 1, it is put back to 1 so the match reads as being in its second
    					// innings.
    					if (firstOvers > 0.0F && secondOvers > 0.0F && innings < 1) {
    						DataManager.getStore().setInnings(matchId, 1L);
    					}
    				}
    				if (matchState != null) {
    					loadInnings(fieldView.getBatsMan1().getPlayer().getTeamId());
    				}
    			}
    			List batsmen = DataManager.getStore().getBattingCards(matchId, fieldView.getBatsMan1().getPlayer().getTeamId(), true);
    			if (batsmen.size() == 2) {
    				// Rebuilds dismissalCount from the higher batting order of the two batsmen
    				// still in. Orders 3 and 5 give 5, so the next selection continues from 6.
    				// With any other number of batting cards the count is left as it was.
    				dismissalCount = (int)Math.max(((MatchPlayer)batsmen.get(0)).getBattingOrder(),
    						((MatchPlayer)batsmen.get(1)).getBattingOrder());
    			}
    			fieldView.setBatsmenFromList(batsmen);
    			// After the undo, the batting team's stored score supplies the total, wickets and
    			// over number set below.
    			Score score = DataManager.getStore().getScore(matchId, fieldView.getBatsMan1().getPlayer().getTeamId());
    			fieldView.restoreStrike(lastBall.batsmanId, removed);
    			fieldView.removeLastBallLabel();
    			if (lastBall != null) {
    				BowlerRow bowler = new BowlerRow();
    				bowler.setBowler(DataManager.getStore().getPlayer(lastBall.bowlerId));
    				fieldView.setBowler(bowler);
    				// The removed ball's bowler becomes current, and both pair slots are cleared,
    				// so the next end-of-over screen suggests no partner.
    				currentBowler = bowler;
    				primaryBowler = null;
    				secondaryBowler = null;
    			}
    			// In this class a Score gives runs through getRuns, wickets through
    			// getWickets and the overs string through getOvers.
    			fieldView.setTotal((int)score.getRuns());
    			fieldView.setWickets((int)score.getWickets());
    			// The restored over number is passed with false, while the resume path in onCreate
    			// passes true.
    			fieldView.updateOverNumber(Double.valueOf(score.getOvers()).doubleValue(), false);
    			// Undoing the ball that ended the match reopens it: status falls back to 1 once
    			// isMatchDecided no longer reports the match as done.
    			if (!isMatchDecided() && DataManager.getStore().getMatch(matchId).getSetupStage() > 1) {
    				DataManager.getStore().updateMatchCState(matchId, 1);
    			}
    			// Clears the session flag, as any returning child result does.
    			endSession();
    			if (overComplete) {
    				flipper.setDisplayedChild(0);
    				overComplete = false;
    			}
    			// Scoring is always reopened after an undo, even though isMatchDecided above may
    			// have paused it.
    			fieldView.setPaused(false);
    			fieldView.clearTrail();
    			fieldView.refresh();
    			handled = super.onOptionsItemSelected(item);
    		}
    	} else if (item.getItemId() == ViewIds.byes) {
    		showByesDialog();
    		handled = super.onOptionsItemSelected(item);
    	} else if (item.getItemId() == ViewIds.legbyes) {
    		showLegByesDialog();
    		handled = super.onOptionsItemSelected(item);
    	} else if (item.getItemId() == ViewIds.swap) {
    		swapRunnerAndBatsman();
    		handled = super.onOptionsItemSelected(item);
    	} else if (item.getItemId() == ViewIds.scorechart) {
    		launchScoreChart();
    		handled = super.onOptionsItemSelected(item);
    	} else {
    		handled = super.onOptionsItemSelected(item);
    	}
    	return handled;
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overComplete = false;
		// Set on every creation; the first child result or undo clears it.
		sessionActive = true;
		 Log.d("ScoringActivity", "In onCreate");
		 selectedPlayers = new ArrayList();
		 excludedIds = new ArrayList();
	    extras = getIntent().getExtras();
	    // The commentary table is created before the layout exists, and is given its container
	    // once setContentView has run.
	    commentary = new BallByBallTable(this, getAssets());
	    
	     // A recreated instance closes itself instead of rebuilding from saved state.
	     if (savedInstanceState != null) {
	    	 finish();
	     } else {
	    	 Log.d("ScoringActivity", "savedInstanceState is null");
			matchId = extras.getLong("matchid");
			teamOne = (TeamList)extras.getSerializable("Team1");
			teamTwo = (TeamList)extras.getSerializable("Team2");
			matchState = (MatchState)extras.getSerializable("collection");
	
			this.setContentView(LayoutRes.flipper);
	
	        this.tabHost = (TabHost)findViewById(ViewIds.tabhost);
	        this.tabHost.setup();
	
	        TabHost.TabSpec spec = tabHost.newTabSpec("tag1");
	        spec.setContent(ViewIds.LinearLayout02);
	        spec.setIndicator("Play");
	        this.tabHost.addTab(spec);
	
	        TabHost.TabSpec spec2 = tabHost.newTabSpec("tag2");
	        spec2.setContent(ViewIds.tab2);
	        spec2.setIndicator("BallbyBall");
	        this.tabHost.addTab(spec2);
	
	        TabHost.TabSpec spec3 = tabHost.newTabSpec("tag3");
	        spec3.setContent(ViewIds.tab3);
	        spec3.setIndicator("Match Settings");
	        this.tabHost.addTab(spec3);
	
	        commentary.setContainer((RelativeLayout)findViewById(ViewIds.ballbyballbase));
	
			// Child 0 of the flipper is the scoring panel; child 1 is the next-over panel, shown
			// whenever overComplete is true.
			flipper = ((ViewFlipper) this.findViewById(ViewIds.viewFlipper1));
			// Set in an exit and entrance animations
			Animation slideRightIn = AnimationUtils.loadAnimation(this, AnimationResources.slidein);
			Animation slideRightOut = AnimationUtils.loadAnimation(this, AnimationResources.slideout);
			flipper.setInAnimation(slideRightIn);
			flipper.setOutAnimation(slideRightOut);
			this.nextOverButton = ((Button)this.findViewById(ViewIds.nextOverButton));
			nextOverButton.setOnClickListener(new NextOverClickListener(this));
			TextView team1BattingText = (TextView)findViewById(ViewIds.team1Text);
			TextView team2BattingText = (TextView)findViewById(ViewIds.team2Text);
			TextView team1NameText = (TextView)findViewById(ViewIds.Team1Text);
			TextView team2NameText = (TextView)findViewById(ViewIds.Team2Text);
			
			team1BattingText.setText("  " + teamOne.getName() + " Batting ");
			team2BattingText.setText("  " + teamTwo.getName() + " Batting ");	
			team1BattingText.setOnClickListener(new Team1BattingClickListener(this));
			team2BattingText.setOnClickListener(new Team2BattingClickListener(this));
			tabHost.setOnTabChangedListener(new TabChangeListener(this));
			final TextView detailsText = (TextView)findViewById(ViewIds.MatchDetailsText);
			detailsText.setOnClickListener(new MatchDetailsClickListener(this));
			
			TableRow matchDetailsRow = (TableRow)findViewById(ViewIds.trow1);
			matchDetailsRow.setOnClickListener(new MatchDetailsRowClickListener(this));
			
			final TextView rulesText = (TextView)findViewById(ViewIds.ScoringRulesText);
			rulesText.setOnClickListener(new ScoringRulesClickListener(this));
			
			TableRow scoringRulesRow = (TableRow)findViewById(ViewIds.trow2);
			scoringRulesRow.setOnClickListener(new ScoringRulesRowClickListener(this));
			team1NameText.setOnClickListener(new Team1NameClickListener(this));
			
			TableRow team1PlayersRow = (TableRow)findViewById(ViewIds.trow3);
			team1PlayersRow.setOnClickListener(new Team1PlayersRowClickListener(this));
			team2NameText.setOnClickListener(new Team2NameClickListener(this));
			
			TableRow team2PlayersRow = (TableRow)findViewById(ViewIds.trow5);
			team2PlayersRow.setOnClickListener(new Team2PlayersRowClickListener(this));
			
				fieldView = (ScoringFieldView)findViewById(ViewIds.note);
				fieldView.setMatchId(matchId);
				// The view calls back through MatchActions, so it is registered before any ball
				// can be scored or any result arrives.
				fieldView.setMatchActionsListener(this);
				
				dotBallButton = (Button)findViewById(ViewIds.Button01);
				dotBallButton.setOnClickListener(new DotBallClickListener(
						this));
				oneRunButton = (Button)findViewById(ViewIds.Button02);
				oneRunButton.setOnClickListener(new OneRunClickListener(
						this));
				twoRunsButton = (Button)findViewById(ViewIds.Button03);
				twoRunsButton.setOnClickListener(new TwoRunsClickListener(
						this));
				fourRunsButton = (Button)findViewById(ViewIds.Button04);
				fourRunsButton.setOnClickListener(new FourRunsClickListener(
						this));
				sixRunsButton = (Button)findViewById(ViewIds.Button05);
				sixRunsButton.setOnClickListener(new SixRunsClickListener(
						this));
				numberPadButton = (Button)findViewById(ViewIds.Button06);
				numberPadButton.setOnClickListener(new NumberPadClickListener(this,
						this));
			
			if (matchState == null) {
				// A new match starts with opener selection, sending count 1.
				startNextBatsmanSelection();	
			} else {
				// A saved state whose getInnings is above 0 resumes with Team2 batting.
				if (matchState.getInnings() > 0) {
					battingTeamKey = "Team2";
			    	bowlingTeamKey = "Team1";
				} else {
					battingTeamKey = "Team1";
			    	bowlingTeamKey = "Team2";
				}
				// The saved target is the chase target, -1 before the second innings.
				setTarget(matchState.getTarget());
			}
			
			// resuming a saved match
			if (matchState != null && matchState.getStrikerView() == null && matchState.getNonStrikerView() == null) {
				// Resuming with neither batsman saved: the saved figures are shown, and the flow
				// either picks openers or goes straight to the end-of-innings screen.
				fieldView.setTotal(matchState.getRuns());
				fieldView.setWickets(matchState.getWickets());
				fieldView.updateOverNumber(Double.valueOf(matchState.getOvers()).doubleValue(), true);
				fieldView.resetInnings();
				// With the innings counter below 1, the openers are chosen again. Otherwise the
				// first innings' final position is shown and the end-of-innings screen opens, as
				// endInnings does but without advancing the counter.
				if (matchState.getInnings() < 1) startNextBatsmanSelection();	
				else if (matchState.getStrikerView() == null && matchState.getNonStrikerView() == null) {
					fieldView.setBatsMan1(matchState.getFirstInningsStriker());
					fieldView.setBatsMan2(matchState.getFirstInningsNonStriker());
					fieldView.setTotal(matchState.getFirstInningsRuns());
					fieldView.setWickets(matchState.getFirstInningsWickets());
					currentBowler = matchState.getFirstInningsBowler();
					fieldView.setBowler(matchState.getFirstInningsBowler());
					fieldView.updateOverNumber(Double.valueOf(matchState.getFirstInningsOvers()).doubleValue(), false);
					loadInnings(teamOne.getId());
			    	if (endOfInningsIntent == null) endOfInningsIntent = new Intent(this, EndofInningsActivity.class);
			    	extras.putString("score", fieldView.getTotal() + "/" + fieldView.getWickets());
			    	extras.putString("overs", fieldView.getOvers());
			    	extras.putString("runrate", fieldView.getRunrate());
			    	extras.putInt("completed", matchState.getInnings()+1);
			    	extras.putInt("count", 18);
			    	endOfInningsIntent.putExtras(extras);
			    	secondaryBowler = null;
			    	primaryBowler = null;
			    	currentBowler = null;
			    	startActivityForResult(endOfInningsIntent, 7);
					return;
				}
			} else if (matchState != null) {
				
				// Each saved batsman is restored if present. A saved bowler becomes both current
				// and primary, so the next end-of-over screen treats him as the first of the pair.
				if (matchState.getStrikerView() != null) fieldView.setBatsMan1(matchState.getStrikerView());
				if (matchState.getNonStrikerView() != null) fieldView.setBatsMan2(matchState.getNonStrikerView());
				if (matchState.getBowlerView() != null) {
					fieldView.setBowler(matchState.getBowlerView());
					currentBowler = matchState.getBowlerView();
					primaryBowler = currentBowler;
				}
				
				fieldView.setTotal(matchState.getRuns());
				fieldView.setWickets(matchState.getWickets());
				loadInnings(((TeamList)extras.getSerializable(battingTeamKey)).getId());
				// resuming is true only during this call, so if it leads to endOver the summary
				// already stored for that over is not written again.
				resuming = true;
				fieldView.updateOverNumber(Double.valueOf(matchState.getOvers()).doubleValue(), true);
				resuming = false;
				
				// Past the first innings with a batsman missing: a finished innings goes straight
				// to endInnings; otherwise the first innings' final position is shown and the
				// end-of-innings screen opens.
				if (matchState.getInnings() > 0 && (matchState.getStrikerView() == null || matchState.getNonStrikerView() == null)) {
					if (isInningsOver()) {
						endInnings();
						return;
					}
					fieldView.setBatsMan1(matchState.getFirstInningsStriker());
					fieldView.setBatsMan2(matchState.getFirstInningsNonStriker());
					fieldView.setTotal(matchState.getFirstInningsRuns());
					fieldView.setWickets(matchState.getFirstInningsWickets());
					fieldView.updateOverNumber(Double.valueOf(matchState.getFirstInningsOvers()).doubleValue(), true);
			    	if (endOfInningsIntent == null) endOfInningsIntent = new Intent(this, EndofInningsActivity.class);
			    	extras.putString("score", fieldView.getTotal() + "/" + fieldView.getWickets());
			    	extras.putString("overs", fieldView.getOvers());
			    	extras.putString("runrate", fieldView.getRunrate());
			    	extras.putInt("completed", matchState.getInnings()+1);
			    	extras.putInt("count", 18);
			    	endOfInningsIntent.putExtras(extras);
			    	secondaryBowler = null;
			    	primaryBowler = null;
			    	currentBowler = null;
			    	startActivityForResult(endOfInningsIntent, 7);
					return;
				}
				List teams = matchState.getBatsmen();
				// Every player in the saved list counts as already used: it sets the batting count
				// and is excluded from later selection.
				dismissalCount = teams.size();
				Iterator it = teams.iterator();
				while (it.hasNext()) {
					MatchPlayer player = (MatchPlayer)it.next();
					excludedIds.add(new Long(player.getPlayerId()));
				}
				// Without a non-striker a new batsman is chosen first; otherwise a bowler is asked
				// for only if the innings is live and none is set.
				if (matchState.getNonStrikerView() == null) {
					// Passing -1 adds -1 to the exclusion list and moves the counter to the next
					// batting position.
					startPlayerSelection(-1);
				} else if (!isInningsOver() && (currentBowler == null || currentBowler.getBowler() == null)) {
					launchBowlerSelection();
				} else {
					currentBowler = matchState.getBowlerView();
				}
			}
			// A match that is already decided opens paused on the next-over panel.
			if (isMatchDecided()) {
				fieldView.setPaused(true);
    			overComplete = true;
	    		flipper.setDisplayedChild(1);
			}
	     }
	    
	}
}
