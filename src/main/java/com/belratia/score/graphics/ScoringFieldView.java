/*
 * Turns touches on a drawn field into scored deliveries and draws the field, stumps, trail and
 * scoreboard. A DOWN inside the stump circle starts a drag. Each MOVE stores touchX/touchY and
 * redraws a straight trail, and an UP either records a dot ball or leaves the trail waiting for a
 * run button that calls recordBall. Recording and every score getter delegate to the
 * ScoreboardPath engine, and recordBall then asks MatchActions to end the innings or the over.
 * onMeasure must run before onDraw or any stump hit test, because it builds the regions, bitmaps
 * and oval, and it wires rows and actions into the engine until the engine is ready.
 */
package com.belratia.score.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.View;

import com.belratia.score.DataManager;
import com.belratia.score.DrawableRes;
import com.belratia.score.ExtraType;
import com.belratia.score.MatchActions;
import com.belratia.score.model.MatchPlayer;
import com.belratia.score.model.MatchSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * View that draws the field, the stump target and the trail dragged from it, and passes each
 * recorded delivery to matchEngine. Touches go through onTouchEvent first, which then feeds a
 * GestureDetector.
 */
public class ScoringFieldView extends View implements OnGestureListener {

	Region buttonRegion;
	/**
	 * touchX/touchY hold the last MOVE position of a drag; recordBall passes them to the engine
	 * once lastEvent is set.
	 */
	int touchY;
	int touchX;

	RoundedButtonPath fourButton;
	private Paint fillPaint;

	private GestureDetector gestureDetector;

	RoundedButtonPath oneButton;

	/**
	 * Only ever set to true in this class; it is read back through isRedrawNeeded.
	 */
	boolean needsRedraw = false;

	private Paint scorePaint;

	private Paint linePaint;

	/**
	 * Built in onMeasure, so isInStumpRegion and touchesStumps need a measure pass before they can
	 * be called.
	 */
	Region stumpRegion;

	private Paint trailPaint;

	/**
	 * Decoded again on every measure pass; onDraw draws it clipped to ovalPath.
	 */
	Bitmap fieldBitmap;

	Bitmap handBitmap;

	private BatsmanRow batsman1;

	private BatsmanRow batsman2;

	private Paint touchPaint;

	private String label = "";

	/**
	 * A null value means no trail, and onDraw then skips the trail and its run text. clearTrail,
	 * startEditMode, leaveEditMode, resetHand and any edit-mode touch set it to null.
	 */
	private Path trailPath = new Path();

	private ArrayList<Path> trails = new ArrayList<Path>();

	/**
	 * While true, onDraw rings the stumps with a 20 px circle drawn through xorFilter.
	 */
	boolean touchActive;

	private TextPaint layoutPaint;

	private Paint labelPaint;

	String defaultRun = "1";

	ColorFilter xorFilter;
	RectF pitchOval;
	/**
	 * Holds the score, batters, bowler and over state; almost every record method and getter here
	 * just delegates to it.
	 */
	private ScoreboardPath matchEngine;

	Path ovalPath;

	Region ovalRegion;
	private Paint smallPaint;

	int textAscent;

	Drawable fieldDrawable;

	Drawable handDrawable;

	PathMeasure trailMeasure = new PathMeasure();

	/**
	 * Filled by trailMeasure.getPosTan in onDraw: position receives the trail's end point as
	 * (x,y), and tangent receives the direction there.
	 */
	float[] position = new float[2];

	float[] tangent = new float[2];

	private BowlerRow currentBowler;

	RoundedButtonPath twoButton;

	private static float scale = 1;

	private static float direction = 1;

	/**
	 * stumpX/stumpY are where every trail starts and the centre of the stump hit circle. The hand
	 * bounds, stump rect and stump lines are derived from them once in initialize, so changing
	 * them later does not move those.
	 */
	int stumpX = 123;

	int stumpY = 238;

	/**
	 * rectWidth and rectHeight size stumpRect and are read only in initialize.
	 */
	int rectWidth = 70;

	int rectHeight = 10;

	RectF viewBounds;

	float[] leftStump = new float[4];

	float[] rightStump = new float[4];

	float[] centerStump = new float[4];

	RectF stumpBounds;

	Point point = new Point();

	String[] runLabels = { "1", "1", "2", "4", "6", "" };

	Rect stumpRect;

	RoundedButtonPath sixButton;

	RoundedButtonPath extraButton;

	/**
	 * Set through setMatchActionsListener and used without a null check, so recordBall, paused
	 * stump touches and RedrawHandler all need it set first.
	 */
	MatchActions matchActions;

