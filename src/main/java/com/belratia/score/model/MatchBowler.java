/*
 * One bowler's figures in one match, with column names for the matchbowler content URI. Overs are
 * not set directly; setBalls derives them from a ball count.
 */
package com.belratia.score.model;

import android.net.Uri;

public class MatchBowler extends BaseRecord {
	public  static final Uri CONTENT_URI=Uri.parse("content://com.belratia.score/matchbowler");
	public static String PLAYER_ID_COLUMN="playerid";
	public static String MATCH_ID_COLUMN="matchid";
	public static String TEAM_ID_COLUMN="teamid";
	public static String OVERS_COLUMN="overs";
	public static String RUNS_COLUMN="runs";
	public static String MAIDEN_COLUMN="maiden";
	public static String WICKETS_COLUMN="wickets";
	public static String WIDES_COLUMN="wides";
	public static String NOBALLS_COLUMN="noballs";
	public static String RUN_RATE_COLUMN="runrate";

	private long playerId;
	private long matchId;
	/**
	 * Held as a float in completed.balls form, so 2.2 means two overs and two balls, not a decimal
	 * fraction of an over.
	 */
	private float overs;
	private long runs;
	private long maidens;
	private long wickets;
	private long wides;
	private long balls;
	private long teamId;
	private long noBalls;

	public long getRuns() {
		return runs;
	}
	public void setRuns(long runs) {
		this.runs = runs;
	}
	public long getMatchId() {
		return matchId;
	}
	public void setPlayerId(long playerId) {
		this.playerId = playerId;
	}
	public long getPlayerId() {
		return playerId;
	}
	public void setTeamId(long teamId) {
		this.teamId = teamId;
	}
	public void setNoBalls(long noBalls) {
		this.noBalls = noBalls;
	}
	public long getNoBalls() {
		return noBalls;
	}
	public float getOvers() {
		return overs;
	}
	public void setMatchId(long matchId) {
		this.matchId = matchId;
	}
	public long getMaidens() {
		return maidens;
	}
	public void setBalls(long balls){
		// overs in "completed.balls" notation, e.g. 14 balls -> 2.2
		overs=(int)balls/6+((float)(balls%6))/10;
		// The cast binds to balls before the division, so a count beyond the int range wraps
		// before overs are worked out, while balls itself keeps the full long.
		this.balls=balls;
	}
	public long getWickets() {
		return wickets;
	}
	public void setWickets(long wickets) {
		this.wickets = wickets;
	}
	public long getWides() {
		return wides;
	}
	/**
	 * A value of 0 is ignored. The ball count given to setBalls already leaves wides out, so
	 * balls and overs stay as they are.
	 */
	public void setWides(long wides) {
		if(wides!=0)
		{
			this.wides=wides;
		}
	}






	
}
