package com.belratia.scoredata;

/**
 * 
 * A summary of one player's batting score
 *
 */
public class BattingScore {
	private long playerId;
	private String playerName;
	private String howOut;
	private String bowlerName;
	private long runs;
	private long balls;
	private long fours;
	private long sixes;
	private String notes;
	/**
	 * @return the playerName
	 */
	public String getPlayerName() {
		return playerName;
	}
	/**
	 * @param playerId the playerId to set
	 */
	public void setPlayerId(long playerId) {
		this.playerId = playerId;
	}
	/**
	 * @param playerName the playerName to set
	 */
	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}
	/**
	 * @return the howOut
	 */
	public String getHowOut() {
		return howOut;
	}
	/**
	 * @param runs the runs to set
	 */
	public void setRuns(long runs) {
		this.runs = runs;
	}
	/**
	 * @param howOut the howOut to set
	 */
	public void setHowOut(String howOut) {
		this.howOut = howOut;
	}
	/**
	 * @return the runs
	 */
	public String getRunsText() {
		// Every text getter returns an empty string while howOut is null, whatever the stored
		// count, so a row with no dismissal text shows blank cells rather than 0.
		return howOut == null ? "" : ""+runs;
	}
	/**
	 * @param balls the balls to set
	 */
	public void setBalls(long balls) {
		this.balls = balls;
	}
	/**
	 * @param bowlerName the bowlerName to set
	 */
	public void setBowlerName(String bowlerName) {
		this.bowlerName = bowlerName;
	}
	/**
	 * @return the runs
	 */
	public long getRuns() {
		return runs;
	}
	/**
	 * @param fours the fours to set
	 */
	public void setFours(long fours) {
		this.fours = fours;
	}
	/**
	 * @param notes the notes to set
	 */
	public void setNotes(String notes) {
		this.notes = notes;
	}
	/**
	 * @return the balls
	 */
	public String getBallsText() {
		// Blank while howOut is null, like getRunsText. The numeric value is still available
		// from getBalls.
		return howOut == null ? "" : ""+balls;
	}
	/**
	 * @param sixes the sixes to set
	 */
	public void setSixes(long sixes) {
		this.sixes = sixes;
	}
	/**
	 * @return the balls
	 */
	public long getBalls() {
		return balls;
	}
	/**
	 * @return the fours
	 */
	public String getFoursText() {
		// Blank while howOut is null, like the other text getters.
		return howOut == null ? "" : ""+fours;
	}
	/**
	 * @return the sixes
	 */
	public String getSixesText() {
		// Blank while howOut is null. Sixes has no numeric getter here, so this text is the only
		// way to read it.
		return howOut == null ? "" : ""+sixes;
	}

}
