/*
 * Holds one fall-of-wicket row as plain fields, each set on its own with no checks and nothing
 * derived. The score is an int, the over and batsman name are text, and the team, match and player
 * ids are set alongside them.
 */
package com.belratia.score.model;

/**
 * One fall of wicket in an innings: wicket number, team score, over and the batsman out.
 * batsmanName is free text stored as given.
 */
public class FallOfWicket extends BaseRecord {
	private long teamId;
	/**
	 * The over is text, so a label such as 0.4 is kept exactly as given rather than as a number.
	 */
	private String over;
	private long matchId;
	private int wicketNumber;
	private int score;
	private String batsmanName;
	private long playerId;
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public void setTeamId(long teamId) {
		this.teamId = teamId;
	}
	public void setOver(String over) {
		this.over = over;
	}
	public String getOver() {
		return over;
	}
	public void setWicketNumber(int wicketNumber) {
		this.wicketNumber = wicketNumber;
	}
	public void setMatchId(long matchId) {
		this.matchId = matchId;
	}
	
	public void setBatsmanName(String batsmanName) {
		this.batsmanName = batsmanName;
	}
	public String getBatsmanName() {
		return batsmanName;
	}
	public void setPlayerId(long playerId) {
		this.playerId = playerId;
	}
	
	
}
