/*
 * Holds one bowler's display figures as strings starting at "0", plus the Player they belong to.
 */
package com.belratia.score.graphics;

import java.io.Serializable;

import com.belratia.score.model.Player;

public class BowlerRow implements Serializable {

	private String overs = "0";

	private String runsConceded = "0";

	private String wicketsTaken = "0";

	private String economy = "0";

	private String maidens = "0";

	private Player bowler;

	public String getName() {
		return bowler != null ? bowler.getName() : "NoName";
	}

	public void setBowler(Player bowler) {
		this.bowler = bowler;
	}

	public Player getBowler() {
		return bowler;
	}

	public boolean equals(Object o) {
		// Rows are equal only when both hold a bowler with the same id, so two rows without
		// bowlers are unequal.
		return (o instanceof BowlerRow)
				&& (bowler != null)
				&& (((BowlerRow) o).getBowler() != null && bowler.getId() == ((BowlerRow) o)
						.getBowler().getId());
	}
}
