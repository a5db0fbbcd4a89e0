/*
 * A player record with a team id, equal to any other Player that has the same id.
 */
package com.belratia.score.model;

import android.net.Uri;

public class Player extends BaseRecord {
	public  static final Uri CONTENT_URI=Uri.parse("content://com.belratia.score/players");
	private long teamId;
	private int hashSeed=21;

	@Override
	public boolean equals(Object o) {

		if(o instanceof Player)
		{
			Player p=(Player)o;
			if(p.getId()==this.getId())
			{
				return true;
			}
			else
				return false;
		}
		else
			return false;
	}

	@Override
	public int hashCode() {
		// hashSeed is 21 for every instance, so players equal by id always hash alike.
		return hashSeed;
	}
	public void setTeamId(long teamId) {
		this.teamId = teamId;
	}
	public long getTeamId() {
		return teamId;
	}





}
