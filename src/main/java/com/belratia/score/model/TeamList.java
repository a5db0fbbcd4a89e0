package com.belratia.score.model;

import android.net.Uri;

import java.util.List;

 /**
 * Domain object representing the list of team details
 */

public class TeamList extends BaseRecord {

    public static final Uri contentUri = Uri.parse("content://com.belratia.score/teams");

    private List teams;

    /**
     * Method to get teams
     * @return returns list of team
     */

    public List getTeams() {
        return teams;
    }

    /**
     * Method to set teams
     * @param teams list of teams
     */

    public void setTeams(List teams) {
        // Keeps the caller's list reference, so later changes to that list show through here.
        this.teams = teams;
    }

    /**
     * Method to compare TeamList objects by name
     * @param o object to compare with
     * @return boolean returns true if the names match else false
     */

    @Override
    public boolean equals(Object o) {
        // Equality is by name alone and ignores teams. A non-TeamList falls back to BaseRecord
        // equality.
        return o instanceof TeamList ? this.getName().equals(((TeamList)o).getName()) : super.equals(o);
    }
}
