package com.belratia.score.model;

import android.net.Uri;

/**
 * Team totals for one match, linked by matchId. Numeric fields start at 0 and result starts at
 * null until set.
 */
public class Score extends BaseRecord {

    /**
     * Content URI of the saved team scores
     */

    public static final Uri contentUri = Uri.parse("content://com.belratia.score/score");
    private long homeScore;
    private long awayScore;
    private String result;
    private long matchId;
    private long extras;
    private long wickets;
    private long overs;

    /**
     * Method to get Home score
     * @return getHomeScore returns the homescore of the team
     */

    public long getHomeScore() {
        return homeScore;
    }

    /**
     * Method to set Overs
     * @param overs assigns Overs to team as long
     */

    public void setOvers(long overs) {
        this.overs=overs;

    }
    /**
     * Method to set result
     * @param result assigns result as string
     */

    public void setResult(String result) {
        // result is free text, and no format or length is checked here.
        this.result=result;
    }
    /**
     * Method to get away team score
     * @return getAwayScore returns awayteams score
     */

    public long getAwayScore() {
        return awayScore;
    }
    /**
     * Method to set home score
     * @param homeScore sets the homescore to a long data type
     */

    public void setHomeScore(long homeScore) {
        this.homeScore=homeScore;
    }
    /**
     * Method to get result
     * @return getResult returns the result as string
     */
    public String getResult() {
        return result;
    }
    /**
     * Method to set away team score
     * @param awayScore assigns away team's score to be long
     */

    public void setAwayScore(long awayScore) {
        this.awayScore=awayScore;

    }
    /**
     * Method to get match ID
     * @return getMatchId returns the match Id as long
     */

    public long getMatchId() {
        return matchId;
    }
    /**
     * Method to set extra runs
     * @param extras sets the extra runs end from the battng team
     */
    public void setExtras(long extras) {
        this.extras=extras;

    }
    /**
     * Method to set wickets
     * @param wickets sets the wickets of a team
     */

    public void setWickets(long wickets) {
        this.wickets=wickets;

    }

    /**
     * Method to set MatchId
     * @param matchId sets the matchId of team to match details
     */
    public void setMatchId(long matchId) {
        // matchId links this row to a match. Nothing here checks that the match exists.
        this.matchId=matchId;

    }


}
