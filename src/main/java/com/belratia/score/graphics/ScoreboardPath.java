/*
 * Keeps the running state of a cricket innings and paints it as a scoreboard: striker and
 * non-striker rows, the bowler, labels for the current over, runs, wickets and overs, the run rate
 * and, when a target is set, what is still needed. Scoring calls update the in-memory tallies,
 * rotate strike and write ball records and score totals through DataManager.getStore(). Overs are
 * a double whose tenths hold the ball in the over, so 3.4 means three overs and four balls. draw
 * paints nothing until setSize marks it ready, and setMatchId must precede remaining-ball maths.
 */
package com.belratia.score.graphics;

import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.belratia.score.DataManager;
import com.belratia.score.ExtraType;
import com.belratia.score.MatchDatabase;
import com.belratia.score.MatchActions;
import com.belratia.score.model.BallDisplay;
import com.belratia.score.model.MatchPlayer;
import com.belratia.score.model.MatchSettings;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.LinkedList;

public class ScoreboardPath extends Path
{
    private int x;
    private int baseY;
    private BatsmanRow striker;
    private BatsmanRow nonStriker;
    private BowlerRow bowler;
    private Paint outlinePaint;
    private Paint whitePaint, cyanPaint, blackPaint, bluePaint,
            smallPaint, brownPaint, grayPaint, redPaint;
    private Rect bounds;
    /**
     * Overs in overs.balls form. The delivery methods never let the tenths reach .6, because the
     * sixth legal ball rounds up to the next whole over.
     */
    private double overs;
    /**
     * Legal balls bowled in the current over; the delivery methods keep it between 0 and 5 and
     * reset it to 0 as an over completes.
     */
    private int ballInOver;
    // Set when an over is completed: its labels are cleared before the next over's first label.
    private boolean overEnded;
    private String oversText = "0.0";
    private String ballText = "0";
    private DecimalFormat oversFormat = new DecimalFormat("###.####");
    private DecimalFormat runRateFormat = new DecimalFormat("###.00");
    private int runs = 0;
    private int wickets = 0;
    private String runsText = "0";
    private String wicketsText = "0";
    /**
     * Labels shown after "This Over:", such as "1", "W", "3y", "nb" or "2(b)", in the order they
     * were added.
     */
    private LinkedList thisOver = new LinkedList();
    private Paint titlePaint;
    private Paint scorePaint;
    private boolean strikerSwapped = false;
    /**
     * Details of the latest delivery passed through addDelivery, which fills it in.
     */
    ScoreSnapshot lastBall = new ScoreSnapshot();
    private boolean noBallMode;
    boolean ready = false;
    /**
     * -1 means no target, which hides the target and required-rate text in draw.
     */
    private int target = -1;
    private MatchActions matchActions;
    private int width;
    private int height;
    private MatchSettings extrasRules;
    long matchId;
    /**
     * Loaded by setMatchId from getMatchOvers; the remaining-ball maths multiplies it by 6,
     * treating it as a number of overs.
     */
    long totalBalls;

