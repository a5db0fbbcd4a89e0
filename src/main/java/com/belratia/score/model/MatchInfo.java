/*
 * Plain holder for one match's setup and status, addressed by the matchinfo content URI. Most
 * members just store and return a value; the ones with logic are setDateMillis, which keeps the
 * millis and a Date in step for getFormattedDate, setScorer, which cleans its input, and
 * getMatchTitle, which joins the team and venue names.
 */
package com.belratia.score.model;

import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Details of one match: teams, venue, toss, overs, overs per bowler, umpires, scorer, progress and
 * publication.
 */
public class MatchInfo extends BaseRecord {
	public  static final Uri CONTENT_URI=Uri.parse("content://com.belratia.score/matchinfo");
	private String title;
	private long team2Id;
	private String tossDecision;
	private long tossWinnerId;
	private String teamOne;
	private String teamTwo;	
	private long team1Id;
	private String publishId;
	private String umpire1;
	/**
	 * setupStage, publishState, completed and inningsCompleted are plain ints; nothing here gives
	 * their values meaning or checks their range.
	 */
	private int setupStage;
	private int publishState;
	private String umpire2;
	private String venue;
	/**
	 * dateValue is only ever set by setDateMillis. publishedDate is a separate value with its own
	 * setter.
	 */
	private Date dateValue;
	/**
	 * Kept alongside dateValue so getDateMillis returns exactly the value passed in; the two
	 * change together in setDateMillis.
	 */
	private long dateMillis;
	private int overs;
	private Date publishedDate;
	private int maxOversPerBowler;
	private int completed;
	private int inningsCompleted;
	/**
	 * scorer starts as an empty string, not null.
	 */
	private String scorer="";
	public int getPublishState() {
		return publishState;
	}
	public void setPublishState(int publishState) {
		this.publishState = publishState;
	}
	public void setTeam1Id(long team1Id) {
		this.team1Id=team1Id;
	}
	public void setPublishId(String publishId) {
		this.publishId = publishId;
	}
	public void setPublishedDate(Date publishedDate) {
		this.publishedDate = publishedDate;
	}
	public Date getPublishedDate() {
		return publishedDate;
	}
	public void setOvers(int overs) {
		this.overs = overs;
	}
	public void setTeam2Id(long team2Id) {
		this.team2Id = team2Id;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getPublishId() {
		return publishId;
	}

	public void setMaxOversPerBowler(int maxOversPerBowler) {
		this.maxOversPerBowler = maxOversPerBowler;
	}
	public void setTossWinnerId(long tossWinnerId) {
		this.tossWinnerId = tossWinnerId;
	}
	public void setTossDecision(String tossDecision) {
		this.tossDecision = tossDecision;
	}
	public long getTeam1Id() {
		return team1Id;
	}
	public void setCompleted(int completed) {
		this.completed = completed;
	}
	public void setDateMillis(long dateMillis) {
		dateValue=new Date(dateMillis);
		this.dateMillis = dateMillis;
	}
	public void setUmpire1(String umpire1) {
		this.umpire1 = umpire1;

	}
	public long getTeam2Id() {
		return team2Id;
	}
	public void setInningsCompleted(int inningsCompleted) {
		this.inningsCompleted = inningsCompleted;
	}
	public void setUmpire2(String umpire2) {
		this.umpire2 = umpire2;
	}
	public String getTitle() {
		return title;
	}
	public void setSetupStage(int setupStage) {
		this.setupStage = setupStage;
	}
	/**
	 * Null leaves scorer unchanged. Otherwise every "null" substring is removed, and a result with
	 * fewer than two non-blank characters becomes empty. E.g. "null" gives "", and "x null" gives
	 * "" as well.
	 */
	public void setScorer(String scorer) {
		if(scorer!=null)
		{
			// replaceAll takes a regular expression, but "null" has no special characters, so each
			// literal occurrence is removed, e.g. "A nullB" becomes "A B".
			scorer=scorer.replaceAll("null", "");
			this.scorer=scorer;
			// The length test uses the trimmed text, yet a longer value is kept untrimmed, so " AB
			// " stays with its spaces.
			if(scorer.trim().length()<2)
				this.scorer="";
		}
		
	}
	public long getTossWinnerId() {
		return tossWinnerId;
	}
	public String getTossDecision() {
		return tossDecision;
	}
	public void setTeamOne(String teamOne) {
		this.teamOne = teamOne;
	}
	public String getFormattedDate()
	{
		// A new formatter on each call, using the default locale and time zone: 12-hour time,
		// AM/PM marker, zone in parentheses, then day, short month and year. dateValue stays null
		// until setDateMillis runs, so that call has to come first.
		SimpleDateFormat sdf=new SimpleDateFormat("hh:mm a(z) dd, MMM yyyy");
		return sdf.format(dateValue);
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
	public int getMaxOversPerBowler() {
		return maxOversPerBowler;
	}
	public String getUmpire1() {
		return umpire1;
	}
	public String getUmpire2() {
		return umpire2;
	}
	public String getScorer() {
		return scorer;
	}
	public int getInningsCompleted() {
		return inningsCompleted;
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
	public int getSetupStage() {
		return setupStage;
	}
	public String getMatchTitle(){
		// A null team or venue field appears as the text "null" in the title, e.g. "A Vs null at
		// B".
		return teamOne+" Vs "+teamTwo+" at "+venue;
		
	}
	
	
}
