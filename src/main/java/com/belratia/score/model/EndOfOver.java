package com.belratia.score.model;

import android.net.Uri;

/**
 * The score at the end of one over of a match, read and written under the endofover content URI:
 * score and wickets, and as plain text the overs, the two batsmen's and the bowler's figures.
 */
public class EndOfOver extends BaseRecord {
	public  static final Uri CONTENT_URI=Uri.parse("content://com.belratia.score/endofover");
	private long score;
	private long wickets;
	private String firstBatsman;
	private String bowler;
	private String secondBatsman;
	private String overs;
	
	
	public long getScore() {
		return score;
	}
	public  void  setOvers(String overs){
		this.overs=overs;
	}
	public void setScore(long score) {
		this.score = score;
	}
	public long getWickets() {
		return wickets;
	}
	public void setFirstBatsman(String firstBatsman) {
		this.firstBatsman = firstBatsman;
	}
	public void setWickets(long wickets) {
		this.wickets = wickets;
	}
	public String getOvers() {
		return overs;
	}
	public void setSecondBatsman(String secondBatsman) {
		this.secondBatsman = secondBatsman;
	}
	public String getFirstBatsman() {
		return firstBatsman;
	}
	public void setBowler(String bowler) {
		this.bowler = bowler;
	}
	public String getSecondBatsman() {
		return secondBatsman;
	}
	public String getBowler() {
		return bowler;
	}

	
}