    public ScoreboardPath(int startX, int baseY, AssetManager assetManager)
    {
        Typeface tf = Typeface.createFromAsset(assetManager, "fonts/Alte_Haas_Grotesk.ttf");
        this.x = startX; this.baseY = baseY;
        outlinePaint = new Paint();
        outlinePaint.setColor(Color.RED);
        outlinePaint.setStyle(Paint.Style.STROKE);

        whitePaint = new Paint();
        whitePaint.setColor(Color.WHITE);
        whitePaint.setTypeface(tf);
        whitePaint.setAntiAlias(true);
        whitePaint.setTextSize(14);
        whitePaint.setTextAlign(Paint.Align.LEFT);
        cyanPaint = new Paint();
        cyanPaint.setColor(Color.CYAN);
        cyanPaint.setTypeface(tf);
        cyanPaint.setAntiAlias(true);
        cyanPaint.setTextSize(14);
        cyanPaint.setTextAlign(Paint.Align.LEFT);
        blackPaint = new Paint();
        blackPaint.setColor(Color.BLACK);
        bounds = new Rect(0, 0, 200, 50);

        titlePaint = new Paint();
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTypeface(tf);
        titlePaint.setAntiAlias(true);
        titlePaint.setTextSize(18);
        titlePaint.setTextAlign(Paint.Align.LEFT);

        scorePaint = new Paint();
        scorePaint.setColor(Color.WHITE);
        scorePaint.setTypeface(tf);
        scorePaint.setAntiAlias(true);
        scorePaint.setTextSize(16);
        scorePaint.setTextAlign(Paint.Align.LEFT);
        bluePaint = new Paint();
        bluePaint.setColor(Color.BLUE);
        redPaint = new Paint();
        redPaint.setColor(Color.RED);
        smallPaint = new Paint();
        smallPaint.setColor(Color.WHITE);
        smallPaint.setTypeface(tf);
        smallPaint.setAntiAlias(true);
        smallPaint.setTextSize(10);
        smallPaint.setTextAlign(Paint.Align.LEFT);
        brownPaint = new Paint();
        brownPaint.setColor(Color.rgb(139, 69, 19));
        grayPaint = new Paint();
        grayPaint.setColor(Color.GRAY);

    }

    /**
     * Works out the overs value one legal ball later without storing it: neither overs nor
     * ballInOver changes, only ballText and oversText. When ballInOver is 5 the sixth ball rounds
     * up, so 2.5 gives 3.0; otherwise 0.1 is added, so 2.3 gives about 2.4.
     */
    private double advanceOver() {
        final double newOvers;
        final int newBalls = ballInOver + 1;
        ballText = String.valueOf(newBalls);
        if(newBalls == 6)
        {
            newOvers = Math.round(Math.ceil(overs));
        }
        else
        {
            newOvers = overs + 0.1;
        }
        oversText = String.valueOf(newOvers);
        return newOvers;
    }

    private int ballsRemaining()
    {
        double val = getOvers();
        // The cast binds to val before the multiply, so this is just the whole overs: 3.4 gives 3.
        int intVal = (int) val * 10 / 10;
        // Balls bowled are the tenths plus six per whole over. For 3.4 that is 4 + 18 = 22, and
        // with totalBalls 20 the result is 120 - 22 = 98. Rounding val * 10 keeps floating error
        // such as 33.999 from losing a ball.
        return  (int) (totalBalls * 6 - (((int) Math.round(val * 10) - intVal * 10) + intVal * 6));
    }

    public BatsmanRow getStriker()
    {
        return striker;
    }

