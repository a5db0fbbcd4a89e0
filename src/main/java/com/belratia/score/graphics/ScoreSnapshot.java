package com.belratia.score.graphics;

/**
 * Plain value holder for one scoring state, with public unchecked fields.
 */
public class ScoreSnapshot {
	public long runs;
	public long balls;
	public long matchTime;
	public int wickets;
	public int extras;
	public int target;
	public double runRate;
	public long elapsed;
}
