/*
 * Per-match rules for extras, all true by default: whether wides, no-balls, byes and leg byes give
 * runs, plus the reball flags for wides and no-balls. applySetting sets one flag from a key and a
 * text value, while the setters and getters set or read each flag directly.
 */
package com.belratia.score.model;

public class MatchSettings extends BaseRecord {
	private long matchId;
	private boolean runForWide=true;
	private boolean reballForWide=true;
	private boolean runForNoBall=true;
	private boolean reballForNoBall=true;
	private boolean runForBye=true;
	private boolean runForLegBye=true;
	public void setMatchId(long matchId) {
		this.matchId = matchId;
	}
	public void applySetting(String key,String value)
	{
		// Keys are matched exactly and case-sensitively; an unknown or null key changes nothing.
		if("RUNFORBYE".equals(key))
		{
			// Only the exact text "true" gives true; "TRUE", "yes" or null all give false.
			runForBye="true".equals(value)?true:false;
				
		}
		else if("RUNFORLBYE".equals(key))
		{
			runForLegBye="true".equals(value)?true:false;
		}
		else if("RUNFORWID".equals(key))
		{
			runForWide="true".equals(value)?true:false;
		}
		else if("REFORWID".equals(key))
		{
			// REFORWID sets reballForWide and REFORNB sets reballForNoBall; the RUNFOR keys set
			// the run flags.
			reballForWide="true".equals(value)?true:false;
		}
		
		else if("RUNFORNB".equals(key))
		{
			runForNoBall="true".equals(value)?true:false;
		}
		else if("REFORNB".equals(key))
		{
			reballForNoBall="true".equals(value)?true:false;
		}
		
	}
	
	public void setRunForWide(boolean runForWide) {
		this.runForWide = runForWide;
	}
	public boolean getRunForWide() {
		return runForWide;
	}
	public void setReballForWide(boolean reballForWide) {
		this.reballForWide = reballForWide;
	}
	public boolean getReballForWide() {
		return reballForWide;
	}
	public void setRunForNoBall(boolean runForNoBall) {
		this.runForNoBall = runForNoBall;
	}
	public boolean getRunForNoBall() {
		return runForNoBall;
	}
	public void setReballForNoBall(boolean reballForNoBall) {
		this.reballForNoBall = reballForNoBall;
	}
	public boolean getReballForNoBall() {
		return reballForNoBall;
	}
	public void setRunForBye(boolean runForBye) {
		this.runForBye = runForBye;
	}
	public boolean getRunForBye() {
		return runForBye;
	}
	public long getMatchId() {
		return matchId;
	}
	public void setRunForLegBye(boolean runForLegBye) {
		this.runForLegBye = runForLegBye;
	}
	public boolean getRunForLegBye() {
		return runForLegBye;
	}
	
}