    public void draw(Canvas canvas)
    {
        if(ready) {
            canvas.drawPath(this, outlinePaint);
            // A brown band from the top to baseY + 34 sits behind the two batter rows. The rows
            // are drawn at baseY + 10 and baseY + 27, with their figures 160 px to the right.
            canvas.drawRect(0,0,width, baseY + 34, brownPaint);
            if(striker != null) {
                canvas.drawText(striker.getName(), x, baseY + 10, whitePaint);
                canvas.drawText(striker.getRunsText()+"("+striker.getBallsText()+")" + "   " + striker.getFoursText()+"x4,"+striker.getSixesText()+"x6", x + 160 , baseY + 10, whitePaint);
            }
            if(nonStriker != null) {
                canvas.drawText(nonStriker.getName(), x, baseY + 27, whitePaint);
                canvas.drawText(nonStriker.getRunsText()+"("+nonStriker.getBallsText()+")" + "   " + nonStriker.getFoursText()+"x4,"+nonStriker.getSixesText()+"x6", x + 160 , baseY + 27, whitePaint);
            }
            // bowler is read without a null check, so a bowler row must be in place, via setBowler
            // or reset, before the first ready draw.
            canvas.drawText("Bowler: " + bowler.getName(), x, baseY + 55, cyanPaint);
            Iterator i = thisOver.iterator();
            int labelX = this.x;
            canvas.drawText("This Over:", labelX, baseY + 70, cyanPaint);
            labelX += 70;
            // Each label is drawn with a comma after it, and labelX advances by the measured
            // widths, so labels [1, W] read "1,W,".
            while(i.hasNext()) {
                String val = (String) i.next();
                canvas.drawText(val, labelX, baseY + 70, cyanPaint);
                labelX += cyanPaint.measureText(val);
                canvas.drawText(",", labelX, baseY + 70, cyanPaint);
                labelX += cyanPaint.measureText(",");
            }
            canvas.drawRect(0, baseY + 90, width, baseY + 120, bluePaint);
            if(noBallMode) {
                canvas.drawRect((width - 50), (baseY + 130), (width - 10), (baseY + 148), redPaint);
                canvas.drawText("No Ball", (width - 47), (baseY + 142), smallPaint);
            }
            String text = runsText + "/" + wicketsText + "   " + oversFormat.format(overs) + " overs";
            String rrText = "RR : " + getRunRate();
            int balls = ballsRemaining();
            // The target line needs a target, balls left and runs still needed. Target 150 with
            // 120 runs and 30 balls left gives "Target: 150 (30 off 30 balls)". Requiring balls
            // left also keeps getRequiredRunRate from dividing by zero overs.
            if(target != -1 && balls > 0 && (target - runs) > 0) {
                text += "  Target: " + target + " (" + (target - runs) + " off " + balls + ((balls > 1)? " balls)" : " ball)");
                rrText += "   Req.RR : " + getRequiredRunRate();
            }
            canvas.drawText(text, this.x, baseY + 110, scorePaint);
            canvas.drawText(rrText, this.x, baseY + 135, cyanPaint);
        }
    }

    public void setMatchData(MatchSettings extrasRules)
    {
        this.extrasRules = extrasRules;
    }

    public void setMatchActions(MatchActions matchActions)
    {
        this.matchActions = matchActions;
    }

    public void setStriker(BatsmanRow batsmanRow)
    {
        striker = batsmanRow;
    }

    /**
     * Sets overs and takes ballInOver from the digits after the point in String.valueOf(overs):
     * 3.4 gives ball 4, and 5.0 gives ball 0.
     */
    public void setOvers(double newOvers, boolean reportOverEnd)
    {
        overs = newOvers;
        String oversStr = String.valueOf(overs);
        String oversArray[] = oversStr.split("\\.");
        setBallInOver(Integer.valueOf(oversArray[1]));
        // The end of an over is reported only at the start of an over after play has begun, and
        // only when asked to.
        if(overs != 0 && ballInOver == 0 && reportOverEnd)
            matchActions.endOver();
        // Mid-over with no labels, the labels are reloaded from the store for this match, the
        // current bowler and the whole-over number, so bowler and matchId must be set first.
        if(ballInOver != 0 && thisOver.isEmpty()) {
            int over = Integer.valueOf(oversArray[0]);
            thisOver.addAll(DataManager.getStore().getOverBalls(matchId, bowler.getBowler().getId(), over, over + 1));
        }
    }

    public void setBallInOver(int ball)
    {
        ballInOver = ball;
    }

    /**
     * Stores the width used by the bands and the no-ball badge and marks the board ready for draw.
     */
    public void setSize(int width, int height)
    {
        this.width = width;
        this.height = height;
        ready = true;
    }

    public void setMatchId(long matchId)
    {
        this.matchId = matchId;
        // ballsRemaining and getRequiredRunRate depend on the count loaded here.
        totalBalls = DataManager.getStore().getMatchOvers(matchId);
    }

