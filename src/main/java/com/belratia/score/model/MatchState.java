package com.belratia.score.model;

import com.belratia.score.graphics.BatsmanRow;
import com.belratia.score.graphics.BowlerRow;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable snapshot of the scoring screen: striker, non-striker and bowler rows, innings, totals,
 * batsmen, the first innings' figures and the target.
 */
public class MatchState implements Serializable {

	private BatsmanRow strikerView;
	private BatsmanRow nonStrikerView;
	private BowlerRow bowlerView;
	private int runs;
	private int wickets;
	private String overs;
	private int firstInningsWickets;
	private int firstInningsRuns;
	private int innings;
	private String firstInningsOvers;
	private List firstInningsBatsmen;
	private BowlerRow firstInningsBowler;
	private BatsmanRow firstInningsStriker;
	private BatsmanRow firstInningsNonStriker;
	/**
	 * The chase target; -1 until the second innings.
	 */
	private int target=-1;
	private List batsmen;

	/**
	 * Swaps only the two row references; the rows themselves are unchanged.
	 */
	private void swapBatsmen() {

		BatsmanRow temp=nonStrikerView;

		nonStrikerView=strikerView;
		strikerView=temp;


	}

	public int getTarget() {
		return target;
	}

	public void setTarget(int target) {
		this.target = target;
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

	public void setFirstInningsStriker(BatsmanRow firstInningsStriker) {
		this.firstInningsStriker = firstInningsStriker;
	}

	public void setFirstInningsBowler(BowlerRow firstInningsBowler) {
		this.firstInningsBowler = firstInningsBowler;
	}

	public void setFirstInningsOvers(String firstInningsOvers) {
		this.firstInningsOvers = firstInningsOvers;
	}

	public void setBatsmen(List batsmen) {
		this.batsmen = batsmen;
	}

	public List getBatsmen() {
		return batsmen;
	}

	public void setFirstInningsWickets(int firstInningsWickets) {
		this.firstInningsWickets = firstInningsWickets;
	}

	public void setFirstInningsNonStriker(BatsmanRow firstInningsNonStriker) {
		this.firstInningsNonStriker = firstInningsNonStriker;
	}

	public void setBowlerView(BowlerRow bowlerView) {
		this.bowlerView = bowlerView;
	}

	public void setOvers(String overs) {
		this.overs = overs;
	}

	public void setFirstInningsBatsmen(List firstInningsBatsmen) {
		this.firstInningsBatsmen = firstInningsBatsmen;
	}

	public int getFirstInningsWickets() {
		return firstInningsWickets;
	}

	public void setFirstInningsRuns(int firstInningsRuns) {
		this.firstInningsRuns = firstInningsRuns;
	}

	public void setStrikerView(BatsmanRow strikerView) {
		this.strikerView = strikerView;
	}

	public String getFirstInningsOvers() {
		return firstInningsOvers;
	}

	public void setWickets(int wickets) {
		this.wickets = wickets;
	}

	public void setNonStrikerView(BatsmanRow nonStrikerView) {
		this.nonStrikerView = nonStrikerView;
	}

	public int getFirstInningsRuns() {
		return firstInningsRuns;
	}

	public void setInnings(int innings) {
		this.innings = innings;
	}

	public BowlerRow getFirstInningsBowler() {
		return firstInningsBowler;
	}

	public void setRuns(int runs) {
		this.runs = runs;
	}

	public BatsmanRow getFirstInningsStriker() {
		return firstInningsStriker;
	}

	public BatsmanRow getFirstInningsNonStriker() {
		return firstInningsNonStriker;
	}

	public BatsmanRow getStrikerView() {
		return strikerView;
	}

	public BatsmanRow getNonStrikerView() {
		return nonStrikerView;
	}

	public String getOvers() {
		return overs;
	}

	public int  getWickets() {
		return wickets;
	}

	public int getInnings() {
		return innings;
	}

	public int getRuns() {
		return runs;
	}

	public BowlerRow getBowlerView() {
		return bowlerView;
	}


}
