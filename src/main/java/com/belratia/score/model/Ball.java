/*
 * Holds one delivery of a match as a plain record: the batsman and bowler ids, its ball id, runs,
 * score, extras, wicket, commentary and an x and y position. The static strings name its columns
 * and CONTENT_URI addresses the ballbyball content; BallDisplay extends it with names and an over
 * label.
 */
package com.belratia.score.model;

import android.net.Uri;

public class Ball extends BaseRecord {
	
	public static final Uri CONTENT_URI = Uri.parse("content://com.belratia.score/ballbyball");

	/**
	 * These column names are public and not final, so any code can reassign them; each is the text
	 * key for one column.
	 */
	public static String MATCH_ID_COLUMN="matchid";
	public static String BATSMAN_ID_COLUMN="batsmanid";
	public static String BOWLER_ID_COLUMN="bowlerid";
	public static String BALL_ID_COLUMN="ballid";
	public static String RUNS_COLUMN="runs";
	public static String WICKET_COLUMN="wicket";
	public static String SCORE_COLUMN="score";
	public static String X_COLUMN="x";
	public static String Y_COLUMN="y";

	public static String EXTRA_RUN_COLUMN="extrarun";
	public static String EXTRA_COLUMN="extra";
	public static String BYE_COLUMN="bye";
	public static String LEG_BYE_COLUMN="legbye";
	public static String RUNOUT_ID_COLUMN="runoutid";
	public static String RETIRED_ID_COLUMN="retiredid";

	private long matchId;
	private long batsmanId;
	private long bowlerId;
	/**
	 * When set through BallDisplay.setBallId(String) this holds a whole over number, e.g. "3.4"
	 * becomes 4, not a ball count within the over.
	 */
	private long ballId;
	private long runs;
	private long positionX;
	private long positionY;
	private long score;
	private String commentary;
	/**
	 * Extra runs are kept apart from runs; extra is free text, read back through getExtraType.
	 */
	private long extraRuns;
	private String extra;
	private long wicket;
	private long retiredId;



	public long getBallId() {
		return ballId;
	}
	public void setBallId(long ballId) {
		this.ballId = ballId;
	}
	public void setCommentary(String commentary) {
		this.commentary = commentary;
	}

	public long getBatsmanId() {
		return batsmanId;
	}

	public void setBatsmanId(long batsmanId) {
		this.batsmanId = batsmanId;
	}


	public long getBowlerId() {
		return bowlerId;
	}


	public void setBowlerId(long bowlerId) {
		this.bowlerId = bowlerId;
	}


	public long getRuns() {
		return runs;
	}


	public void setExtraRuns(long extraRuns) {
		this.extraRuns = extraRuns;
	}
	public long getExtraRuns() {
		return extraRuns;
	}
	public void setExtra(String extra) {
		this.extra = extra;
	}
	public String getExtraType() {
		return extra;
	}
	public void setWicket(long wicket) {
		this.wicket = wicket;
	}
	public long getWicket() {
		return wicket;
	}
	public void setRetiredId(long retiredId) {
		this.retiredId = retiredId;
	}


	public String getCommentary() {
		return commentary;
	}


	public void setPositionX(long positionX) {
		this.positionX = positionX;
	}


	public long getMatchId() {
		return matchId;
	}
	public void setRuns(long runs) {
		this.runs = runs;
	}

	public void setScore(long score) {
		this.score = score;
	}
	public void setMatchId(long matchId) {
		this.matchId = matchId;
	}

	public void setPositionY(long positionY) {
		this.positionY = positionY;
	}









}
