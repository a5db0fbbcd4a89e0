package com.belratia.score.model;

import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Details and format of one match: teams, venue, overs, players per side, wicket limit and notes.
 */
public class MatchInfo extends BaseRecord {
	public  static final Uri CONTENT_URI=Uri.parse("content://com.belratia.score/matchinfo");
	private String title;
	private long teamId;
	private String description;
	private long groundId;
	private String teamOne;
	private String teamTwo;	
	private long matchId;
	private String weather;
	private String referee;
	private int inningsNumber;
	private int totalInnings;
	private String series;
	private String venue;
	/**
	 * dateValue is only ever set by setDateMillis. matchDate is a separate value with its own
	 * setter.
	 */
	private Date dateValue;
	private long dateMillis;
	private int overs;
	private Date matchDate;
	private int playersPerSide;
	private int oversPerBowler;
	private int maxWickets;
	/**
	 * notes starts as an empty string, not null.
	 */
	private String notes="";
	public int getTotalInnings() {
		return totalInnings;
	}
	public void setTotalInnings(int totalInnings) {
		this.totalInnings = totalInnings;
	}
	public void setMatchId(long matchId) {
		this.matchId=matchId;
	}
	public void setWeather(String weather) {
		this.weather = weather;
	}
	public void setMatchDate(Date matchDate) {
		this.matchDate = matchDate;
	}
	public Date getMatchDate() {
		return matchDate;
	}
	public void setOvers(int overs) {
		this.overs = overs;
	}
	public void setTeamId(long teamId) {
		this.teamId = teamId;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getWeather() {
		return weather;
	}

	public void setPlayersPerSide(int playersPerSide) {
		this.playersPerSide = playersPerSide;
	}
	public void setGroundId(long groundId) {
		this.groundId = groundId;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public long getMatchId() {
		return matchId;
	}
	public void setOversPerBowler(int oversPerBowler) {
		this.oversPerBowler = oversPerBowler;
	}
	/**
	 * This is the only place dateValue is set, so getFormattedDate needs this called first.
	 */
	public void setDateMillis(long dateMillis) {
		dateValue=new Date(dateMillis);
		this.dateMillis = dateMillis;
	}
	public void setReferee(String referee) {
		this.referee = referee;

	}
	public long getTeamId() {
		return teamId;
	}
	public void setMaxWickets(int maxWickets) {
		this.maxWickets = maxWickets;
	}
	public void setSeries(String series) {
		this.series = series;
	}
	public String getTitle() {
		return title;
	}
	public void setInningsNumber(int inningsNumber) {
		this.inningsNumber = inningsNumber;
	}
	/**
	 * Null leaves notes unchanged. Otherwise every "null" substring is removed, and a result with
	 * fewer than two non-blank characters becomes empty. E.g. "null" gives "", and "x null" gives
	 * "" as well.
	 */
	public void setNotes(String notes) {
		if(notes!=null)
		{
			notes=notes.replaceAll("null", "");
			this.notes=notes;
			if(notes.trim().length()<2)
				this.notes="";
		}
		
	}
	public long getGroundId() {
		return groundId;
	}
	public String getDescription() {
		return description;
	}
	public void setTeamOne(String teamOne) {
		this.teamOne = teamOne;
	}
	/**
	 * Formats as 12-hour time, AM/PM marker, zone, then day, short month and year, using the
	 * device's default locale and time zone. Throws if setDateMillis was never called.
	 */
	public String getFormattedDate()
	{
		String ret="";
		
		SimpleDateFormat sdf=new SimpleDateFormat("hh:mm a(z) dd, MMM yyyy");
		ret=sdf.format(dateValue);
		return ret;
	}
	public void setTeamTwo(String teamTwo) {
		this.teamTwo = teamTwo;
	}
	public long getDateMillis() {
		return dateMillis;
	}
	public void setVenue(String venue) {
		this.venue = venue;
	}
	public int getOvers() {
		return overs;
	}
	public int getPlayersPerSide() {
		return playersPerSide;
	}
	public String getReferee() {
		return referee;
	}
	public String getSeries() {
		return series;
	}
	public String getNotes() {
		return notes;
	}
	public int getMaxWickets() {
		return maxWickets;
	}
	public String getTeamOne() {
		return teamOne;
	}
	public String getTeamTwo() {
		return teamTwo;
	}
	public String getVenue() {
		return venue;
	}
	public int getInningsNumber() {
		return inningsNumber;
	}
	/**
	 * Unset parts print as "null", e.g. "A Vs null at null".
	 */
	public String getMatchTitle(){
		return teamOne+" Vs "+teamTwo+" at "+venue;
		
	}
	
	
}
