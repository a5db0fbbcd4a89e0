/*
 * Every setter stores its argument as given, so lists, Score objects and the Date are shared with
 * the caller rather than owned. The two TeamSquad holders are the exception: they are created with
 * the record and have no setters, so callers fill them through their getters.
 */
package com.belratia.scoredata;

import com.belratia.score.model.Score;

import java.util.Date;
import java.util.List;

/**
 * Mutable holder for a match's scoresheet: the batting and bowling sides' scores, venue, toss,
 * officials and per-innings lists. Setters store values without validation.
 */
public class InningsRecord {
	private long matchId;
	private String teamName;
	private String opponentName;
	private String place;
	private String venue;
	/**
	 * Team ids: the toss winner and team one.
	 */
	private long tossWinnerId;
	private long team1Id;
	private String result;
	private String umpire1;
	private String umpire2;
	private String scorer;
	/**
	 * java.util.Date is mutable, and since it is stored by reference, later changes to the
	 * caller's object show through getDate.
	 */
	private Date date;
	/**
	 * Held as an int count, unlike PlayerStats, which keeps overs as a float.
	 */
	private int overs;
	private Score battingTeam;
	private Score bowlingTeam;
	/**
	 * Each side's extras are held as preformatted text, not computed from the Score objects.
	 */
	private String battingExtras;
	private String bowlingExtras;
	
	/**
	 * Created eagerly, so getBattingInnings and getBowlingInnings never return null even on a
	 * fresh record.
	 */
	private TeamSquad battingInnings = new TeamSquad();
	private TeamSquad bowlingInnings = new TeamSquad();

	
	/**
	 * These four lists stay null until their setters are called, and their getters return null
	 * before then.
	 */
	private List battingBalls;
	private List bowlingBalls;
	private List battingFallOfWickets;
	private List bowlingFallOfWickets;
	
	public long getMatchId() {
		return matchId;
	}
	public void setOvers(int overs) {
		this.overs = overs;
	}
	public void setMatchId(long matchId) {
		this.matchId = matchId;
	}
	public void setBattingTeam(Score battingTeam) {
		this.battingTeam = battingTeam;
	}
	public void setBattingExtras(String battingExtras) {
		this.battingExtras = battingExtras;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	public void setBattingFallOfWickets(List battingFallOfWickets) {
		this.battingFallOfWickets = battingFallOfWickets;
	}
	public Score getBattingTeam() {
		return battingTeam;
	}
	public void setTossWinnerId(long tossWinnerId) {
		this.tossWinnerId = tossWinnerId;
	}
	public void setBowlingTeam(Score bowlingTeam) {
		this.bowlingTeam = bowlingTeam;
	}
	public void setBowlingExtras(String bowlingExtras) {
		this.bowlingExtras = bowlingExtras;
	}
	public void setBowlingFallOfWickets(List bowlingFallOfWickets) {
		this.bowlingFallOfWickets = bowlingFallOfWickets;
	}
	public List getBattingFallOfWickets() {
		return battingFallOfWickets;
	}
	public void setTeam1Id(long team1Id) {
		this.team1Id = team1Id;
	}
	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}
	public void setBattingBalls(List battingBalls) {
		this.battingBalls = battingBalls;
	}
	public List getBowlingFallOfWickets() {
		return bowlingFallOfWickets;
	}
	public void setOpponentName(String opponentName) {
		this.opponentName = opponentName;
	}
	public void setBowlingBalls(List bowlingBalls) {
		this.bowlingBalls = bowlingBalls;
	}
	public List getBattingBalls() {
		return battingBalls;
	}
	public void setPlace(String place) {
		this.place = place;
	}
	public List getBowlingBalls() {
		return bowlingBalls;
	}
	public void setVenue(String venue) {
		this.venue = venue;
	}
	public Score getBowlingTeam() {
		return bowlingTeam;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public String getBattingExtras() {
		return battingExtras;
	}
	public void setUmpire1(String umpire1) {
		this.umpire1 = umpire1;
	}
	public String getBowlingExtras() {
		return bowlingExtras;
	}
	public void setUmpire2(String umpire2) {
		this.umpire2 = umpire2;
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
	/**
	 * Callers can use the result directly without a null check, which is not true of getVenue.
	 */
	public String getPlace() {
		// Unlike the other getters, this one never returns null. An unset place reads as an empty
		// string.
		return place == null ? "" : place;
	}
	public String getVenue() {
		return venue;
	}
	public Date getDate() {
		return date;
	}
	public String getUmpire1() {
		return umpire1;
	}
	public String getUmpire2() {
		return umpire2;
	}
	public int getOvers() {
		return overs;
	}
	public TeamSquad getBattingInnings() {
		return battingInnings;
	}
	public TeamSquad getBowlingInnings() {
		return bowlingInnings;
	}
}
