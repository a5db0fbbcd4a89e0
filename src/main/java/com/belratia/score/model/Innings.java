package com.belratia.score.model;

/**
 * One innings of a match. sortOrder places it among the match's innings; status is free text
 * stored as given.
 */
public class Innings extends BaseRecord {
	private long teamId;
	private String inningsName;
	private long matchId;
	private int sortOrder;
	private int wickets;
	private String status;
	private long endTime;
	public int getWickets() {
		return wickets;
	}
	public void setWickets(int wickets) {
		this.wickets = wickets;
	}
	public void setTeamId(long teamId) {
		this.teamId = teamId;
	}
	public void setInningsName(String inningsName) {
		this.inningsName = inningsName;
	}
	public String getInningsName() {
		return inningsName;
	}
	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}
	public void setMatchId(long matchId) {
		this.matchId = matchId;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStatus() {
		return status;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	
	
}
