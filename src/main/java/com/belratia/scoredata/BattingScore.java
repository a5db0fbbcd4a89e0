package com.belratia.scoredata;

/**
 * 
 * A summary of one player's batting score
 *
 */
public class BattingScore {
	private long matchNumber;
	private String playerName;
	private String teamName;
	private String dismissal;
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
	 * @param matchNumber the matchNumber to set
	 */
	public void setMatchNumber(long matchNumber) {
		this.matchNumber = matchNumber;
	}
	/**
	 * @param playerName the playerName to set
	 */
	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}
	/**
	 * @return the teamName
	 */
	public String getTeamName() {
		return teamName;
	}
	/**
	 * @param runs the runs to set
	 */
	public void setRuns(long runs) {
		this.runs = runs;
	}
	/**
	 * @param teamName the teamName to set
	 */
	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}
	/**
	 * @return the runs
	 */
	public String getRunsText() {
		// Every text getter returns an empty string while teamName is null, whatever the stored
		// count, so a row with no team shows blank cells rather than 0.
		return teamName == null ? "" : ""+runs;
	}
	/**
	 * @param balls the balls to set
	 */
	public void setBalls(long balls) {
		this.balls = balls;
	}
	/**
	 * @param dismissal the dismissal to set
	 */
	public void setDismissal(String dismissal) {
		this.dismissal = dismissal;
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
		// Blank while teamName is null, like getRunsText. The numeric value is still available
		// from getBalls.
		return teamName == null ? "" : ""+balls;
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
		// Blank while teamName is null, like the other text getters.
		return teamName == null ? "" : ""+fours;
	}
	/**
	 * @return the sixes
	 */
	public String getSixesText() {
		// Blank while teamName is null. Sixes has no numeric getter here, so this text is the only
		// way to read it.
		return teamName == null ? "" : ""+sixes;
	}

}