	/**
	 * Runs of the last recorded ball as text. onDraw shows it at the trail end and beside the
	 * stumps, and each new touch outside edit mode sets it to null.
	 */
	String ballText = "";

	Path spareTrail = new Path();

	PathMeasure spareMeasure = new PathMeasure();

	Path spareOutline = new Path();

	/**
	 * True from a DOWN inside the stumps until the next UP; MOVE and UP leave the trail alone
	 * unless it is set.
	 */
	boolean dragging;

	/**
	 * Set through setNoBallModeEnabled, which also tells the engine; recordBall sends the next
	 * ball as a no-ball and then clears the mode.
	 */
	private boolean noBallMode = false;

	/**
	 * The UP event that ended the last drag; only whether it is null is ever read.
	 */
	private MotionEvent lastEvent = null;

	/**
	 * While true, recordBall and a DOWN in the stumps show the blocked-scoring alert instead of
	 * scoring.
	 */
	private boolean paused = false;

	/**
	 * In edit mode, onDraw shows the hand and help text in place of the scoreboard, dragTrail and
	 * resetHand act, and RedrawHandler disables scoring.
	 */
	boolean editMode = false;

	StaticLayout helpLayout = null;

	String helpText = "Press on the stump and drag to draw a line to indicate the scoring area. Then click on runs button at the bottom. For a DOT ball, just tap the stumps. Touch anywhere to start.";

	/**
	 * RedrawHandler never reads the message's what value, so messages 0 and 1 behave the same.
	 */
	public Handler handler = new RedrawHandler(this);

	/**
	 * Stays 0 under the attribute constructor until setMatchId runs; recordBall passes it to the
	 * engine.
	 */
	private long matchId;

  Typeface font;

