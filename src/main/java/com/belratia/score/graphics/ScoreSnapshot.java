package com.belratia.score.graphics;

/**
 * Plain value holder for one stored ball (match, bowler, batsman, runs, position, overs, team),
 * with public unchecked fields.
 */
public class ScoreSnapshot {
	public long bowlerId;
	public long matchId;
	public long batsmanId;
	public int runs;
	public int x;
	public int y;
	public double overs;
	public long teamId;
}