    /**
     * Puts batsmanId, the batter of the ball being taken back, on strike again. For even runs (that
     * ball's runs) the rows swap when he is not the striker; for odd runs, when he is the
     * non-striker.
     */
    public void swapIfNeeded(long batsmanId, int runs)
    {
        // E.g. undoing a single by batter A, after A crossed to the non-striker's end, swaps A
        // back on strike; both batter rows need players.
        if(runs % 2 == 0)
        {
            if(batsmanId != striker.getPlayer().getId())
                swapBatters();
        } else
        if(batsmanId == nonStriker.getPlayer().getId())
            swapBatters();
    }

    public void recordRunOutBall(long matchId, long runOutId)
    {
        recordRunOutBallFor(striker, matchId, runOutId);
    }

    /**
     * Records a wicket ball for this batter with no runs at the current overs, without moving the
     * over or adding a label. Both the in-memory wickets and the store's wicket counter go up by
     * one.
     */
    public void recordRunOutBallFor(BatsmanRow batsman, long matchId, long runOutId)
    {
        MatchDatabase dataManager = DataManager.getStore();
        long bowlerId = bowler.getBowler().getId();
        long batsmanId = batsman.getPlayer().getId();
        String oversValue = oversFormat.format(overs);
        long ballRuns = 0;
        long totalRuns = 0;
        long wicket = 1;
        dataManager.insertBall(matchId, bowlerId, batsmanId, oversValue, ballRuns, totalRuns, wicket, null, 0,  0, 0, 0, 0, false, runOutId, 0);
        wickets++;
        wicketsText = String.valueOf(wickets);
        DataManager.getStore().updateScoreCounter(1, 0, matchId, batsman.getPlayer().getTeamId());
    }

    public void replaceBatter(BatsmanRow outgoing, BatsmanRow incoming)
    {
        // The outgoing row is matched with equals against the striker; any row not equal to the
        // striker replaces the non-striker.
        if(striker.equals(outgoing))
            striker = incoming;
        else
            nonStriker = incoming;
    }

    public void setBowler(BowlerRow bowlerRow)
    {

        // A different bowler id, or no current bowler, installs the new row and clears the over
        // labels; the same id keeps the existing row and its labels.
        if(bowler == null || bowler.getBowler() == null || bowler.getBowler().getId() != bowlerRow.getBowler().getId()) {
            bowler = bowlerRow;
            thisOver.clear();
        }
    }

    public void setNoBall(boolean noBall)
    {
        noBallMode = noBall;
    }

    public boolean addRuns(int runsScored, long matchId, float touchX, float touchY, boolean wicket, long runOutId)
    {
        return addDelivery(striker, runsScored, matchId, touchX, touchY, wicket, false, false, false, runOutId);
    }

