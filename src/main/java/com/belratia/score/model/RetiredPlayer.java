package com.belratia.score.model;

import android.net.Uri;

/**
 * Represents a retiree for a match
 */
public class RetiredPlayer extends Player {

    /**
     * Column names are the keys for the retiredplayer table. contentUri is the provider path for
     * these rows, and that path differs from tableName.
     */
    public static final Uri contentUri = Uri.parse("content://com.belratia.score/retiredmatchplayer");

    public static String tableName = "retiredplayer";
    public static String columnPlayerId = "playerid";
    public static String columnMatchId = "matchid";
    public static String columnTeamId = "teamid";
    public static String columnBattingOrder = "battingorder";
    public static String columnRuns = "runs";
    public static String columnBalls = "balls";
    public static String columnFours = "fours";
    public static String columnSixes = "sixes";

    private int battingOrder;
    private int runs;
    private int balls;
    private int fours;
    private int sixes;
    private long recordId;
    private long playerId;
    private long matchId;

    /**
     * Method to retrieve batting order of the player
     * @return returns the battingOrder of the player
     */

    public int getBattingOrder() {
        return battingOrder;
    }

    /**
     * Method to set batting order of the player
     * @param battingOrder sets the battingOrder to be set to player
     */

    public void setBattingOrder(int battingOrder) {
        this.battingOrder=battingOrder;
    }

    /**
     * Method to set the playerId of the player
     * @param playerId the playerId to be set to the player
     */
    public void setPlayerId(long playerId) {
        // Sets playerId, which is separate from recordId. getId, equals and hashCode use only
        // recordId, so playerId never affects identity.
        this.playerId=playerId;
    }

    public void setMatchId(long matchId) {
        this.matchId=matchId;
    }
    /**
     * Method to retrieve the runs of a player
     * @return returns the runs of the player
     */
    public int getRuns() {
        return runs;
    }

    /**
     * Method to set the run of a player
     * @param runs assigns the runs to be set to a player
     */
    public void setRuns(int runs) {
        this.runs=runs;
    }

    /**
     * Method to set recordId of a player
     * @param recordId assigns the recordId of the player
     */
    public void setRecordId(long recordId) {
        // Sets recordId, which getId returns and which equals and hashCode are based on.
        this.recordId=recordId;
    }

    /**
     * Method to retrieve balls played by a palyer
     * @return getBalls returns balls of a player
     */
    public int getBalls() {
        return balls;
    }

    /**
     * Method to set the balls played by the player
     * @param balls assigns balls to be set to the player
     */
    public void setBalls(int balls) {
        this.balls=balls;
    }

    /**
     * Method to retrieve the fours hit by the player
     * @return returns the fours hit by the player
     */
    public int getFours() {
        return fours;
    }

    /**
     * Method to set the fours hit by a palyer
     * @param fours assigns the fours to be set to the player
     */
    public void setFours(int fours) {
        this.fours=fours;
    }

    /**
     * Method to retrieve sixes of a player
     * @return getSixes returns the sixes hit by the player
     */
    public int getSixes() {
        return sixes;
    }

    /**
     * Method to set the sixes hit by the player
     * @param sixes assigns the sixes hit by the player
     */
    public void setSixes(int sixes) {
        this.sixes=sixes;
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by id alone. A RetiredPlayer, or any Player, whose getId matches this
        // recordId is equal whatever its runs or balls.
        if (o instanceof RetiredPlayer) {
            return ((RetiredPlayer) o).getId() == this.getId();
        }
        if (o instanceof Player) {
            return ((Player) o).getId() == this.getId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The Player hash, as equals also accepts any Player with the same id.
        return super.hashCode();
    }

    @Override
    public long getId() {
        // Replaces the inherited id with recordId.
        return recordId;
    }
}
