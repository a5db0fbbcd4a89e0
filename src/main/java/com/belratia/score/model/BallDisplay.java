package com.belratia.score.model;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * A Ball plus the names, description, wicket text and over label shown for it.
 */
public class BallDisplay extends Ball {
	private String batsmanName;
	private String bowlerName;
	private String description;
	private String wicketInfo;
	NumberFormat decimalFormat=new DecimalFormat("#0.0");
	private String overLabel;
	private String runOutName;
	private String retiredName;
	public void setBatsmanName(String batsmanName) {
		this.batsmanName = batsmanName;
	}
	public void setBowlerName(String bowlerName) {
		this.bowlerName = bowlerName;
	}
	public void setOverLabel(String overLabel) {
		this.overLabel = overLabel;
	}
	/**
	 * Keeps the ballid text (e.g. "3.4", "4.0") as overLabel and gives getBallId() the over it
	 * belongs to: "3.1" to "4.0" are over 4, and "0" (a wide before the first ball) is over 1.
	 */
	public void setBallId(String ballId) {
		this.overLabel = ballId;
		setBallId(Math.max(1, (long) Math.ceil(Double.parseDouble(ballId))));
	}
	public String getOverLabel() {
		return overLabel;
	}
	public void setRunOutName(String runOutName) {
		this.runOutName = runOutName;
	}
	public String getRunOutName() {
		return runOutName;
	}
	public void setRetiredName(String retiredName) {
		this.retiredName = retiredName;
	}
	public String getRetiredName() {
		return retiredName;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setWicketInfo(String wicketInfo) {
		this.wicketInfo = wicketInfo;
	}
	public String getBatsmanName() {
		return batsmanName;
	}
	public String getBowlerName() {
		return bowlerName;
	}
	/**
	 * overLabel is kept as a string and parsed on every call, e.g. "4.666" gives "4.7" and "12"
	 * gives "12.0". A null or non-numeric value throws.
	 */
	public String getFormattedOverLabel()
	{
		return decimalFormat.format(Double.valueOf(overLabel));
	}
	public String getDescription() {
		return description;
	}
	public String getWicketInfo() {
		return wicketInfo;
	}

}