    /**
     * Batter credit: runs only for ordinary deliveries with runOutId 0; byes, leg byes and nonzero
     * runOutId count as a ball with no runs. Team total always gains runsScored.
     */
    public boolean addDelivery(BatsmanRow batsman, int runsScored, long matchId, float touchX, float touchY, boolean wicket,
            boolean isNoBall, boolean isBye, boolean isLegBye, long runOutId)
    {
        boolean del = false;
        if(ballInOver == 0 && overEnded)
            thisOver.clear();
        overEnded = false;
        if(!isBye && !isLegBye && runOutId == 0)
        {
            batsman.addRuns(runsScored, isNoBall);
        } else
        {
            batsman.addRuns(0, isNoBall);
        }
        // A wicket shows "W", and an ordinary ball with runOutId 0 shows its runs. No-balls, byes,
        // leg byes and a nonzero runOutId add no label here; addExtra adds its own labels for
        // those extras.
        if(wicket)
                thisOver.add("W");
        else
        if(!isNoBall && !isBye && !isLegBye && runOutId == 0)
            thisOver.add(String.valueOf(runsScored));
        // The team total takes runsScored in every case, byes and leg byes included.
        runs += runsScored;
        if(wicket)
            wickets++;
        // Odd runs change ends. A single off the sixth ball swaps here and again when the over
        // ends, leaving the same batter on strike.
        if(runsScored % 2 != 0)
            swapBatters();
        runsText = String.valueOf(runs);
        wicketsText = String.valueOf(wickets);
        oversText = String.valueOf(overs);
        // Only legal deliveries with runOutId 0 count toward the over. Returning true tells the caller
        // an over was just completed.
        if(!isNoBall && runOutId == 0)
        {
            ballInOver++;
            ballText = String.valueOf(ballInOver);
            // The sixth legal ball rounds overs up, e.g. 4.5 becomes 5.0, and resets the count to
            // 0.
            if(ballInOver == 6)
            {
                overs = Math.round(Math.ceil(overs));
                ballInOver = 0;
                swapBatters();
                del = true;
                overEnded = true;
            } else
            {
                overs += 0.1;
            }
        }
        // The snapshot fields are filled by position: match id, batter id, bowler id, runs, overs after
        // the ball, team id and the two float values as ints.
        lastBall.matchId = matchId;
        lastBall.batsmanId = batsman.getPlayer().getId();
        lastBall.bowlerId = bowler.getBowler().getId();
        lastBall.runs = runsScored;
        lastBall.overs = overs;
        lastBall.teamId = batsman.getPlayer().getTeamId();
        lastBall.x = (int)touchX;
        lastBall.y = (int)touchY;
        // A no-ball writes nothing here; the NOBALL branch of addExtra records the ball and the
        // score itself.
        if(!isNoBall)
        {
            if(!isBye && !isLegBye)
            {
                DataManager.getStore().insertBall(matchId, bowler.getBowler().getId(), batsman.getPlayer().getId(), oversFormat.format(overs), runsScored, runs, wicket ? 1 : 0, null, 0, 0, 0, (int) touchX, (int) touchY, runOutId == 0, runOutId, 0);
            } else
            {
                // Byes and leg byes pass 0 where an ordinary ball passes its runs and the total,
                // and hand runsScored over next to the "Byes" or "Legbyes" type.
                DataManager.getStore().insertBall(matchId, bowler.getBowler().getId(), batsman.getPlayer().getId(), oversFormat.format(overs), 0, 0, 0, isBye ? "Byes" : "Legbyes", runsScored, 0, 0, 0, 0, true, runOutId, 0);
            }
            // The store's score gets the same runsScored, with the formatted overs after this
            // ball.
            DataManager.getStore().updateScore(runsScored, oversFormat.format(overs), matchId, batsman.getPlayer().getTeamId());
            if(wicket)
                DataManager.getStore().updateScoreCounter(1, 0, matchId, batsman.getPlayer().getTeamId());
        }
        return del;
    }

