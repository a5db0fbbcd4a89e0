package com.belratia.scoredata;

import com.belratia.score.model.Score;

import java.util.Date;
import java.util.List;

/**
 * Mutable holder for one innings of a match: the batting and bowling scores, toss, officials,
 * timing and per-innings lists. Setters store values without validation.
 */
public class InningsRecord {
	private long matchId;
	private String teamName;
	private String opponentName;
	private String status;
	private String tossResult;
	/**
	 * Raw longs whose unit is whatever callers pass in.
	 */
	private long startTime;
	private long endTime;
	private String result;
	private String umpire;
	private String referee;
	private String scorer;
	private Date date;
	private int wicketsLost;
	private Score battingTeam;
	private Score bowlingTeam;
	/**
	 * Overs and run rate are held as preformatted text, not computed from the Score objects.
	 */
	private String overs;
	private String runRate;
	
	/**
	 * Both squads are created here and have no setters, so they are never null. Callers fill them
	 * through getBattingInnings() and getBowlingInnings().
	 */
	private TeamSquad battingInnings = new TeamSquad();
	private TeamSquad bowlingInnings = new TeamSquad();

	
	/**
	 * These raw lists are null until their setter is called. The setter keeps the reference it is
	 * given, and callers decide the element types.
	 */
	private List batsmenOrder;
	private List bowlersList;
	private List fallOfWickets;
	private List extras;
	
	public long getMatchId() {
		return matchId;
	}
	public void setWicketsLost(int wicketsLost) {
		this.wicketsLost = wicketsLost;
	}
	public void setMatchId(long matchId) {
		this.matchId = matchId;
	}
	public void setBattingTeam(Score battingTeam) {
		this.battingTeam = battingTeam;
	}
	public void setOvers(String overs) {
		this.overs = overs;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	public void setFallOfWickets(List fallOfWickets) {
		this.fallOfWickets = fallOfWickets;
	}
	public Score getBattingTeam() {
		return battingTeam;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public void setBowlingTeam(Score bowlingTeam) {
		this.bowlingTeam = bowlingTeam;
	}
	public void setRunRate(String runRate) {
		this.runRate = runRate;
	}
	public void setExtras(List extras) {
		this.extras = extras;
	}
	public List getFallOfWickets() {
		return fallOfWickets;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}
	public void setBatsmenOrder(List batsmenOrder2) {
		this.batsmenOrder = batsmenOrder2;
	}
	public List getExtras() {
		return extras;
	}
	public void setOpponentName(String opponentName) {
		this.opponentName = opponentName;
	}
	public void setBowlersList(List bowlersList) {
		this.bowlersList = bowlersList;
	}
	public List getBatsmenOrder() {
		return batsmenOrder;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public List getBowlersList() {
		return bowlersList;
	}
	public void setTossResult(String tossResult) {
		this.tossResult = tossResult;
	}
	public Score getBowlingTeam() {
		return bowlingTeam;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public String getOvers() {
		return overs;
	}
	public void setUmpire(String umpire) {
		this.umpire = umpire;
	}
	public String getRunRate() {
		return runRate;
	}
	public void setReferee(String referee) {
		this.referee = referee;
	}
	public String getTeamName() {
		return teamName;
	}
	public void setScorer(String scorer) {
		this.scorer = scorer;
	}
	public String getOpponentName() {
		return opponentName;
	}
	public String getStatus() {
		// Unlike the other getters, this one never returns null. An unset status reads as an empty
		// string.
		return status == null ? "" : status;
	}
	public String getTossResult() {
		return tossResult;
	}
	public Date getDate() {
		return date;
	}
	public String getUmpire() {
		return umpire;
	}
	public String getReferee() {
		return referee;
	}
	public int getWicketsLost() {
		return wicketsLost;
	}
	public TeamSquad getBattingInnings() {
		return battingInnings;
	}
	public TeamSquad getBowlingInnings() {
		return bowlingInnings;
	}
}
