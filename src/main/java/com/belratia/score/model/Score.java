package com.belratia.score.model;

import android.net.Uri;

/**
 * One team's totals in one match (a row of the score table), linked by teamId. Numeric fields start
 * at 0 and overs starts at null until set.
 */
public class Score extends BaseRecord {

    /**
     * Content URI of the saved team scores
     */

    public static final Uri contentUri = Uri.parse("content://com.belratia.score/score");
    private long runs;
    private long wickets;
    private String overs;
    private long teamId;
    private long wides;
    private long noBalls;
    private long byes;

    /**
     * Method to get the runs
     * @return getRuns returns the runs of the team
     */

    public long getRuns() {
        return runs;
    }

    /**
     * Method to set byes
     * @param byes assigns the byes of the team as long
     */

    public void setByes(long byes) {
        this.byes=byes;

    }
    /**
     * Method to set overs
     * @param overs assigns overs as string
     */

    public void setOvers(String overs) {
        // overs is free text, and no format or length is checked here.
        this.overs=overs;
    }
    /**
     * Method to get wickets
     * @return getWickets returns the wickets of the team
     */

    public long getWickets() {
        return wickets;
    }
    /**
     * Method to set runs
     * @param runs sets the runs to a long data type
     */

    public void setRuns(long runs) {
        this.runs=runs;
    }
    /**
     * Method to get overs
     * @return getOvers returns the overs as string
     */
    public String getOvers() {
        return overs;
    }
    /**
     * Method to set wickets
     * @param wickets assigns the team's wickets to be long
     */

    public void setWickets(long wickets) {
        this.wickets=wickets;

    }
    /**
     * Method to get team ID
     * @return getTeamId returns the team Id as long
     */

    public long getTeamId() {
        return teamId;
    }
    /**
     * Method to set wides
     * @param wides sets the wides of the team
     */
    public void setWides(long wides) {
        this.wides=wides;

    }
    /**
     * Method to set noBalls
     * @param noBalls sets the noBalls of a team
     */

    public void setNoBalls(long noBalls) {
        this.noBalls=noBalls;

    }

    /**
     * Method to set TeamId
     * @param teamId sets the teamId of this score row
     */
    public void setTeamId(long teamId) {
        // teamId links this row to a team. Nothing here checks that the team exists.
        this.teamId=teamId;

    }


}