    public boolean addExtra(ExtraType extraType, int runsScored, long matchId, float touchX, float touchY, long runOutId)
    {
        boolean del = false;
        if(ballInOver == 0 && overEnded)
            thisOver.clear();
        overEnded = false;
        // At most one branch below matches a given extraType; a type matching none of them changes
        // nothing and returns false.
        if(extraType == ExtraType.WIDE) {
            if(runsScored > 0) {
                // With a run given for the wide, 2 runs are labelled "3y" and add 3 to the total;
                // without it they add 2. A wide with no runs is labelled "y".
                int extras = (extrasRules.getRunForWide()) ? 1 : 0;
                thisOver.add((extras + runsScored) + "y");
            } else {
                thisOver.add("y");
            }
            runs += (extrasRules.getRunForWide())? runsScored + 1 : runsScored + 0;
            runsText = String.valueOf(runs);
            // Unless the rules re-bowl wides, the wide counts as a ball and can end the over, with
            // the same rounding and strike change as addDelivery.
            if(!extrasRules.getReballForWide()) {
                ballInOver++;
                ballText = String.valueOf(ballInOver);
                if(ballInOver == 6) {
                    overs = Math.round(Math.ceil(overs));
                    ballInOver = 0;
                    swapBatters();
                    del = true;
                    overEnded = true;
                } else {
                    overs += 0.1;
                }
            }
            // The wide is recorded against the striker, with the same run count that was added to
            // runs above.
            DataManager.getStore().insertBall(matchId, bowler.getBowler().getId(), striker.getPlayer().getId(), oversFormat.format(overs), 0, 0, 0, "Wide", (extrasRules.getRunForWide())? runsScored + 1 : runsScored + 0, 0, 0, 0, 0, false, runOutId, 0);
            DataManager.getStore().updateScore((extrasRules.getRunForWide())? runsScored + 1 : runsScored + 0, oversFormat.format(overs), matchId, striker.getPlayer().getTeamId());
        }
        if(extraType == ExtraType.NOBALL) {
            if(runsScored > 0) {
               thisOver.add(runsScored + "(nb)");
            } else {
                thisOver.add("nb");
            }
            // The no-ball run, when the rules give one, goes on the total here; the bat runs are
            // added by the nested addDelivery below.
            runs += (extrasRules.getRunForNoBall()) ? 1 : 0;
            runsText = String.valueOf(runs);
            double dOver = overs;
            final BallDisplay ball = DataManager.getStore().getLastBallDetails(matchId, striker.getPlayer().getTeamId());
            // The no-ball takes a ball only when the rules don't re-bowl it and the team's last
            // stored ball isn't already a "Noball". dOver then holds the next overs value for the
            // record, while overs and ballInOver stay as they were.
            if(!extrasRules.getReballForNoBall() && (ball == null || !"Noball".equals(ball.getExtraType()))) {
                dOver = advanceOver();
            }
            DataManager.getStore().insertBall(matchId, bowler.getBowler().getId(), striker.getPlayer().getId(), oversFormat.format(dOver), runsScored, 0, 0, "Noball", (extrasRules.getRunForNoBall())? 1 : runsScored, 0, 0, 0, 0, false, runOutId, 0);
            // The store's score takes runsScored plus the no-ball run where it applies, e.g. 2 bat
            // runs with a run for the no-ball add 3.
            DataManager.getStore().updateScore((extrasRules.getRunForNoBall())? runsScored + 1 : runsScored, oversFormat.format(overs), matchId, striker.getPlayer().getTeamId());
            if(runsScored > 0) {
                // With isNoBall true this credits the striker, adds to the total and swaps ends on
                // odd runs. It adds no label, counts no ball and writes nothing, and its result is
                // then always false.
                addDelivery(striker, runsScored, matchId, touchX, touchY, false, true, false, false, runOutId);
            }
            
        }
        if(extraType == ExtraType.BYE || extraType == ExtraType.LEGBYE) {
            if(extraType == ExtraType.BYE)
                thisOver.add(runsScored + "(b)");
            if(extraType == ExtraType.LEGBYE)
                thisOver.add(runsScored + "(lb)");
            // addDelivery counts the ball, adds the runs to the total and records it as "Byes" or
            // "Legbyes"; its over-end result is passed back to the caller.
            del = addDelivery(striker, runsScored, matchId, touchX, touchY, false, false, extraType == ExtraType.BYE, extraType == ExtraType.LEGBYE, runOutId);
        }
        return del;
    }

    public void setRuns(int runs)
    {
        // Overwrites the in-memory total and its text only; nothing is written to the store.
        this.runs = runs;
        runsText = String.valueOf(runs);
    }

    public void setNonStriker(BatsmanRow batsmanRow)
    {
        nonStriker = batsmanRow;
    }

    public void recordRetiredBallFor(BatsmanRow batsman, long matchId, long retiredId)
    {
        MatchDatabase dataManager = DataManager.getStore();
        long bowlerId = bowler.getBowler().getId();
        long batsmanId = batsman.getPlayer().getId();
        String oversValue = oversFormat.format(overs);
        long ballRuns = 0;
        long totalRuns = 0;
        long wicket = 0;
        // Stores a ball with no runs and no wicket, carrying retiredId in the last argument and
        // runOutId 0. Overs, wickets and labels are unchanged.
        dataManager.insertBall(matchId, bowlerId, batsmanId, oversValue, ballRuns, totalRuns, wicket, null, 0, 0, 0, 0, 0, false, 0, retiredId);
    }

