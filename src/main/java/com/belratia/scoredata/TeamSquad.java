/*
 * A named pair of mutable lists, batsmen and bowlers, each created empty and returned directly, so
 * callers add entries in place.
 */
package com.belratia.scoredata;

import java.util.ArrayList;
import java.util.List;

public class TeamSquad {
	private List batsmen = new ArrayList();
	private List bowlers = new ArrayList();
	private String name;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public List<BattingScore> getBatsmen() {
		return batsmen;
	}
	public List getBowlers() {
		return bowlers;
	}

}
