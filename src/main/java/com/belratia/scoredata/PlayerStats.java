package com.belratia.scoredata;

/**
 * 
 * Cumulative player statistics
 *
 */
public class PlayerStats {

	private String playerName;
	/**
	 * Stored exactly as set. This class never derives it from runs, balls or wickets.
	 */
	private float average;
	private long runs;
	private long balls;
	private long wickets;
	private String remarks;

	/**
	 * @return the playerName
	 */
	public String getPlayerName() {
		return playerName;
	}

	/**
	 * @param average
	 *            the average to set
	 */
	public void setAverage(float average) {
		this.average = average;
	}

	/**
	 * @param runs
	 *            the runs to set
	 */
	public void setRuns(long runs) {
		this.runs = runs;
	}

	/**
	 * @param playerName
	 *            the playerName to set
	 */
	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	/**
	 * @return the average
	 */
	public float getAverage() {
		return average;
	}

	/**
	 * @param remarks
	 *            the remarks to set
	 */
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * @param balls
	 *            the balls to set
	 */
	public void setBalls(long balls) {
		this.balls = balls;
	}

	/**
	 * @return the runs
	 */
	public long getRuns() {
		return runs;
	}

	/**
	 * @param wickets
	 *            the wickets to set
	 */
	public void setWickets(long wickets) {
		this.wickets = wickets;
	}

	/**
	 * @return the balls
	 */
	public long getBalls() {
		return balls;
	}

	/**
	 * @return the wickets
	 */
	public long getWickets() {
		return wickets;
	}

	public String getRemarksOrEmpty() {
		// Never returns null, so callers can display or concatenate remarks directly. Unset
		// remarks read as an empty string.
		return remarks == null ? "" : remarks;
	}
}
