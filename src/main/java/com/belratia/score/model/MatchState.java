package com.belratia.score.model;

import com.belratia.score.graphics.BatsmanRow;
import com.belratia.score.graphics.BowlerRow;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable snapshot of the scoring screen: striker, non-striker and bowler rows, totals,
 * wicket log and ball history.
 */
public class MatchState implements Serializable {

	private BatsmanRow strikerView;
	private BatsmanRow nonStrikerView;
	private BowlerRow bowlerView;
	private int ballsBowled;
	private int totalRuns;
	private String inningsLabel;
	private int extras;
	private int legalBalls;
	private int wickets;
	private String lastEvent;
	private List wicketLog;
	private BowlerRow selectedBowler;
	private BatsmanRow nextBatter;
	private BatsmanRow previousBatter;
	/**
	 * -1 means no ball has been selected yet.
	 */
	private int ballIndex=-1;
	private List ballHistory;

	/**
	 * Swaps only the two row references; the rows themselves are unchanged.
	 */
	private void swapBatsmen() {

		BatsmanRow temp=nonStrikerView;

		nonStrikerView=strikerView;
		strikerView=temp;


	}

	public int getBallIndex() {
		return ballIndex;
	}

	public void setBallIndex(int ballIndex) {
		this.ballIndex = ballIndex;
	}

	/**
	 * Aligns the striker and non-striker rows with strikerId. On an even ballNumber, strikerId is
	 * expected on strike; on an odd one, at the non-striker end. If it is not there, the rows are
	 * swapped. At a whole over the ends then change once more. Returns at once if either row is null.
	 */
	public void updateStrike(long strikerId,int ballNumber,double currentOver)
	{
		if(strikerView==null||nonStrikerView==null)
		{
			return;
		}
		else if(ballNumber%2==0)
		{
			if(strikerId!=strikerView.getPlayer().getId())
				swapBatsmen();
		}
		else{
			if(strikerId!=nonStrikerView.getPlayer().getId())
				swapBatsmen();
		}

		// swap once more when the over is complete
		if ((currentOver*10)%10==0)
		{
			swapBatsmen();
		}

	}

	public void setNextBatter(BatsmanRow nextBatter) {
		this.nextBatter = nextBatter;
	}

	public void setSelectedBowler(BowlerRow selectedBowler) {
		this.selectedBowler = selectedBowler;
	}

	public void setLastEvent(String lastEvent) {
		this.lastEvent = lastEvent;
	}

	public void setBallHistory(List ballHistory) {
		this.ballHistory = ballHistory;
	}

	public List getBallHistory() {
		return ballHistory;
	}

	public void setExtras(int extras) {
		this.extras = extras;
	}

	public void setPreviousBatter(BatsmanRow previousBatter) {
		this.previousBatter = previousBatter;
	}

	public void setBowlerView(BowlerRow bowlerView) {
		this.bowlerView = bowlerView;
	}

	public void setInningsLabel(String inningsLabel) {
		this.inningsLabel = inningsLabel;
	}

	public void setWicketLog(List wicketLog) {
		this.wicketLog = wicketLog;
	}

	public int getExtras() {
		return extras;
	}

	public void setLegalBalls(int legalBalls) {
		this.legalBalls = legalBalls;
	}

	public void setStrikerView(BatsmanRow strikerView) {
		this.strikerView = strikerView;
	}

	public String getLastEvent() {
		return lastEvent;
	}

	public void setTotalRuns(int totalRuns) {
		this.totalRuns = totalRuns;
	}

	public void setNonStrikerView(BatsmanRow nonStrikerView) {
		this.nonStrikerView = nonStrikerView;
	}

	public int getLegalBalls() {
		return legalBalls;
	}

	public void setWickets(int wickets) {
		this.wickets = wickets;
	}

	public BowlerRow getSelectedBowler() {
		return selectedBowler;
	}

	public void setBallsBowled(int ballsBowled) {
		this.ballsBowled = ballsBowled;
	}

	public BatsmanRow getNextBatter() {
		return nextBatter;
	}

	public BatsmanRow getPreviousBatter() {
		return previousBatter;
	}

	public BatsmanRow getStrikerView() {
		return strikerView;
	}

	public BatsmanRow getNonStrikerView() {
		return nonStrikerView;
	}

	public String getInningsLabel() {
		return inningsLabel;
	}

	public int  getTotalRuns() {
		return totalRuns;
	}

	public int getWickets() {
		return wickets;
	}

	public int getBallsBowled() {
		return ballsBowled;
	}

	public BowlerRow getBowlerView() {
		return bowlerView;
	}


}
