package com.belratia.scoredata;

/**
 * 
 * Cumulative player statistics
 *
 */
public class PlayerStats {

	private String playerName;
	/**
	 * Stored exactly as set. This class never derives it from runs, maidens or wickets.
	 */
	private float overs;
	private long runs;
	private long maidens;
	private long wickets;
	private String extras;

	/**
	 * @return the playerName
	 */
	public String getPlayerName() {
		return playerName;
	}

	/**
	 * @param overs
	 *            the overs to set
	 */
	public void setOvers(float overs) {
		this.overs = overs;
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
	 * @return the overs
	 */
	public float getOvers() {
		return overs;
	}

	/**
	 * @param extras
	 *            the extras to set
	 */
	public void setExtras(String extras) {
		this.extras = extras;
	}

	/**
	 * @param maidens
	 *            the maidens to set
	 */
	public void setMaidens(long maidens) {
		this.maidens = maidens;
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
	 * @return the maidens
	 */
	public long getMaidens() {
		return maidens;
	}

	/**
	 * @return the wickets
	 */
	public long getWickets() {
		return wickets;
	}

	public String getExtrasOrEmpty() {
		// Never returns null, so callers can display or concatenate extras directly. Unset
		// extras read as an empty string.
		return extras == null ? "" : extras;
	}
}
