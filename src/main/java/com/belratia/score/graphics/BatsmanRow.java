/*
 * Keeps one batsman's scorecard line on top of a MatchPlayer. The counts live on the player, and
 * each setter, addRuns and recordDismissal also refreshes a display string so that text and number
 * agree. Runs are stored in the player's fours field, balls faced in battingOrder, fours in
 * catches, sixes in runouts and the batting order in balls. Most methods read the player without a
 * null check, so a row needs a player before it is used.
 */
package com.belratia.score.graphics;

import java.io.Serializable;

import com.belratia.score.model.MatchPlayer;

public class BatsmanRow implements Serializable {

	private String runsText = "0";
	private String ballsText = "0";
	private String foursText = "0";
	private String sixesText = "0";
	private String wicketsText = "0";
	private MatchPlayer player;
	private boolean out;

	public BatsmanRow(MatchPlayer player) {
		this.player = player;
	}

	public int getBattingOrder() {
		return (int) player.getBalls();
	}

	public void setBattingOrder(int battingOrder) {
		player.setBalls(battingOrder);
	}

	/**
	 * The ball count rises only when noBall is false. A 4 or a 6 also raises the matching boundary
	 * count.
	 */
	public void addRuns(int runs, boolean noBall) {
		// Runs add up in the fours field even on a no-ball; for example, 2 runs then 4 runs gives
		// 6, and runsText is refreshed at the end.
		player.setFours(player.getFours() + runs);
		if (!noBall) {
			player.setBattingOrder(player.getBattingOrder() + 1);
		}
		if (runs == 4) {
			player.setCatches(player.getCatches() + 1);
			foursText = String.valueOf(player.getCatches());
		}
		if (runs == 6) {
			player.setRunouts(player.getRunouts() + 1);
			sixesText = String.valueOf(player.getRunouts());
		}
		runsText = String.valueOf(player.getFours());
		ballsText = String.valueOf(player.getBattingOrder());
	}

	public void copyFrom(MatchPlayer other) {
		// Balls is read first because, when other is this row's own player as in
		// refreshFromPlayer, the next line writes that same field and the value would otherwise be
		// lost.
		int balls = (int)other.getBalls();
		setBattingOrder((int)other.getBattingOrder());
		setBalls(balls);
		setFours((int)other.getFours());
		setSixes((int)other.getSixes());
		setScore((int)other.getRuns());
	}

	public int getBallCount() {
		return (int) player.getBattingOrder();
	}

	public int getFours() {
		return (int)player.getCatches();
	}

	public int getSixes() {
		return (int)player.getRunouts();
	}

	public void recordDismissal(boolean out, String howOut) {
		this.out = out;
		// Any other value, including null, adds one ball: a caught dismissal after 10 balls gives
		// 11, while a run out or retirement leaves the count at 10.
		if (!"Run out".equals(howOut) && !"Retired".equals(howOut)) {
			// neither a run out nor a retirement
			long order = player.getBattingOrder() + 1;
			player.setBattingOrder(order);
			ballsText = String.valueOf(order);
		}
	}

	public String getBallsText() {
		return ballsText;
	}

	public String getFoursText() {
		return foursText;
	}

	public String getName() {
		return player != null ? player.getName() : "NoName";
	}

	public MatchPlayer getPlayer() {
		return player;
	}

	public int getScore() {
		return (int) player.getFours();
	}

	public String getSixesText() {
		return sixesText;
	}

	public String getRunsText() {
		return runsText;
	}

	public void setScore(int runs) {
		player.setFours(runs);
		runsText = String.valueOf(runs);
	}

	public void setPlayer(MatchPlayer player) {
		this.player = player;
	}

	public void setBalls(int balls) {
		player.setBattingOrder(balls);
		ballsText = String.valueOf(balls);
	}

	public boolean isOut() {
		return out;
	}

	public boolean equals(Object o) {
		// Rows match on player id; a null player on either row throws NullPointerException.
		return o instanceof BatsmanRow
				&& ((BatsmanRow) o).getPlayer().getId() == this.getPlayer()
						.getId();
	}

	public void refreshFromPlayer() {
		copyFrom(player);
	}

	public void setFours(int fours) {
		player.setCatches(fours);
		foursText = String.valueOf(fours);
	}

	public void setSixes(int sixes) {
		player.setRunouts(sixes);
		sixesText = String.valueOf(sixes);
	}

	public String toString() {
		return getName();
	}

}
