package com.belratia.score.model;

import android.net.Uri;

/**
 * Summary of one over of a match, read and written under the endofover content URI. overNumber
 * picks out the over, and team, bowler, summary and commentary are plain text.
 */
public class EndOfOver extends BaseRecord {
	public  static final Uri CONTENT_URI=Uri.parse("content://com.belratia.score/endofover");
	private long matchId;
	private long overNumber;
	private String summary;
	private String teamName;
	private String bowlerName;
	private String commentary;
	
	
	public long getMatchId() {
		return matchId;
	}
	public  void  setCommentary(String commentary){
		this.commentary=commentary;
	}
	public void setMatchId(long matchId) {
		this.matchId = matchId;
	}
	public long getOverNumber() {
		return overNumber;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public void setOverNumber(long overNumber) {
		this.overNumber = overNumber;
	}
	public String getCommentary() {
		return commentary;
	}
	public void setBowlerName(String bowlerName) {
		this.bowlerName = bowlerName;
	}
	public String getSummary() {
		return summary;
	}
	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}
	public String getBowlerName() {
		return bowlerName;
	}
	public String getTeamName() {
		return teamName;
	}

	
}