    public void recordRetiredBall(long matchId, long retiredId)
    {
        recordRetiredBallFor(striker, matchId, retiredId);
    }

    public boolean addNoBall(int runsScored, long matchId, float touchX, float touchY, boolean wicket, long runOutId)
    {
        return addExtra(ExtraType.NOBALL, runsScored, matchId, touchX, touchY, runOutId);
    }

    public BatsmanRow getNonStriker()
    {
        return nonStriker;
    }

    public double getOvers()
    {
        return overs;
    }

    public void setWickets(int wickets)
    {
        this.wickets = wickets;
        wicketsText = String.valueOf(wickets);
    }

    public boolean addRunsForNonStriker(int runsScored, long matchId, float touchX, float touchY, boolean wicket, long runOutId)
    {
        // Same as addRuns, but the non-striker is credited.
        return addDelivery(nonStriker, runsScored, matchId, touchX, touchY, wicket, false, false, false, runOutId);
    }

    public int getBallInOver()
    {
        return ballInOver;
    }

    public void setTarget(int target)
    {
        this.target = target;
    }

    public void removeLastBall()
    {
        // Drops only the newest label, leaving runs, wickets and overs as they are; an empty list
        // is left alone.
        if(!thisOver.isEmpty())
            thisOver.removeLast();
    }

    public void swapBatters()
    {
        BatsmanRow temp = striker;
        striker = nonStriker;
        nonStriker = temp;
        strikerSwapped = true;
    }

    public String getRunsText()
    {
        return runsText;
    }

    public String getWicketsText()
    {
        return wicketsText;
    }

    public int getTarget()
    {
        return target;
    }

    public String getOversText()
    {
        // Formatted with up to four decimals and no trailing zeros, so 5.0 shows "5" and 3.4 shows
        // "3.4".
        return oversFormat.format(overs);
    }

    public String getRunRate()
    {
        double d = getOvers();
        // turn the balls part (tenths) of the overs into sixths
        d += (d % 1) * 2/3;
        // E.g. 3.4 overs becomes 3 + 0.4 + 0.267, about 3.667 (22 balls / 6), and 55 runs give
        // "15.00". At 0 overs the double division gives infinity or NaN instead of throwing.
        double rr = (float) runs / d;
        return runRateFormat.format(rr);
    }

    public String getRequiredRunRate()
    {
        double val = getOvers();
        int intVal = (int) val * 10 / 10;
        // Balls left are worked out as in ballsRemaining: 3.4 overs with totalBalls 20 gives 98.
        int balls = (int) (totalBalls * 6 - (((int) Math.round(val * 10) - intVal * 10) + intVal * 6));
        // This converts back to overs notation, so 98 balls is 16 overs and 2 balls, or 16.2. The
        // next line turns that into 16.333, and needing 30 runs gives "1.84".
        double oversLeft = balls / 6 + ((balls % 6) / 10d);
        oversLeft = oversLeft + (oversLeft % 1) * 2/3d;
        return runRateFormat.format(((target - getRuns()) / oversLeft));
    }

    public int getWickets()
    {
        return wickets;
    }

    public void reset()
    {
        // Zeroes totals, labels and the over count, and installs empty rows for both batters and
        // the bowler so draw still has rows to read. target, matchId, totalBalls, noBallMode and
        // lastBall keep their values.
        runs = 0;
        wickets = 0;
        runsText = "0";
        wicketsText = "0";
        thisOver.clear();
        strikerSwapped = false;
        striker = new BatsmanRow(new MatchPlayer());
        nonStriker = new BatsmanRow(new MatchPlayer());
        bowler = new BowlerRow();
        overs = 0;
        ballInOver = 0;
        oversText = "0.0";
        ballText = "0";

    }

    public int getRuns()
    {
        return runs;
    }
}