	public ScoringFieldView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The font must be loaded before initialize, which hands it to layoutPaint.
		font = Typeface.createFromAsset(context.getAssets(), "fonts/Alte_Haas_Grotesk.ttf");
		initialize(context);
	}

	/**
	 * Stores matchId before initialize but does not pass it to the engine, which setMatchId does.
	 */
	public ScoringFieldView(Context context,long matchId) {
		super(context);
		this.matchId = matchId;
      font = Typeface.createFromAsset(context.getAssets(), "fonts/Alte_Haas_Grotesk.ttf");
		initialize(context);
	}

	/**
	 * Builds the paints, the fixed-position buttons and placeholder batsmen and bowler. Geometry
	 * that depends on the measured size is built later, in onMeasure.
	 */
	private final void initialize(Context c) {
		// Created before anything else, so every later setter and delegate call finds an engine.
		matchEngine = new ScoreboardPath(10, 10,c.getAssets());
		scorePaint = new Paint();
		scorePaint.setAntiAlias(true);
		scorePaint.setTextSize(28);
		scorePaint.setTypeface(Typeface.DEFAULT_BOLD);
		scorePaint.setColor(Color.WHITE);
		// measureWidth adds this left and right padding, 6 px in all, to the label width.
		setPadding(3, 3, 3, 3);
		labelPaint = new Paint();
		labelPaint.setColor(Color.WHITE);
		labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
		labelPaint.setTextSize(18);
		labelPaint.setAntiAlias(true);
		fieldDrawable = getResources().getDrawable(DrawableRes.cfield);
		handDrawable = getResources().getDrawable(DrawableRes.hand);
		// The hand sits 10 px left of and 25 px above the stump and is 100 x 75 px. With the
		// defaults that is (113,213)-(213,288).
		handDrawable.setBounds(stumpX - 10, stumpY - 25, stumpX - 10 + 100,
				stumpY - 25 + 75);
		gestureDetector = new GestureDetector(this);
		trailPaint = new Paint();
		trailPaint.setDither(true);
		trailPaint.setColor(Color.YELLOW);
		trailPaint.setStyle(Paint.Style.STROKE);
		trailPaint.setStrokeJoin(Paint.Join.ROUND);
		trailPaint.setStrokeCap(Paint.Cap.ROUND);
		trailPaint.setStrokeWidth(3);
		trailPaint.setAntiAlias(true);
		smallPaint = new Paint();
		smallPaint.setColor(Color.WHITE);
		smallPaint.setAntiAlias(true);
		smallPaint.setTextSize(12);
		smallPaint.setTextAlign(Align.LEFT);
		layoutPaint = new TextPaint();
		layoutPaint.setColor(Color.WHITE);
    layoutPaint.setTypeface(font);
		layoutPaint.setAntiAlias(true);
		layoutPaint.setTextSize(14);
		layoutPaint.setTextAlign(Align.LEFT);
		fillPaint = new Paint();
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(Color.DKGRAY);
		fillPaint.setAntiAlias(true);
		// Pad under the stumps. With the defaults it spans (118,228)-(193,248).
		stumpRect = new Rect(stumpX - 5, stumpY - 10, stumpX + rectWidth,
				stumpY + rectHeight);
		xorFilter = new PorterDuffColorFilter(Color.TRANSPARENT,
				PorterDuff.Mode.XOR);
		touchPaint = new Paint();
		touchPaint.setColor(Color.WHITE);
		touchPaint.setColorFilter(xorFilter);
		linePaint = new Paint();
		linePaint.setColor(Color.YELLOW);
		// Each stump array holds one segment (x0,y0,x1,y1) running 10 px up from the base and
		// leaning 2 px left. Neighbouring stumps are 2 px apart.
		centerStump[0] = stumpX - 2;
		centerStump[1] = stumpY;
		centerStump[2] = stumpX - 4;
		centerStump[3] = stumpY - 10;
		leftStump[0] = stumpX - 4;
		leftStump[1] = stumpY;
		leftStump[2] = stumpX - 6;
		leftStump[3] = stumpY - 10;
		rightStump[0] = stumpX - 6;
		rightStump[1] = stumpY;
		rightStump[2] = stumpX - 8;
		rightStump[3] = stumpY - 10;
		// The buttons are 40 px squares, 50 px apart, along y=335. Their levels are the runs each
		// stands for, with -1 for the extra button.
		oneButton = new RoundedButtonPath(45, 335, 40, 40);
		oneButton.setLabel("1");
		oneButton.setLevel(1);
		twoButton = new RoundedButtonPath(95, 335, 40, 40);
		twoButton.setLabel("2");
		twoButton.setLevel(2);
		fourButton = new RoundedButtonPath(145, 335, 40, 40);
		fourButton.setLabel("4");
		fourButton.setLevel(4);
		sixButton = new RoundedButtonPath(195, 335, 40, 40);
		sixButton.setLabel("6");
		sixButton.setLevel(6);
		extraButton = new RoundedButtonPath(245, 335, 40, 40);
		extraButton.setLabel("+1");
		extraButton.setLevel(-1);
		// findButton only hit-tests buttons when the point lies in this region, x 45 to 285 and y
		// 335 to 375.
		buttonRegion=new Region(45,335,285,375);
		// onMeasure hands these rows to the engine on its first pass, unless setBatsMan1,
		// setBatsMan2 or setBowler has replaced them before then.
		batsman1 = new BatsmanRow(new MatchPlayer());
		batsman2 = new BatsmanRow(new MatchPlayer());
		currentBowler = new BowlerRow();
	}

	private boolean touchesStumps(MotionEvent event) {
		return isInStumpRegion((int) event.getX(), (int) event.getY());
	}

	/**
	 * Computes label text width plus horizontal padding unless the spec is EXACTLY. The result
	 * sizes viewBounds and the engine, but onMeasure sets the measured width itself.
	 */
	private int measureWidth(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		// EXACTLY takes the offered size. Otherwise the width is the label plus padding: 0 + 3 + 3
		// = 6 px for the empty starting label, then capped by any AT_MOST offer.
		if (specMode == MeasureSpec.EXACTLY) {
			// We were told how big to be
			result = specSize;
		} else {
			// Measure the text
			result = (int) scorePaint.measureText(label) + getPaddingLeft()
					+ getPaddingRight();
			if (specMode == MeasureSpec.AT_MOST) {
				// Respect AT_MOST value if that was what is called for by
				// measureSpec
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	private int measureHeight(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		// Cached as a side effect of measuring. Paint ascent is negative, being above the
		// baseline.
		textAscent = (int) scorePaint.ascent();
		if (specMode == MeasureSpec.EXACTLY) {
			// We were told how big to be
			result = specSize;
		} else {
			// Fixed default height
			result = 330;
			// For example, AT_MOST 500 gives 440, and AT_MOST 350 gives 330, which is larger than
			// the offer.
			if (specMode == MeasureSpec.AT_MOST) {
				// Leave 60 pixels of the offered height free, but never go
				// below the default height
				result = Math.max(330, specSize - 60);
			}
		}
		return result;
	}

	/**
	 * Returns the first button, left to right, whose hitTest accepts the point. Returns null
	 * outside buttonRegion or in the gaps between buttons.
	 */
	private RoundedButtonPath findButton(int x, int y) {
		// The strip check lets points away from the buttons skip all five hit tests.
		if (this.buttonRegion.contains(x, y)) {
			if (oneButton.hitTest(x, y)) {
				return oneButton;
			}
			if (twoButton.hitTest(x, y)) {
				return twoButton;
			}
			if (fourButton.hitTest(x, y)) {
				return fourButton;
			}
			if (sixButton.hitTest(x, y)) {
				return sixButton;
			}
			if (extraButton.hitTest(x, y)) {
				return extraButton;
			}
		}
		return null;
	}

	/**
	 * A button is highlighted on DOWN and cleared on UP. If several are highlighted, the leftmost
	 * wins.
	 */
	private RoundedButtonPath getHighlightedButton() {
		if (oneButton.isHighlighted()) {
			return oneButton;
		}
		if (twoButton.isHighlighted()) {
			return twoButton;
		}
		if (fourButton.isHighlighted()) {
			return fourButton;
		}
		if (sixButton.isHighlighted()) {
			return sixButton;
		}
		if (extraButton.isHighlighted()) {
			return extraButton;
		}
		return null;
	}

	public void removeLastBallLabel() {
		matchEngine.removeLastBall();
	}

	public void updateOverNumber(double overs, boolean reportOverEnd) {
		matchEngine.setOvers(overs, reportOverEnd);

	}

	/**
	 * Records one delivery, using the last drag point as its position. In edit mode the call only
	 * leaves edit mode, and while paused it only has matchActions show why scoring is blocked; neither case records
	 * anything.
	 */
	public void recordBall(int runScored) {
		boolean overComplete = false;
		if (editMode) {
			leaveEditMode();
			return;
		}
		// Edit mode is checked first, so a paused view that is in edit mode just leaves edit mode.
		if (paused) {
			matchActions.showScoringBlockedAlert();
			return;
		}
		// For example, if a drag's last MOVE was at (200,300), recordBall(6) sends addRuns(6,
		// matchId, 200, 300, false, 0).
		if (!noBallMode) {
			// Coordinates fall back to (0,0) until a drag has been released at least once, which
			// sets lastEvent.
			overComplete = matchEngine.addRuns(runScored, matchId, lastEvent == null ? 0 :touchX,
                                                        lastEvent == null ? 0 :touchY, false,0);
		} else {
			if (lastEvent != null) {
				overComplete = matchEngine.addNoBall(runScored, matchId, touchX,touchY,false,0);
			} else {
				overComplete = matchEngine.addNoBall(runScored, matchId, 0, 0, false,0);
			}
			// No-ball mode is one-shot: it is cleared after a single recorded ball.
			this.setNoBallModeEnabled(false);
		}
		// A decided match ends the innings; otherwise endOver runs only if the engine reports the
		// over as complete. Either way the runs become ballText.
		if (matchActions.isMatchDecided()) {
			matchActions.endInnings();
			ballText = String.valueOf(runScored);
			invalidate();
		} else {
			if (overComplete) {
				matchActions.endOver();
			}
			ballText = String.valueOf(runScored);
			invalidate();
		}
	}

	public void restoreStrike(long batsmanId,int runs) {
		matchEngine.swapIfNeeded(batsmanId,runs);
	}
	
	public void recordRunOutBall(long matchId,long runOutId){
		matchEngine.recordRunOutBall(matchId,runOutId);
	}
	
	public void setMatchData(MatchSettings settings){
		matchEngine.setMatchData(settings);
	}

	/**
	 * Only incoming is used; outgoing is ignored. It replaces batsman1 if that batter is out,
	 * otherwise batsman2.
	 */
	public void updateBatsmen(BatsmanRow outgoing, BatsmanRow incoming) {
		// batsman1 here is the field, not the engine's striker: it is the row last set through
		// setBatsMan1 or this method.
		if (batsman1.isOut()) {
			matchEngine.replaceBatter(batsman1, incoming);
			batsman1 = incoming;
		} else {
			matchEngine.replaceBatter(batsman2, incoming);
			batsman2 = incoming;
		}
	}

	/**
	 * Matches incoming players to the striker and non-striker rows by MatchPlayer map key and
	 * refreshes the rows that match. Matched players are removed from the caller's list. If one
	 * player and one row are left over, that row takes the player. If one player is left and there
	 * is no non-striker, a new row is made. The striker must be non-null.
	 */
	public void setBatsmenFromList(List<MatchPlayer> batters) {
		// Keys are MatchPlayer objects, so matching relies on MatchPlayer's equals and hashCode.
		Map<MatchPlayer,BatsmanRow> batterMap=new HashMap<MatchPlayer, BatsmanRow>(2);
		batterMap.put(getBatsMan1().getPlayer(), getBatsMan1());
		if(getBatsMan2()!=null){
			batterMap.put(getBatsMan2().getPlayer(), getBatsMan2());
		}
		for (Iterator<MatchPlayer> iterator = batters.iterator(); iterator.hasNext();) {
			MatchPlayer matchPlayer =  iterator.next();
			BatsmanRow bat=batterMap.get(matchPlayer);
			if(bat!=null){
				bat.setPlayer(matchPlayer);
				bat.refreshFromPlayer();
				iterator.remove();
				batterMap.remove(matchPlayer);
			}
		}
		// Example: with striker A, non-striker B and list [A, C], A matches and is removed,
		// leaving list [C] and map {B}, so B's row takes C.
		if(batters.size()==1&&batterMap.size()==1){
			BatsmanRow bat=batterMap.values().iterator().next();
			bat.setPlayer(batters.get(0));
			bat.refreshFromPlayer();
		}else if(batters.size()==1&&getBatsMan2()==null){
			MatchPlayer player=batters.get(0);
			BatsmanRow bat=new BatsmanRow(player);
			bat.refreshFromPlayer();
			// setBatsMan2 also hands the new row to the engine as non-striker and requests a
			// layout.
			setBatsMan2(bat);
		}
	}

	public void setTouching(boolean touching) {
		touchActive = touching;
	}

	public void setTouchingAndRedraw(boolean touching, boolean redraw) {
		touchActive = touching;
		if (redraw) {
			handler.sendEmptyMessage(0);
		}
	}

	public boolean isInStumpRegion(int x, int y) {
		return stumpRegion.contains(x, y);
	}

	/**
	 * Unlike recordBall, these record methods skip the edit-mode, pause and no-ball checks and
	 * never call matchActions; they only return the engine's result.
	 */
	public boolean recordDelivery(int runs,long matchId,float x,float y,boolean wicket,long runOutId) {
	   return matchEngine.addRuns(runs,matchId, x, y,wicket,runOutId);
	}

	/**
	 * strikerOut chooses the row passed to the engine: the striker from getBatsMan1, or the
	 * non-striker from getBatsMan2.
	 */
	public boolean recordRunOut(int runs,long matchId,float x,float y,boolean strikerOut,long outId) {
		return matchEngine.addDelivery(strikerOut ? getBatsMan1() : getBatsMan2(),runs,matchId, x, y,true,false,false,false,outId);
	}

	/**
	 * batsman is not passed to the engine, and the ball position is always sent as (0,0).
	 */
	public boolean recordExtra(BatsmanRow batsman, ExtraType extraType,
			int runs,long matchId,long runOutId) {
		return matchEngine.addExtra(extraType,runs,matchId, 0, 0,runOutId);
	}

	public void clearTrail() {
		trailPath = null;
	}

	/**
	 * Acts only in edit mode. Shifts the hand by (x,y) and redraws a straight trail from the stump
	 * to a point 17 px below the hand's top edge: 20 px in from its left edge when moving up, 15
	 * px otherwise.
	 */
	public void dragTrail(int x, int y) {
		if (editMode) {
			// copyBounds returns a copy, so the shift takes effect only through the setBounds call
			// below.
			Rect currentPos = handDrawable.copyBounds();
			currentPos.left += x;
			currentPos.right += x;
			currentPos.top += y;
			currentPos.bottom += y;
			handDrawable.setBounds(currentPos);
			if (trailPath == null) {
				trailPath = new Path();
			}
			trailPath.reset();
			trailPath.moveTo(stumpX, stumpY);
			// Example: from the default bounds (113,213)-(213,288), dragTrail(10,-5) moves the
			// hand to (123,208)-(223,283), and because y < 0 the trail ends at (143,225).
			if (y < 0) {
				trailPath.lineTo(currentPos.left + 20, currentPos.top + 17);
			} else {
				trailPath.lineTo(currentPos.left + 15, currentPos.top + 17);
			}
			// trailMeasure must be reset after each path change, because onDraw reads the trail
			// end from it.
			trailMeasure.setPath(trailPath, false);
			// RedrawHandler invalidates the view and keeps the scoring buttons disabled, since
			// edit mode is still on.
			handler.sendEmptyMessage(0);
		}
	}

	public void recordRetiredBall(long matchId,long retiredId) {
		matchEngine.recordRetiredBall(matchId,retiredId);
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	public boolean recordNonStrikerBall(int runs,long matchId,float x,float y,boolean wicket,long runOutId) {
		  return matchEngine.addRunsForNonStriker(runs,matchId, x, y,wicket,runOutId);
	}

	public boolean isRedrawNeeded() {
		return needsRedraw;
	}

	public boolean isEditMode() {
		return editMode;
	}

	public void requestRedraw() {
		needsRedraw = true;
	}

	/**
	 * Leaving edit mode resets touch and trail. Outside edit mode it only posts message 0; it never
	 * enters edit mode, startEditMode does that.
	 */
	public void leaveEditMode() {
		if (!editMode) {
			handler.sendEmptyMessage(0);
		} else {
			editMode = false;
			needsRedraw = true;
			setTouching(false);
			trailPath = null;
			handler.sendEmptyMessage(0);
		}
	}

	/**
	 * Enters edit mode: clears the touch ring and the trail and posts a redraw, after which
	 * RedrawHandler disables the scoring buttons; helpLayout is built on the next draw.
	 */
	public void startEditMode() {
		editMode = true;
		needsRedraw = true;
		setTouching(false);
		trailPath = null;
		handler.sendEmptyMessage(1);

	}

	public int getBallNumber() {
		return matchEngine.getBallInOver();
	}

	/**
	 * Returns the engine's striker, not the batsman1 field.
	 */
	public BatsmanRow getBatsMan1() {
		return matchEngine.getStriker();
	}

	public BatsmanRow getBatsMan2() {
		return matchEngine.getNonStriker();
	}

	public double getOverNumber() {
		return matchEngine.getOvers();
	}

	public String getOvers() {
		return matchEngine.getOversText();
	}

	public String getRunrate() {
		return matchEngine.getRunRate();
	}

	public int getTarget() {
		return matchEngine.getTarget();
	}

	public String getTotal() {
		return matchEngine.getRunsText();
	}
	
	public int getTotalAsInt() {
		return matchEngine.getRuns();
	}

	public String getWickets() {
		return matchEngine.getWicketsText();
	}

	public int getWicketsAsInt(){
	   return matchEngine.getWickets();
	}

	public void resetHand() {
		if (editMode) {
			// Puts the hand back where initialize placed it.
			handDrawable.setBounds(stumpX - 10, stumpY - 25, stumpX - 10 + 100,
					stumpY - 25 + 75);
			trailPath = null;
			handler.sendEmptyMessage(0);
		}
	}

	public void refresh() {
		invalidate();
		// requestLayout is needed because onMeasure rebuilds the bitmaps, regions and first-time
		// engine wiring.
		this.requestLayout();
	}

	public void resetInnings() {
		 matchEngine.reset();
	}

	public void swapBatters() {
	  matchEngine.swapBatters();
	}

  public boolean isPaused(){
     return paused;
}


	/**
	 * Lights the stump ring when the detector reports a DOWN inside the stumps; onShowPress and
	 * onLongPress do the same.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		if (touchesStumps(e)) {
			setTouching(true);
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas c) {
		super.onDraw(c);
		// Saved so the oval clip applies only to the field bitmap; everything after restore draws
		// unclipped.
		c.save(Canvas.CLIP_SAVE_FLAG);
		fieldDrawable.draw(c);
		// This black fill is drawn after the field drawable, so it covers the drawable wherever
		// they overlap. labelPaint is borrowed for it and set back to white for the run text.
		labelPaint.setColor(Color.BLACK);
		// viewBounds, ovalPath and fieldBitmap are created in onMeasure, so drawing needs a
		// measure pass first.
		c.drawRect(viewBounds, labelPaint);
		labelPaint.setColor(Color.WHITE);
		c.clipPath(ovalPath);
		// The bitmap's top edge sits at y=150, and only the part inside the oval (0,155)-(300,330)
		// shows.
		c.drawBitmap(fieldBitmap, 0, 150, labelPaint);
		c.restore();
		c.drawRect(stumpRect, fillPaint);
		c.drawLines(leftStump, linePaint);
		c.drawLines(rightStump, linePaint);
		if (touchActive) {
			// The ring has a 20 px radius, while the hit circle in stumpRegion has a 40 px radius.
			c.drawCircle(stumpX, stumpY, 20, touchPaint);
		}
		if (trailPath != null) {
			c.drawPath(trailPath, trailPaint);
			// The trail's end point anchors the small run text. This needs trailMeasure to hold
			// the current trailPath.
			trailMeasure
					.getPosTan(trailMeasure.getLength(), position, tangent);
			if (ballText != null) {
				// The small copy at the trail end uses labelPaint at 18 px; the large copy beside
				// the stumps uses scorePaint at 28 px.
				c.drawText(ballText, position[0], position[1], labelPaint);
				// A positive direction draws the large run text left of the stumps at x=50,
				// otherwise at x=230.
				if (direction > 0) {
					c.drawText(ballText, 50, stumpY + 6,
							scorePaint);
				} else {
					c.drawText(ballText, 230, stumpY + 6,
							scorePaint);
				}

			}
		}
		if (editMode) {
			handDrawable.draw(c);
			// Built once per edit session at the canvas width and discarded when edit mode ends,
			// so a width change shows only in the next session.
			if (helpLayout == null) {
				helpLayout = new StaticLayout(helpText, layoutPaint,
						c.getWidth(), Alignment.ALIGN_NORMAL, 1f, 0f, false);
			}
			c.save();
			c.translate(0, 20);
			helpLayout.draw(c);
			c.restore();
		} else {
			helpLayout = null;
			// Drawn last, only outside edit mode, so the scoreboard sits over the field and the
			// trail.
			matchEngine.draw(c);
		}
	}

	/**
	 * Returning true consumes the gesture; nothing acts on flings, scrolls or single taps.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		if (touchesStumps(e)) {
			setTouching(true);
		}

	}

	/**
	 * The measured width is fixed at 1000 px; w only sizes viewBounds and the engine. Every
	 * measure pass rebuilds all geometry and decodes both bitmaps again.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = measureWidth(widthMeasureSpec);
		int h = measureHeight(heightMeasureSpec);
		setMeasuredDimension(1000, h);
		viewBounds = new RectF(0, 0, w, h);
		// This geometry is in fixed pixels and does not scale with w or h.
		pitchOval = new RectF(0, 155, 300, 330);
		stumpBounds = new RectF(135, 150, 145, 160);
		fieldBitmap = BitmapFactory.decodeResource(getResources(),
				DrawableRes.cfield);
		handBitmap = BitmapFactory.decodeResource(getResources(),
				DrawableRes.hand);
		ovalPath = new Path();
		ovalPath.addOval(pitchOval, Path.Direction.CW);
		stumpRegion = new Region();
		Path stumpCircle = new Path();
		// The stump hit area is a circle of radius 40 px around the stump, clipped to its bounding
		// square.
		stumpCircle.addCircle(stumpX, stumpY, 40, Path.Direction.CW);
		stumpRegion
				.setPath(stumpCircle, new Region(stumpX - 40, stumpY - 40, stumpX + 40,
						stumpY + 40));
		ovalRegion = new Region();
		// The clip is the oval bounds shifted 10 px up and left, (-10,145)-(290,320), so oval
		// parts right of 290 or below 320 fall outside ovalRegion.
		ovalRegion.setPath(ovalPath, new Region((int) pitchOval.left - 10,
				(int) pitchOval.top - 10, (int) pitchOval.right - 10,
				(int) pitchOval.bottom - 10));
		// Engine wiring runs only until the engine reports itself ready. The engine gets 30 px
		// less height than the view.
		if (!matchEngine.ready) {
			matchEngine.setStriker(batsman1);
			matchEngine.setNonStriker(batsman2);
			matchEngine.setBowler(currentBowler);
			// matchActions may still be null at this point; setMatchActionsListener also passes it
			// straight to the engine.
			matchEngine.setMatchActions(this.matchActions);
			matchEngine.setSize(w,h-30);
		}
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		if (touchesStumps(e)) {
			setTouching(true);
		}
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Outside edit mode: DOWN on a button highlights it, and DOWN in the stump circle starts a
		// trail. MOVE redraws a straight line from the stump to the finger. UP clears a
		// highlighted button, or ends the drag and records a dot ball if released inside the
		// stumps.
		boolean result = true;
		needsRedraw = true;
		// Any touch in edit mode only leaves edit mode and skips the gesture detector.
		if (editMode) {
			// Unlike leaveEditMode, this only invalidates and posts no message, so RedrawHandler
			// does not run for this touch.
			editMode = false;
			trailPath = null;
			setTouching(false);
			invalidate();
		} else {
			// Hides the previous ball's run text as soon as a new touch begins.
			ballText = null;

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				RoundedButtonPath button=findButton((int) event.getX(), (int) event.getY());
				if (button!= null) {
					button.setHighlighted(true);
					invalidate();
					return result;
				}
				if (!this.isInStumpRegion((int) event.getX(), (int) event.getY())) {
					return result;
				}
				// While paused, a DOWN in the stumps shows why scoring is blocked instead of starting a
				// trail.
				if (event.getAction() == MotionEvent.ACTION_DOWN && paused) {
					matchActions.showScoringBlockedAlert();
					return result;
				}
				if (paused) {
					return result;
				}
				this.setTouching(true);
				// setText requests a layout, so each DOWN and UP of a drag triggers onMeasure,
				// which rebuilds the geometry and decodes the bitmaps.
				setText("-DOWN");
				dragging = true;
				// Until the first MOVE, the trail is a single point at the stump.
				trailPath = new Path();
				trailPath.moveTo(stumpX, stumpY);
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				if (!dragging) {
					return result;
				}

				if (event.getAction() == MotionEvent.ACTION_DOWN && paused) {
					matchActions.showScoringBlockedAlert();
					return result;
				}

				if (paused) {
					return result;
				}
				trailPath.reset();
				// recordBall reads these as the ball's position.
				touchX = (int) event.getX();
				touchY = (int) event.getY();
				trailPath.moveTo(stumpX, stumpY);
				trailPath.lineTo(event.getX(), event.getY());
				trailMeasure.setPath(trailPath, false);
				invalidate();
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				// An UP while any button is highlighted returns here and leaves dragging and the
				// stump ring as they were.
				RoundedButtonPath highlighted = getHighlightedButton();
				if (highlighted != null) {
					highlighted.setHighlighted(false);
					invalidate();
					return result;
				}
				this.setTouching(false);
				if (!dragging) {
					return result;
				}
				if (event.getAction() == MotionEvent.ACTION_DOWN && paused) {
					matchActions.showScoringBlockedAlert();
					return result;
				}
				if (paused) {
					return result;
				}
				// A non-null lastEvent tells recordBall that touchX/touchY are usable.
				lastEvent = event;
				if (isInStumpRegion((int) event.getX(), (int) event.getY())) {
					// Releasing inside the stump circle is a dot ball. Anywhere else, the trail
					// waits for a run button.
					recordBall(0);

				}
				setText("-UP");
				if (trailPath != null) {
					// The lift point is appended to the segment, so the finished trail ends where
					// the finger lifted, while touchX/touchY keep the last MOVE point.
					trailPath.lineTo(event.getX(), event.getY());
				}
				trails.add(trailPath);
				dragging = false;
				invalidate();
			}
			// Early returns above give true; otherwise the detector's result is returned.
			result = gestureDetector.onTouchEvent(event);
		}
		return result;
	}

	/**
	 * onMeasure hands rows to the engine only before the engine is ready, so this direct
	 * setStriker call covers every later change.
	 */
	public void setBatsMan1(BatsmanRow batsman) {
		batsman1 = batsman;
		if (matchEngine != null) {
			matchEngine.setStriker(batsman1);
		}
		requestLayout();
	}

	public void setBatsMan2(BatsmanRow batsman) {
		batsman2 = batsman;
		if (matchEngine != null) {
			matchEngine.setNonStriker(batsman2);
		}
		requestLayout();
	}

	public void setBowler(BowlerRow bowler) {
		currentBowler = bowler;
		if (matchEngine != null) {
			matchEngine.setBowler(currentBowler);
		}
		requestLayout();
	}
	
	/**
	 * The actions reach the engine at once here, and again on each measure pass until the engine
	 * is ready.
	 */
	public void setMatchActionsListener(MatchActions actions) {
		matchActions = actions;
		matchEngine.setMatchActions(matchActions);
	}
	
	/**
	 * Also loads the extras rules for the new id from DataManager.
	 */
	public void setMatchId(long id){
	   matchId=id;
	   matchEngine.setMatchId(matchId);
	   matchEngine.setMatchData(DataManager.getStore().getPreferences(matchId));
	}

	/**
	 * The engine is told before the local flag is set; recordBall clears both through this method
	 * after one no-ball.
	 */
	public void setNoBallModeEnabled(boolean enabled) {
	    matchEngine.setNoBall(enabled);
		noBallMode = enabled;
	}

	public void setTarget(int target) {
		matchEngine.setTarget(target);
	}

	/**
	 * requestLayout is needed because the label width drives measureWidth.
	 */
	public void setText(String txt) {
		label = txt;
		requestLayout();
		invalidate();
	}

	public void setTotal(int runs) {
		matchEngine.setRuns(runs);
	}

	public void setWickets(int wickets) {
		matchEngine.setWickets(wickets);
	}
}
