/*
 * Carries one over of the scoresheet as five independent text fields: over label, running score,
 * bowler, runs and the list of balls. Nothing here parses or cross-checks them, so a caller must
 * keep runs, score and balls consistent. A null or malformed value is returned just as it was set.
 */
package com.belratia.scoredata;

/**
 * 
 * One over of an innings on the scoresheet.
 *
 */
public class OverSummary {
	/**
	 * Over number, or the last ball's over label for the final over
	 */
	private String over;
	/**
	 * Running score after the over, as "runs/wickets"
	 */
	private String score;
	/**
	 * Name of the bowler of the over
	 */
	private String bowler;
	/**
	 * Runs scored in the over
	 */
	private String runs;
	/**
	 * The over's balls, e.g. "1,0,w,1wd,4"
	 */
	private String balls;
	/**
	 * @return the over
	 */
	public String getOver() {
		return over;
	}
	/**
	 * @param over the over to set
	 */
	public void setOver(String over) {
		// Stored as given, with no check for null or empty. The score is kept separately and
		// neither is derived from the other.
		this.over = over;
	}
	/**
	 * @return the score
	 */
	public String getScore() {
		return score;
	}
	/**
	 * @param score the score to set
	 */
	public void setScore(String score) {
		// The score is kept already formatted, so any comparison or sorting of it works on the
		// string rather than on numbers.
		this.score = score;
	}
	/**
	 * @return the bowler
	 */
	public String getBowler() {
		return bowler;
	}
	/**
	 * @param bowler the bowler to set
	 */
	public void setBowler(String bowler) {
		this.bowler = bowler;
	}
	/**
	 * @return the runs
	 */
	public String getRuns() {
		return runs;
	}
	/**
	 * @param runs the runs to set
	 */
	public void setRuns(String runs) {
		this.runs = runs;
	}
	/**
	 * @return the balls
	 */
	public String getBalls() {
		return balls;
	}
	/**
	 * @param balls the balls to set
	 */
	public void setBalls(String balls) {
		// Stored as given, with no check of its format.
		this.balls = balls;
	}

}
