package com.belratia.score.model;

import android.net.Uri;

import java.util.List;

 /**
 * Domain object representing a team and the list of its players
 */

public class TeamList extends BaseRecord {

    public static final Uri contentUri = Uri.parse("content://com.belratia.score/teams");

    private List players;

    /**
     * Method to get players
     * @return returns the list of the team's players
     */

    public List getPlayers() {
        return players;
    }

    /**
     * Method to set players
     * @param players list of players
     */

    public void setPlayers(List players) {
        // Keeps the caller's list reference, so later changes to that list show through here.
        this.players = players;
    }

    /**
     * Method to compare TeamList objects by name
     * @param o object to compare with
     * @return boolean returns true if the names match else false
     */

    @Override
    public boolean equals(Object o) {
        // Equality is by name alone and ignores players. A non-TeamList falls back to BaseRecord
        // equality.
        return o instanceof TeamList ? this.getName().equals(((TeamList)o).getName()) : super.equals(o);
    }
}
