/*
 * Stores a cricket scorer's data in SQLite through one shared object: grounds, teams, players,
 * match details, player cards per match, every delivery, running team scores, fall of wickets,
 * end-of-over snapshots, per-match preferences and retired-batter figures. getInstance opens the
 * database once, and prepareStatements compiles the reusable statements on that handle;
 * reopenIfClosed has to reopen and recompile together, because a compiled statement belongs to the
 * handle it was compiled on. insertMatch creates a match and its default preferences, while
 * insertScoreRow and insertMatchPlayer add the team score rows and player cards. Deliveries are
 * written by insertBall, which also advances the batsman's card, and by the score, wicket and over
 * writers; undoBall takes the batting side's newest delivery back out of those tables.
 */
package com.belratia.score;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import com.belratia.score.graphics.ScoreSnapshot;
import com.belratia.score.model.Ball;
import com.belratia.score.model.BallDisplay;
import com.belratia.score.model.BaseRecord;
import com.belratia.score.model.EndOfOver;
import com.belratia.score.model.Ground;
import com.belratia.score.model.FallOfWicket;
import com.belratia.score.model.MatchBowler;
import com.belratia.score.model.MatchInfo;
import com.belratia.score.model.MatchPlayer;
import com.belratia.score.model.MatchSettings;
import com.belratia.score.model.Player;
import com.belratia.score.model.RetiredPlayer;
import com.belratia.score.model.Score;
import com.belratia.score.model.TeamList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A single instance is handed out by getInstance, and its compiled statements are shared by every
 * call that uses them. Each call binds fresh values, so values left from an earlier call only
 * matter where a method binds fewer positions than the statement has.
 */
public class MatchDatabase {
    /**
     * Sets only the match, team and player of a card; runs, balls, dismissal and batting order are
     * not given here and are written later by the update statements below.
     */
    private static final String insertMatchPlayerSql = "insert into matchplayer(" + MatchPlayer.MATCH_ID_COLUMN + "," +
            MatchPlayer.TEAM_ID_COLUMN + "," + MatchPlayer.PLAYER_ID_COLUMN + ") values (?,?,?)";
    /**
     * Binds, in order, runs, balls, dismissal text, fielder, bowler, fours, sixes and batting
     * order, then the match id and player id for the where clause; updateMatchPlayerStats follows
     * this order, not its own parameter order.
     */
    private static final String updateMatchPlayerSql = "update matchplayer set " + MatchPlayer.RUNS_COLUMN + "=?," +
            MatchPlayer.BALLS_COLUMN + "=?," + MatchPlayer.HOW_OUT_COLUMN + "=?," + MatchPlayer.FIELDER_COLUMN + "=?," +
            MatchPlayer.BOWLER_COLUMN + "=?," + MatchPlayer.FOURS_COLUMN + "=?," + MatchPlayer.SIXES_COLUMN + "=?," +
            MatchPlayer.BATTING_ORDER_COLUMN + "=? where " + MatchPlayer.MATCH_ID_COLUMN + "=? and " + MatchPlayer.PLAYER_ID_COLUMN + "=?";
    /**
     * Nulls every batting column of every card in one match but keeps the rows, so the player list
     * of each team survives and only the innings figures go.
     */
    private static final String clearMatchPlayersSql = "update matchplayer set " + MatchPlayer.RUNS_COLUMN + "=null," +
            MatchPlayer.BALLS_COLUMN + "=null," + MatchPlayer.HOW_OUT_COLUMN + "=null," + MatchPlayer.FIELDER_COLUMN + "=null," +
            MatchPlayer.BOWLER_COLUMN + "=null," + MatchPlayer.FOURS_COLUMN + "=null," + MatchPlayer.SIXES_COLUMN + "=null," +
            MatchPlayer.BATTING_ORDER_COLUMN + "=null where " + MatchPlayer.MATCH_ID_COLUMN + "=?";
    /**
     * Same as clearMatchPlayersSql but limited to one team, with the match id bound first and the
     * team id second.
     */
    private static final String clearTeamPlayersSql = "update matchplayer set " + MatchPlayer.RUNS_COLUMN + "=null," +
            MatchPlayer.BALLS_COLUMN + "=null," + MatchPlayer.HOW_OUT_COLUMN + "=null," + MatchPlayer.FIELDER_COLUMN + "=null," +
            MatchPlayer.BOWLER_COLUMN + "=null," + MatchPlayer.FOURS_COLUMN + "=null," + MatchPlayer.SIXES_COLUMN + "=null," +
            MatchPlayer.BATTING_ORDER_COLUMN + "=null where " + MatchPlayer.MATCH_ID_COLUMN + "=? and " +
            MatchPlayer.TEAM_ID_COLUMN + "=?";
    /**
     * Placeholders are match id, player id and team id, in that order.
     */
    private static final String insertMatchBowlerSql = "insert into matchbowler (" +
            MatchBowler.MATCH_ID_COLUMN + "," + MatchBowler.PLAYER_ID_COLUMN + "," + MatchBowler.TEAM_ID_COLUMN + ") values(?,?,?)";
    /**
     * Binds overs, maidens, runs and wickets, then the match id and player id that pick the row.
     */
    private static final String updateMatchBowlerSql = "update matchbowler set " + MatchBowler.OVERS_COLUMN +
            "=?," + MatchBowler.MAIDEN_COLUMN + "=?," + MatchBowler.RUNS_COLUMN + "=?," + MatchBowler.WICKETS_COLUMN + "=? where " +
            MatchBowler.MATCH_ID_COLUMN + "=? and " + MatchBowler.PLAYER_ID_COLUMN + "=?";
    /**
     * Thirteen placeholders; x and y come before the extra type, and insertBall binds by these
     * positions, so a column added here has to be bound there at the matching index.
     */
    private static final String insertBallSql = "insert into ballbyball (" + Ball.MATCH_ID_COLUMN + "," + Ball
            .BOWLER_ID_COLUMN + "," + Ball.BATSMAN_ID_COLUMN + "," + Ball.BALL_ID_COLUMN + "," + Ball.RUNS_COLUMN + "," + Ball
            .SCORE_COLUMN + "," + Ball.WICKET_COLUMN + "," + Ball.X_COLUMN + "," + Ball.Y_COLUMN + ", " + Ball.EXTRA_COLUMN + "," + Ball
            .EXTRA_RUN_COLUMN + "," + Ball.RUNOUT_ID_COLUMN + "," + Ball.RETIRED_ID_COLUMN + ") " + "values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Adds to the stored balls, runs, fours and sixes instead of setting them, so each call
     * accumulates one delivery, while the bowler column is overwritten with the latest bowler. The
     * additions only take effect on non-null columns, since NULL plus a number is NULL in SQL.
     */
    private static final String updateBallStatsSql = "UPDATE matchplayer set " + MatchPlayer.BALLS_COLUMN + "=(" +
            MatchPlayer.BALLS_COLUMN + "+" + "?)," + MatchPlayer.RUNS_COLUMN + "=(" + MatchPlayer.RUNS_COLUMN + "+?)," + MatchPlayer
            .FOURS_COLUMN + "=(" + MatchPlayer.FOURS_COLUMN + "+?)," + MatchPlayer.SIXES_COLUMN + "=(" + MatchPlayer.SIXES_COLUMN + "+?)," +
            MatchPlayer.BOWLER_COLUMN + "=? where " + MatchPlayer.MATCH_ID_COLUMN + "=? and " + MatchPlayer.PLAYER_ID_COLUMN + "=?";
    /**
     * Moves a card from one player id to another within a single match; bound as new id, old id,
     * match id.
     */
    private static final String updateMatchPlayerIdSql = "update matchplayer set " + MatchPlayer.PLAYER_ID_COLUMN + "=? where " +
            MatchPlayer.PLAYER_ID_COLUMN + "=?" + " and " + MatchPlayer.MATCH_ID_COLUMN + "=?";
    /**
     * Rewrites the batsman id on every delivery of the match that carries the old id; bound as new
     * id, old id, match id.
     */
    private static final String updateBallBatsmanSql = "update ballbyball set " + Ball.BATSMAN_ID_COLUMN + "=? where" +
            " " + Ball.BATSMAN_ID_COLUMN + "=? and " + Ball.MATCH_ID_COLUMN + "=?";
    /**
     * The bowler id condition appears twice, and replacePlayerReferences binds the old id to both
     * the third and the fourth placeholder, so each delivery the old id bowled in that match is
     * moved to the new id.
     */
    private static final String updateBallBowlerSql = "update ballbyball set " + Ball.BOWLER_ID_COLUMN + "=? where " +
            Ball.MATCH_ID_COLUMN + "=? and " + Ball.BOWLER_ID_COLUMN + "=? and " + Ball.BOWLER_ID_COLUMN + "=?";
    /**
     * Binding the same player id to the second and third placeholder counts every delivery of the
     * match on which that player either faced or bowled.
     */
    private static final String countBallsSql = "select count(*) from ballbyball where " + Ball.MATCH_ID_COLUMN + "=? and (" +
            Ball.BATSMAN_ID_COLUMN + "=? or " + Ball.BOWLER_ID_COLUMN + "=?)";
    /**
     * Parses the strftime("%Y-%m-%d %H:%M", ptime) text selected in getMatch and
     * getMatchesByCompleted; the pattern has to stay in step with that format string.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Eight placeholders: match, team, player, batting order, runs, balls, fours, sixes;
     * insertBatterStats binds its last parameter, position, into the fourth slot.
     */
    private static final String insertBatterStatsSql = "insert into " + RetiredPlayer.tableName + " (" +
            RetiredPlayer.columnMatchId + "," + RetiredPlayer.columnTeamId + "," + RetiredPlayer.columnPlayerId + "," +
            RetiredPlayer.columnBattingOrder + "," + RetiredPlayer.columnRuns + "," + RetiredPlayer.columnBalls + "," +
            RetiredPlayer.columnFours + "," + RetiredPlayer.columnSixes + ") values(?,?,?,?,?,?,?,?)";
    /**
     * Binds runs, balls, fours and sixes, then the match id and player id that pick the row.
     */
    private static final String updateBatterStatsSql = "update " + RetiredPlayer.tableName + " set " +
            RetiredPlayer.columnRuns + "=?," + RetiredPlayer.columnBalls + "=?," + RetiredPlayer.columnFours + "=?," +
            RetiredPlayer.columnSixes + "=? where " + RetiredPlayer.columnMatchId + "=? and " + RetiredPlayer.columnPlayerId + "=?";
    /**
     * Removes every retired-batter row of one match at once, whatever the team.
     */
    private static final String deleteBatterStatsSql = "delete from " + RetiredPlayer.tableName + " where " + RetiredPlayer.columnMatchId + "=?";
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static MatchDatabase instance;
    /**
     * Compiled by prepareStatements against the current handle; after reopenIfClosed each of these
     * refers to the new handle's statement.
     */
    private SQLiteStatement insertPreferenceStmt;
    private SQLiteStatement updatePreferenceStmt;
    private SQLiteStatement insertEndOfOverStmt;
    private SQLiteStatement updateEndOfOverStmt;
    private SQLiteStatement deleteEndOfOverStmt;
    private SQLiteStatement insertBatterStatsStmt;
    private SQLiteStatement updateBatterStatsStmt;
    private SQLiteStatement deleteBatterStatsStmt;
    /**
     * These four start as null after every prepareStatements run and are filled by
     * replacePlayerReferences the first time it needs them.
     */
    private SQLiteStatement updateMatchPlayerIdStmt;
    private SQLiteStatement updateBallBatsmanStmt;
    private SQLiteStatement updateBallBowlerStmt;
    private SQLiteStatement updateFallOfWicketPlayerStmt;
    private SQLiteStatement batsmanRunsStmt;
    private SQLiteStatement insertGroundStmt;
    private SQLiteStatement teamCountStmt;
    private SQLiteStatement updateGroundStmt;
    private SQLiteStatement insertTeamStmt;
    private SQLiteStatement updateTeamStmt;
    private SQLiteStatement deleteTeamStmt;
    private SQLiteStatement insertPlayerStmt;
    private SQLiteStatement updatePlayerStmt;
    private SQLiteStatement deletePlayerStmt;
    private SQLiteStatement insertMatchStmt;
    private SQLiteStatement updateMatchTossStmt;
    private SQLiteStatement insertMatchPlayerStmt;
    private SQLiteStatement updateMatchPlayerStmt;
    private SQLiteStatement clearMatchPlayersStmt;
    private SQLiteStatement clearTeamPlayersStmt;
    private SQLiteStatement updateBallStatsStmt;
    private SQLiteStatement insertMatchBowlerStmt;
    private SQLiteStatement updateMatchBowlerStmt;
    private SQLiteStatement insertBallStmt;
    private SQLiteStatement insertScoreStmt;
    private SQLiteStatement updateScoreStmt;
    private SQLiteStatement insertFallOfWicketStmt;
    private SQLiteStatement updateInningsStmt;
    private SQLiteStatement updateCStateStmt;
    /**
     * Static so the reopened handle from reopenIfClosed is the one every method uses; the
     * constructor and reopenIfClosed are the only places that assign it.
     */
    private static SQLiteDatabase database;

    /**
     * The application context is stored in the helper instead of the caller's context, so the
     * long-lived singleton does not keep an activity alive. The handle must be open before
     * prepareStatements, because compiling needs a live database.
     */
    private MatchDatabase(Context context) {
        dbHelper = new ScoreDatabaseHelper(context.getApplicationContext());
        database = dbHelper.getWritableDatabase();
        prepareStatements();
    }

    /**
     * Only the first call uses the context; later calls return the existing instance and ignore
     * whatever context they pass.
     */
    public static MatchDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new MatchDatabase(context);
        }
        return instance;
    }

    /**
     * Reads every match whose completed flag equals the argument, 0 for live and 1 for completed
     * as used below. Team, toss, overs, max overs and match time are read as text and turned into
     * numbers with valueOf, so a null in any of them throws NumberFormatException and aborts the
     * whole list.
     */
    private List getMatchesByCompleted(int completed) {
        Cursor cursor = database.query("matchinfo", new String[]{"_id", "team1id", "team2id", "tossid", "tossselection", "overs",
                "maxovers", "matchtime", "place", "scorer", "umpire1", "umpire2", "inningscompleted", "completed", "modified",
                "created", "cstate", "pstate", "strftime(\"%Y-%m-%d %H:%M\",ptime)", "pubid"}, "completed ==?",
                new String[]{"" + completed}, null, null, null);

        // Stays empty when no match has the requested flag, since the do-while below only runs
        // after a successful moveToFirst.
        List matches = new ArrayList();
        if (cursor.moveToFirst()) do {
            MatchInfo matchInfo = new MatchInfo();
            matchInfo.setId(cursor.getInt(
                    0));
            matchInfo.setTeam1Id(Long.valueOf(cursor.getString(1)));
            matchInfo.setTeam2Id(Long.valueOf(cursor.getString(2)));
            matchInfo.setTossWinnerId(Long.valueOf(cursor.getString(3)));
            matchInfo.setTossDecision(cursor.getString(4));
            matchInfo.setOvers(Integer.valueOf(cursor.getString(5)));
            matchInfo.setMaxOversPerBowler(Integer.valueOf(cursor.getString(6)));
            matchInfo.setDateMillis(Long.valueOf(cursor.getString(7)));
            matchInfo.setTitle(cursor.getString(8));
            matchInfo.setScorer(cursor.getString(9));
            matchInfo.setUmpire1(cursor.getString(10));
            matchInfo.setUmpire2(cursor.getString(11));
            // A null innings or completed column counts as 0, so a match row written before these
            // were set still loads.
            matchInfo.setInningsCompleted(cursor.getString(12) == null ? 0 : Integer.valueOf(cursor.getString(12)));
            matchInfo.setCompleted(cursor.getString(13) == null ? 0 : Integer.valueOf(cursor.getString(13)));
            matchInfo.setParentId(cursor.getLong(14));
            matchInfo.setTimestamp(cursor.getLong(15));
            matchInfo.setSetupStage(cursor.getInt(16));
            matchInfo.setPublishState(cursor.getInt(17));
            // A null publish time leaves the date null; text that does not match dateFormat throws
            // ParseException, which is swallowed, so the date is simply not set for that match.
            try {
                matchInfo.setPublishedDate(cursor.getString(18) == null ? null : dateFormat.parse(cursor.getString(18)));
            }
            catch (ParseException e) {
            }
            matchInfo.setPublishId(cursor.getString(19));
            matches.add(matchInfo);
        } while (cursor.moveToNext());

        if (cursor != null && !cursor.isClosed()) cursor.close();
        return matches;
    }

    /**
     * Kept so reopenIfClosed can ask for a fresh writable database after the current handle has
     * been closed.
     */
    private ScoreDatabaseHelper dbHelper;

    /**
     * Compiles the reusable statements on the current database handle. It has to run again
     * whenever the handle is replaced, which is why both the constructor and reopenIfClosed call
     * it right after getWritableDatabase.
     */
    private void prepareStatements() {
        insertGroundStmt = database.compileStatement("insert into grounds(name,created,modified) values (?,?,?)");
        teamCountStmt = database.compileStatement("select count(*) from teams");
        updateGroundStmt = database.compileStatement("update grounds set name=?,modified=? where _id=?");
        insertTeamStmt = database.compileStatement("insert into teams(name,created,modified) values (?,?,?)");
        updateTeamStmt = database.compileStatement("update teams set name=?,modified=? where _id=?");
        deleteTeamStmt = database.compileStatement("delete from teams where _id=?");
        insertPlayerStmt = database.compileStatement("insert into players(name,team,created,modified) values (?,?,?,?)");
        updatePlayerStmt = database.compileStatement("update players set name=?,team=?,modified=? where _id=?");
        deletePlayerStmt = database.compileStatement("delete from players where _id=?");
        // Sixteen placeholders; insertMatch binds the ground first even though its own parameters
        // start with the two teams.
        insertMatchStmt = database.compileStatement("insert into matchinfo(groundid,team1id,team2id,place,tossid,tossselection," +
                "matchtime,overs,maxovers,umpire1,umpire2,scorer,completed,inningscompleted,created,modified) values " +
                "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        // Team one, team two, toss winner and toss choice are set, then the match id is bound last
        // for the where clause.
        updateMatchTossStmt = database.compileStatement("update matchinfo set team1id=?,team2id=?,tossid=?,tossselection=? where _id=?");
        insertMatchPlayerStmt = database.compileStatement(insertMatchPlayerSql);
        updateMatchPlayerStmt = database.compileStatement(updateMatchPlayerSql);
        insertMatchBowlerStmt = database.compileStatement(insertMatchBowlerSql);
        updateMatchBowlerStmt = database.compileStatement(updateMatchBowlerSql);
        insertBallStmt = database.compileStatement(insertBallSql);
        updateInningsStmt = database.compileStatement("update matchinfo set inningscompleted=? where _id=?");
        updateCStateStmt = database.compileStatement("update matchinfo set cstate=? where _id=?");
        // Only match id and team id are given; score, overs and the counters come from the table
        // itself.
        insertScoreStmt = database.compileStatement("insert into score (matchid,teamid)values (?,?)");
        // The run value is added to the stored score while overs and modified are replaced, so
        // overs always holds the latest text passed in, not a sum.
        updateScoreStmt = database.compileStatement("update  score set score=(score+?),overs=?,modified=? where matchid=? and teamid=?");
        // Seven placeholders: wicket number, match, team, score, over text, player id and player
        // name.
        insertFallOfWicketStmt = database.compileStatement("insert into fallofwickets(wicketnumber ,matchid,teamid,score,over,playerid," +
                "playername) values(?,?,?,?,?,?,?)");
        updateBallStatsStmt = database.compileStatement(updateBallStatsSql);
        clearMatchPlayersStmt = database.compileStatement(clearMatchPlayersSql);
        clearTeamPlayersStmt = database.compileStatement(clearTeamPlayersSql);
        // A preference row is keyed by match id plus name; updatePreferenceStmt below finds rows
        // by that pair and can only change rows this insert has already created.
        insertPreferenceStmt = database.compileStatement("insert into preferences (name,value,matchid) values (?,?,?)");
        updatePreferenceStmt = database.compileStatement("update preferences set value=? where matchid=? and name=?");
        insertEndOfOverStmt = database.compileStatement("insert into endofoverscore (matchid,score,overs,wickets,teamid,batsman1," +
                "batsman2,bowler) values(?,?,?,?,?,?,?,?)");
        // Picks rows by match id alone, so one execution changes every end-of-over row of that
        // match.
        updateEndOfOverStmt = database.compileStatement(
                "update endofoverscore set score=?,overs=?,wickets=?,teamid=?,batsman1=?,batsman2=?,bowler=? where matchid=?");
        deleteEndOfOverStmt = database.compileStatement("delete from endofoverscore where matchid=?");
        insertBatterStatsStmt = database.compileStatement(insertBatterStatsSql);
        updateBatterStatsStmt = database.compileStatement(updateBatterStatsSql);
        deleteBatterStatsStmt = database.compileStatement(deleteBatterStatsSql);
        // Two placeholders, match id then batsman id, and yields the runs of that batsman's
        // deliveries in insertion order.
        batsmanRunsStmt = database.compileStatement("select runs from ballbyball where matchid=? and batsmanid=? order by _id");
        // replacePlayerReferences compiles its own statements again, on this handle, when next used.
        updateMatchPlayerIdStmt = updateBallBatsmanStmt = updateBallBowlerStmt = updateFallOfWicketPlayerStmt = null;
    }

    /**
     * Returns an empty name when no player row has the id, so callers get text instead of null.
     */
    private String getPlayerName(long playerId) {
        Cursor cursor = database.query("players", new String[]{"name"}, "_id=?", new String[]{playerId + ""}, null, null, null);
        String name = "";
        if (cursor.moveToFirst()) {
            name = cursor.getString(0);
        }
        if (cursor != null && !cursor.isClosed()) cursor.close();
        return name;
    }

    // Removes the batting team's last ball and rolls back what it added to the player, score and wicket rows
    public int undoBall(long matchId, long battingTeamId, ArrayList playerIds) {
        // Finds the batting team's deliveries in this match, newest first by row id; a delivery
        // belongs to the batting team when its batsman has a card for that team. Only the first
        // row is used. The method returns the bat runs of the removed delivery, or 0 when the team
        // has none, in which case nothing is changed.
        Cursor cursor = database.query("ballbyball", new String[]{"_id", Ball.BALL_ID_COLUMN, Ball.RUNS_COLUMN, Ball
                        .BOWLER_ID_COLUMN, Ball.BATSMAN_ID_COLUMN, Ball.EXTRA_RUN_COLUMN, Ball.WICKET_COLUMN, Ball.EXTRA_COLUMN, Ball
                        .RUNOUT_ID_COLUMN, Ball.RETIRED_ID_COLUMN}, Ball.MATCH_ID_COLUMN + "=? and " + Ball.BATSMAN_ID_COLUMN + " in (select " +
                        MatchPlayer.PLAYER_ID_COLUMN + " from matchplayer where " + MatchPlayer.TEAM_ID_COLUMN + "=?)",
                new String[]{"" + matchId, "" + battingTeamId}, null, null, "_id desc");
        // Returned to the caller as the bat runs of the removed delivery; it stays 0 when there is
        // nothing to undo.
        int runs = 0;
        if (cursor.moveToFirst()) {
            int id = cursor.getInt(0);
            String ballId = cursor.getString(1);
            runs = cursor.getInt(2);
            long bowlerId = cursor.getLong(3);
            long batsmanId = cursor.getLong(4);
            long extraRun = cursor.getLong(5);
            long wicket = cursor.getLong(6);
            String extra = cursor.getString(7);
            long runoutId = cursor.getLong(8);
            long retiredId = cursor.getLong(9);
            // Closed before the deletes and updates; the same variable is reused for later queries
            // and is closed again at the end.
            cursor.close();
            try {

                // The score row got the extra runs for an extra and the bat runs otherwise, so
                // that is what comes off. For example a plain four has extraRun 0 and takes off 4,
                // a wide with extraRun 1 takes off 1, and a no ball is recomputed below as both
                // parts, so extraRun 1 with runs 4 takes off 5.
                long totalRuns = extraRun != 0 ? extraRun : runs;
                // The delivery row is removed first, so the later query for the previous delivery
                // no longer sees it.
                database.execSQL("delete from ballbyball where _id=" + id);
                String ballCountIncrement = "1";
                // a no ball or wide did not count as a ball faced
                if ("Noball".equals(extra)) {
                    ballCountIncrement = "0";
                    totalRuns = extraRun + runs;
                }
                if ("Wide".equals(extra)) {
                    ballCountIncrement = "0";
                }
                // Bat runs come off the batsman's card even when they are 0, which leaves the card
                // unchanged in that case.
                database.execSQL("update matchplayer set runs=runs-" + runs + " where " + MatchPlayer.MATCH_ID_COLUMN + "=" + matchId +
                        " and " + MatchPlayer.PLAYER_ID_COLUMN + "=" + batsmanId);
                // Run-out and retirement records leave the batsman's ball count alone, and so does
                // a card whose dismissal is Run out or Retired; otherwise balls go down by 1, or
                // by 0 for a wide or no ball.
                if (runoutId == 0 && retiredId == 0)
                    database.execSQL("update matchplayer set balls=balls-" + ballCountIncrement + " where " + MatchPlayer.HOW_OUT_COLUMN +
                            "<>'Run out' and " + MatchPlayer.HOW_OUT_COLUMN + "<>'Retired' and " + MatchPlayer.MATCH_ID_COLUMN + "=" +
                            matchId + " and " + MatchPlayer.PLAYER_ID_COLUMN + "=" + batsmanId);
                // The guard on fours (and on sixes below) keeps the count from dropping below zero
                // when it is already 0.
                if (runs == 4) {
                    database.execSQL("update matchplayer set fours=fours-1 where " + MatchPlayer.MATCH_ID_COLUMN + "=" + matchId +
                            " and " + MatchPlayer.PLAYER_ID_COLUMN + "=" + batsmanId + " and fours <>0");
                }
                if (runs == 6) {
                    database.execSQL("update matchplayer set sixes=sixes-1 where " + MatchPlayer.MATCH_ID_COLUMN + "=" + matchId +
                            " and " + MatchPlayer.PLAYER_ID_COLUMN + "=" + batsmanId + " and sixes <>0");
                }
                // A ball id with no fraction closes an over. For example "4.0" removes the
                // end-of-over row stored with overs "4.0", which insertEndOfOver wrote for that
                // over.
                float overs = Float.valueOf(ballId);
                // Only a whole number such as 4.0 passes; 4.3 has a fraction and leaves the
                // end-of-over rows alone. A ball id that is not a number throws before this point
                // and lands in the catch below with the earlier deletes and updates already made.
                if (overs == (int) overs) {
                    database.execSQL("delete from endofoverscore where matchid=" + matchId + " and overs=" + ballId);
                }
                // Queries the same team's deliveries again, now without the removed one, to learn
                // where the innings stood before it.
                cursor = database.query("ballbyball", new String[]{"_id", Ball.BALL_ID_COLUMN, Ball.RUNS_COLUMN, Ball
                                .BOWLER_ID_COLUMN, Ball.BATSMAN_ID_COLUMN, Ball.EXTRA_RUN_COLUMN, Ball.WICKET_COLUMN}, Ball
                                .MATCH_ID_COLUMN + "=? and " + Ball.BATSMAN_ID_COLUMN + " in (select " + MatchPlayer.PLAYER_ID_COLUMN +
                                " from matchplayer where " + MatchPlayer.TEAM_ID_COLUMN + "=?)", new String[]{"" + matchId, "" + battingTeamId},
                        null, null, "_id desc");

                // With no delivery left the innings goes back to 0.0 overs.
                String previousBall = "0.0";
                if (cursor.moveToFirst()) {
                    previousBall = cursor.getString(1);
                }
                // The score is read before its update below, so getWickets, which getScore fills
                // from the wickets column, still counts the wicket being undone.
                Score score = getScore(matchId, battingTeamId);
                database.execSQL("update score set score=score-" + totalRuns + ",overs= " + previousBall + " where matchid=" +
                        matchId + " and teamid=" + battingTeamId);

                // Wicket or run out
                if (wicket != 0 || runoutId != 0) {
                    cursor.close();
                    // The card with the highest batting order above 2 is the last batsman to come
                    // in; the openers at orders 1 and 2 are never picked. For example, if the
                    // wicket brought in batsman 5, the max order is 5 and that card is chosen.
                    cursor = database.query("matchplayer", new String[]{MatchPlayer.BATTING_ORDER_COLUMN, "_id", MatchPlayer
                            .PLAYER_ID_COLUMN, MatchPlayer.RUNS_COLUMN, MatchPlayer.BALLS_COLUMN, MatchPlayer.FOURS_COLUMN, MatchPlayer
                            .SIXES_COLUMN, MatchPlayer.TEAM_ID_COLUMN}, MatchPlayer.TEAM_ID_COLUMN + "=? and " + MatchPlayer
                            .MATCH_ID_COLUMN + "=? " + "and " + MatchPlayer.BATTING_ORDER_COLUMN + ">2 and " + MatchPlayer.BATTING_ORDER_COLUMN
                            + "= (select max(" + MatchPlayer.BATTING_ORDER_COLUMN + ") from matchplayer where " +
                            MatchPlayer.MATCH_ID_COLUMN + "=" + matchId + " and " + MatchPlayer.TEAM_ID_COLUMN + "=" + battingTeamId + ")",
                            new String[]{"" + battingTeamId, "" + matchId}, null, null, null);
                    if (cursor.moveToFirst()) {
                        // With ten wickets down, the highest-order card is left filled in;
                        // otherwise all its batting and fielding columns are nulled. In both cases
                        // every copy of its player id is removed from the caller's list, and the
                        // cast to Long makes remove match by value rather than by index.
                        long playerRecordId = cursor.getLong(1);
                        long playerId = cursor.getLong(2);
                        // the batsman who came in last is taken off the card again
                        if (score.getWickets() != 10)
                            database.execSQL("update matchplayer set howout=null,battingorder=null,bowler=null,runs=null,balls=null," +
                                    "howout=null,fours=null,sixes=null,catches=null,runouts=null,stumpings=null,fielder=null," +
                                    "created=null,modified=null where _id=" + playerRecordId);
                        while (playerIds.remove((Long) playerId)) ;
                        cursor.close();
                        // Looks up who fell on this exact ball by matching the over text with the
                        // removed delivery's ball id, which only works when insertFallOfWicket was
                        // given the same text. Without a match the dismissed player is taken to be
                        // the delivery's batsman.
                        cursor = database.query("fallofwickets", new String[]{"playerid"}, "teamid=? and matchid=? and over=?",
                                new String[]{"" + battingTeamId, "" + matchId, ballId}, null, null, null);

                        if (cursor.moveToFirst()) {
                            playerId = cursor.getLong(0);
                        } else playerId = batsmanId;
                        cursor.close();
                        // The fall-of-wicket row for this ball goes, the dismissed player becomes
                        // Not Out again, and the team's wicket count drops by one; these run only
                        // when an incoming batsman card was found above.
                        database.execSQL("delete from fallofwickets where teamid=" + battingTeamId + " and matchid=" + matchId +
                                " and over=" + ballId);
                        database.execSQL("update matchplayer set howout='Not Out' where playerid=" + playerId + " and matchid=" +
                                matchId);
                        database.execSQL("update score set wickets=wickets-1 where matchid=" + matchId + " and teamid=" +
                                battingTeamId);
                    }
                }
                // Player retired
                if (retiredId != 0) {
                    // A retirement brings in a new batsman as well, so the same highest-order card
                    // is cleared, but no fall-of-wicket row or wicket count is touched.
                    cursor.close();
                    cursor = database.query("matchplayer", new String[]{MatchPlayer.BATTING_ORDER_COLUMN, "_id", MatchPlayer
                            .PLAYER_ID_COLUMN, MatchPlayer.RUNS_COLUMN, MatchPlayer.BALLS_COLUMN, MatchPlayer.FOURS_COLUMN, MatchPlayer
                            .SIXES_COLUMN, MatchPlayer.TEAM_ID_COLUMN}, MatchPlayer.TEAM_ID_COLUMN + "=? and " + MatchPlayer
                            .MATCH_ID_COLUMN + "=? " + "and " + MatchPlayer.BATTING_ORDER_COLUMN + ">2 and " + MatchPlayer.BATTING_ORDER_COLUMN
                            + "= (select max(" + MatchPlayer.BATTING_ORDER_COLUMN + ") from matchplayer where " +
                            MatchPlayer.MATCH_ID_COLUMN + "=" + matchId + " and " + MatchPlayer.TEAM_ID_COLUMN + "=" + battingTeamId + ")",
                            new String[]{"" + battingTeamId, "" + matchId}, null, null, null);
                    if (cursor.moveToFirst()) {
                        long playerRecordId = cursor.getLong(1);
                        long playerId = cursor.getLong(2);
                        // the batsman who came in last is taken off the card again
                        if (score.getWickets() != 10)
                            database.execSQL("update matchplayer set howout=null,battingorder=null,bowler=null,runs=null,balls=null," +
                                    "howout=null,fours=null,sixes=null,catches=null,runouts=null,stumpings=null,fielder=null," +
                                    "created=null,modified=null where _id=" + playerRecordId);
                        while (playerIds.remove((Long) playerId)) ;
                        cursor.close();
                    }
                    // The retired player is set back to Not Out even when no incoming card was
                    // found.
                    database.execSQL("update matchplayer set howout='Not Out' where playerid=" + retiredId + " and matchid=" + matchId);

                }
            }
            catch (Exception e) {
                // Any failure is printed and swallowed; statements already run are not rolled
                // back, because none of this runs inside a transaction.
                e.printStackTrace();
            }
        }
        // Covers the paths where the cursor is still open, including the early case with no
        // delivery and the exception path.
        if (cursor != null && !cursor.isClosed()) cursor.close();
        return runs;
    }

    /**
     * Returns 0 when the match id is unknown.
     */
    public long getMatchOvers(long matchId) {
        Cursor cursor = database.query("matchinfo", new String[]{"overs"}, "_id=?", new String[]{String.valueOf(matchId)}, null, null, null);
        long overs = 0;
        if (cursor.moveToFirst()) {
            overs = cursor.getLong(0);
        }
        if (cursor != null && !cursor.isClosed()) cursor.close();
        return overs;
    }

    /**
     * Binds the new state first and the match id second, matching the placeholders of
     * updateCStateStmt.
     */
    public long updateMatchCState(long id, int cState) {
        updateCStateStmt.bindLong(1, cState);
        updateCStateStmt.bindLong(2, id);
        return updateCStateStmt.executeInsert();
    }

    /**
     * Returns the row id of the new card from executeInsert.
     */
    public long insertMatchPlayer(long matchId, long teamId, long playerId) {
        insertMatchPlayerStmt.bindLong(1, matchId);
        insertMatchPlayerStmt.bindLong(2, teamId);
        insertMatchPlayerStmt.bindLong(3, playerId);
        return insertMatchPlayerStmt.executeInsert();
    }

    /**
     * The match id is the last argument bound, since it only fills the where clause; the toss
     * selection must not be null because bindString rejects null.
     */
    public long updateMatchToss(long team1Id, long team2Id, long matchId, long tossId, String tossSelection) {
        updateMatchTossStmt.bindLong(1, team1Id);
        updateMatchTossStmt.bindLong(2, team2Id);
        updateMatchTossStmt.bindLong(3, tossId);
        updateMatchTossStmt.bindString(4, tossSelection);
        updateMatchTossStmt.bindLong(5, matchId);
        return updateMatchTossStmt.executeInsert();
    }

    /**
     * Completed and innings-completed both start at 0, and created and modified get the same
     * timestamp. Venue, toss choice, umpires and scorer must be non-null, because bindString
     * throws IllegalArgumentException on null. Default preferences are created straight after the
     * insert, using the new match id.
     */
    public long insertMatch(long teamOneId, long teamTwoId, long groundId, long date, String venue, long tossId, String tossSelection, int
            overs, int maxOversPerBowler, String umpireOne, String umpireTwo, String scorer) {
        insertMatchStmt.bindLong(1, groundId);
        insertMatchStmt.bindLong(2, teamOneId);
        insertMatchStmt.bindLong(3, teamTwoId);
        insertMatchStmt.bindString(4, venue);
        insertMatchStmt.bindLong(5, tossId);
        insertMatchStmt.bindString(6, tossSelection);
        insertMatchStmt.bindLong(7, date);
        insertMatchStmt.bindLong(8, overs);
        insertMatchStmt.bindLong(9, maxOversPerBowler);
        insertMatchStmt.bindString(10, umpireOne);
        insertMatchStmt.bindString(11, umpireTwo);
        insertMatchStmt.bindString(12, scorer);
        insertMatchStmt.bindLong(13, 0);
        insertMatchStmt.bindLong(14, 0);
        Long created = System.currentTimeMillis();
        insertMatchStmt.bindLong(15, created);
        insertMatchStmt.bindLong(16, created);
        long matchId = insertMatchStmt.executeInsert();
        createDefaultPreferences(matchId);
        return matchId;
    }

    /**
     * A legal ball adds 1 to balls faced and any other adds 0. Fours and sixes are set only when
     * the run is exactly 4 or 6. For example run 4 with legBall true adds balls 1, runs 4, fours 1
     * and sixes 0, and the bowler column becomes bowlerId.
     */
    public long updateBallStats(long batsmanId, long matchId, long run, long bowlerId, boolean legBall) {
        if (legBall) updateBallStatsStmt.bindLong(1, 1);
        else updateBallStatsStmt.bindLong(1, 0);

        updateBallStatsStmt.bindLong(2, run);
        int fours = 0;
        int sixes = 0;
        if (run == 4) fours = 1;
        if (run == 6) sixes = 1;
        updateBallStatsStmt.bindLong(3, fours);
        updateBallStatsStmt.bindLong(4, sixes);
        updateBallStatsStmt.bindLong(5, bowlerId);
        updateBallStatsStmt.bindLong(6, matchId);
        updateBallStatsStmt.bindLong(7, batsmanId);
        return updateBallStatsStmt.executeInsert();
    }

    /**
     * Unlike updateBallStats, this overwrites every figure with the given values; howOut must not
     * be null, because bindString rejects null.
     */
    public long updateMatchPlayerStats(long battingOrder, long runs, long balls, String howOut, long bowlerId, long fours, long sixes, long
            matchId, long playerId, long fielderId) {
        updateMatchPlayerStmt.bindLong(1, runs);
        updateMatchPlayerStmt.bindLong(2, balls);
        updateMatchPlayerStmt.bindString(3, howOut);
        updateMatchPlayerStmt.bindLong(4, fielderId);
        updateMatchPlayerStmt.bindLong(5, bowlerId);
        updateMatchPlayerStmt.bindLong(6, fours);
        updateMatchPlayerStmt.bindLong(7, sixes);
        updateMatchPlayerStmt.bindLong(8, battingOrder);
        updateMatchPlayerStmt.bindLong(9, matchId);
        updateMatchPlayerStmt.bindLong(10, playerId);
        return updateMatchPlayerStmt.executeInsert();
    }

    /**
     * The name must not be null; modified becomes the current time while created is left as it
     * was.
     */
    public long updatePlayer(Player player) {
        updatePlayerStmt.bindString(1, player.getName());
        updatePlayerStmt.bindLong(2, player.getTeamId());
        Long modified = System.currentTimeMillis();
        updatePlayerStmt.bindLong(3, modified);
        updatePlayerStmt.bindLong(4, player.getId());
        return updatePlayerStmt.executeInsert();
    }

    /**
     * Created and modified start equal; the name must not be null.
     */
    public long insertGround(String name) {
        insertGroundStmt.bindString(1, name);
        Long timestamp = System.currentTimeMillis();
        insertGroundStmt.bindLong(2, timestamp);
        insertGroundStmt.bindLong(3, timestamp);
        return insertGroundStmt.executeInsert();
    }

    /**
     * The new player is linked to teamId through the team column; created and modified start
     * equal.
     */
    public long insertPlayer(String name, long teamId) {
        insertPlayerStmt.bindString(1, name);
        insertPlayerStmt.bindLong(2, teamId);
        Long timestamp = System.currentTimeMillis();
        insertPlayerStmt.bindLong(3, timestamp);
        insertPlayerStmt.bindLong(4, timestamp);
        return insertPlayerStmt.executeInsert();
    }

    /**
     * Deliveries are joined to their bowler's player row, so teamId picks the bowling side and the
     * figures are the extras that side gave away. Extra runs are summed per type; only Wide,
     * Noball and Byes reach the result, and a type with no rows shows 0. For example sums of 3, 1
     * and 2 give "3 wd,1 nb,2 byes".
     */
    public String getExtrasSummary(long matchId, long teamId) {
        Cursor cursor = database
                .rawQuery("select extra,sum(extrarun) runs from ballbyball a,players b where " +
                        "matchid=? and team=? and a.bowlerid=b._id and extra<>'' group by extra", new String[]{"" + matchId, "" + teamId});
        long wide = 0, noBall = 0, byes = 0;
        if (cursor.moveToFirst()) do {
            String extra = cursor.getString(0);
            long runs = cursor.getLong(1);
            if ("Wide".equals(extra)) wide = runs;
            if ("Noball".equals(extra)) noBall = runs;
            if ("Byes".equals(extra)) byes = runs;
        } while (cursor.moveToNext());
        cursor.close();
        return wide + " wd" + "," + noBall + " nb" + "," + byes + " byes";
    }

    // Short notation of a bowler's balls with ball ids strictly between from and to
    public List getOverBalls(long matchId, long bowlerId, float from, float to) {
        List results = new ArrayList();
        // from and to are bound as the text of the floats, for example 4.0 becomes "4.0", and the
        // rows come back in ball id order.
        Cursor cursor = database.rawQuery("select  runs,wicket,extra,extrarun,bye,legbye from ballbyball where " +
                        "matchid=? and bowlerid=? and ballid>? and ballid<? order by ballid;",
                new String[]{"" + matchId, "" + bowlerId, "" + from, "" + to});

        // Builds a short token per delivery. A wide is "y", or "2y" when extrarun is 2; byes and
        // leg byes give "2b" and "2lb"; a no ball gives "1nb", or "1nb+4" when the batsman also
        // scored 4. A wicket flag of 1 replaces any token with "w", and an unknown extra type
        // gives an empty token.
        if (cursor.moveToFirst()) do {
            String extra = cursor.getString(2);
            String ball = "";
            if (extra != null && extra.trim().length() > 0) {
                if ("Wide".equalsIgnoreCase(extra)) {
                    if (cursor.getLong(3) > 1) ball = cursor.getLong(3) + "y";
                    else ball = "y";
                }
                if ("Byes".equalsIgnoreCase(extra)) {
                    ball = cursor.getLong(3) + "b";
                }
                if ("Legbyes".equalsIgnoreCase(extra)) {
                    ball = cursor.getLong(3) + "lb";
                }
                if ("Noball".equalsIgnoreCase(extra)) {
                    ball = cursor.getLong(3) + "nb";
                    long run = cursor.getLong(0);
                    if (run > 0) ball += "+" + run;
                }
                if (cursor.getLong(1) == 1) {
                    ball = "w";
                }
            } else {
                ball = "" + cursor.getLong(0);  // regular ball runs
                if (cursor.getLong(1) == 1) {
                    ball = "w";
                }
            }
            results.add(ball);
        } while (cursor.moveToNext());


        if (cursor != null && !cursor.isClosed()) cursor.close();
        return results;
    }

    /**
     * With notOutOnly the list holds cards marked Not Out; otherwise it holds cards with a
     * dismissal other than Not Out or Retired, so cards with no dismissal yet are left out of
     * both. Each list is ordered by batting order.
     */
    public List getBattingCards(long matchId, long teamId, boolean notOutOnly) {
        Cursor cursor;
        if (notOutOnly) {
            cursor = database.rawQuery("SELECT a._id, b.name, a.teamid, a.battingorder,a.runs,a.balls,a.fours,a.sixes,a.playerid FROM " +
                    "matchplayer a, players b WHERE matchid=? and a.teamid=? and a.howout='Not Out' and a.playerid=b._id order by " +
                    "battingorder", new String[]{"" + matchId, "" + teamId});
        } else {
            cursor = database.rawQuery("SELECT a._id, b.name, a.teamid, a.battingorder,a.runs,a.balls,a.fours,a.sixes,a.playerid FROM " +
                    "matchplayer a, players b WHERE matchid=? and a.teamid=? and a.howout is not null and a.howout<>'Not Out' and a.howout<>" +
                    "'Retired'and a.playerid=b._id order by battingorder", new String[]{"" + matchId, "" + teamId});
        }
        List players = new ArrayList();
        if (cursor.moveToFirst()) do {
            MatchPlayer player = new MatchPlayer();
            player.setId(cursor.getInt(0));
            player.setName(cursor.getString(1));
            player.setTeamId(cursor.getLong(2));
            player.setBattingOrder(cursor.getInt(3));
            player.setRuns(cursor.getLong(4));
            player.setBalls(cursor.getLong(5));
            player.setFours(cursor.getLong(6));
            player.setSixes(cursor.getLong(7));
            player.setPlayerId(cursor.getInt(8));
            players.add(player);
        } while (cursor.moveToNext());

        if (cursor != null && !cursor.isClosed()) cursor.close();
        return players;
    }

    /**
     * Recompiling is needed because the old statements belong to the closed handle. Failures are
     * printed and swallowed, so the object keeps the old closed handle when reopening fails.
     */
    public void reopenIfClosed() {
        try {
            if (!database.isOpen()) {
                database = dbHelper.getWritableDatabase();
                prepareStatements();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    // type: 1 wicket, 2 wide, 3 no ball, 4 byes
    public void updateScoreCounter(int type, int runs, long matchId, long teamId) {
        // Wides and no balls count deliveries, one per call, whatever the runs; byes add the given
        // runs. runs is only read for type 4, and any other type changes nothing.
        switch (type) {
            case 1:
                database.execSQL("UPDATE score set wickets=( wickets+1) where matchid=" + matchId + " and teamid=" + teamId);
                break;
            case 2:
                database.execSQL("UPDATE score set wide=( wide+1) where matchid=" + matchId + " and teamid=" + teamId);
                break;
            case 3:
                database.execSQL("UPDATE score set noball=( noball+1) where matchid=" + matchId + " and teamid=" + teamId);
                break;
            case 4:
                database.execSQL("UPDATE score set bye=( bye+" + runs + ") where matchid=" + matchId + " and teamid=" + teamId);
                break;
            default:
                break;
        }
    }

    /**
     * For example a stored score of 40 with run 6 and overs "5.3" leaves 46 and "5.3"; overs must
     * not be null.
     */
    public void updateScore(int run, String overs, long matchId, long teamId) {
        updateScoreStmt.bindLong(1, run);
        updateScoreStmt.bindString(2, overs);
        Long modified = System.currentTimeMillis();
        updateScoreStmt.bindLong(3, modified);
        updateScoreStmt.bindLong(4, matchId);
        updateScoreStmt.bindLong(5, teamId);
        updateScoreStmt.executeInsert();
    }

    /**
     * The over text must equal the ball id of the wicket delivery, because undoBall finds and
     * deletes this row by comparing over with that id. Over and name must not be null.
     */
    public void insertFallOfWicket(long matchId, long teamId, int wicketNumber, int run, String over, long batsmanId, String name) {
        insertFallOfWicketStmt.bindLong(1, wicketNumber);
        insertFallOfWicketStmt.bindLong(2, matchId);
        insertFallOfWicketStmt.bindLong(3, teamId);
        insertFallOfWicketStmt.bindLong(4, run);
        insertFallOfWicketStmt.bindString(5, over);
        insertFallOfWicketStmt.bindLong(6, batsmanId);
        insertFallOfWicketStmt.bindString(7, name);
        insertFallOfWicketStmt.executeInsert();
    }

    /**
     * position is stored as the batting order and bound fourth, ahead of the figures.
     */
    public void insertBatterStats(long matchId, long teamId, long playerId, int runs, int balls, int fours, int sixes, int position) {
        insertBatterStatsStmt.bindLong(1, matchId);
        insertBatterStatsStmt.bindLong(2, teamId);
        insertBatterStatsStmt.bindLong(3, playerId);
        insertBatterStatsStmt.bindLong(4, position);
        insertBatterStatsStmt.bindLong(5, runs);
        insertBatterStatsStmt.bindLong(6, balls);
        insertBatterStatsStmt.bindLong(7, fours);
        insertBatterStatsStmt.bindLong(8, sixes);
        insertBatterStatsStmt.executeInsert();
    }

    /**
     * All four rewrites run in one transaction; if any throws, setTransactionSuccessful is never
     * reached and endTransaction in the finally block rolls all of them back. The new name is
     * written into fall-of-wicket rows and must not be null.
     */
    public void replacePlayerReferences(long matchId, long oldId, long newId, String newName) {
        try {
            if (updateMatchPlayerIdStmt == null) {
                updateMatchPlayerIdStmt = database.compileStatement(updateMatchPlayerIdSql);
            }
            if (updateBallBatsmanStmt == null) {
                updateBallBatsmanStmt = database.compileStatement(updateBallBatsmanSql);
            }
            if (updateBallBowlerStmt == null) {
                updateBallBowlerStmt = database.compileStatement(updateBallBowlerSql);
            }
            if (updateFallOfWicketPlayerStmt == null) {
                updateFallOfWicketPlayerStmt = database.compileStatement(
                        "update fallofwickets set playerid=?,playername=? where matchid=? and playerid=? ");
            }
            database.beginTransaction();

            updateMatchPlayerIdStmt.bindLong(1, newId);
            updateMatchPlayerIdStmt.bindLong(2, oldId);
            updateMatchPlayerIdStmt.bindLong(3, matchId);
            updateMatchPlayerIdStmt.execute();

            updateBallBatsmanStmt.bindLong(1, newId);
            updateBallBatsmanStmt.bindLong(2, oldId);
            updateBallBatsmanStmt.bindLong(3, matchId);
            updateBallBatsmanStmt.execute();

            updateBallBowlerStmt.bindLong(1, newId);
            updateBallBowlerStmt.bindLong(2, matchId);
            updateBallBowlerStmt.bindLong(3, oldId);
            updateBallBowlerStmt.bindLong(4, oldId);
            updateBallBowlerStmt.execute();

            updateFallOfWicketPlayerStmt.bindLong(1, newId);
            updateFallOfWicketPlayerStmt.bindString(2, newName);
            updateFallOfWicketPlayerStmt.bindLong(3, matchId);
            updateFallOfWicketPlayerStmt.bindLong(4, oldId);
            updateFallOfWicketPlayerStmt.execute();

            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }

    public void insertBall(long matchId, long bowlerId, long batsmanId, String ballId, long run, long score, long wicket, String extra, int
            extraRun, int byes, int legbyes, int x, int y, boolean legBall, long runoutId, long retiredId) {
        // The ballId text is what undoBall and getOverBalls later compare against, and what the
        // end-of-over and fall-of-wicket rows have to repeat.
        insertBallStmt.bindLong(1, matchId);
        insertBallStmt.bindLong(2, bowlerId);
        insertBallStmt.bindLong(3, batsmanId);
        insertBallStmt.bindString(4, ballId);
        insertBallStmt.bindLong(5, run);
        insertBallStmt.bindLong(6, score);
        insertBallStmt.bindLong(7, wicket);
        insertBallStmt.bindLong(8, x);
        insertBallStmt.bindLong(9, y);
        // Null becomes an empty string, which the readers rely on, since they tell plain
        // deliveries apart with extra='' and extra<>''.
        if (extra == null) extra = "";
        insertBallStmt.bindString(10, extra);
        insertBallStmt.bindLong(11, extraRun);
        insertBallStmt.bindLong(12, runoutId);
        insertBallStmt.bindLong(13, retiredId);
        insertBallStmt.executeInsert();
        // After the delivery row is stored, the batsman's card is advanced through
        // updateBallStats, with legBall choosing whether balls faced goes up.
        if (extra != null) updateBallStats(batsmanId, matchId, run, bowlerId, legBall);
    }

    /**
     * Marks the match published: pstate becomes 1, ptime is SQLite's current local time, and the
     * publish id is bound as pubid.
     */
    public void markMatchPublished(long matchId, String publishId) {
        // DATETIME stores text down to the second, which getMatch and getMatchesByCompleted cut to
        // minutes with strftime before dateFormat parses it.
        database.execSQL("UPDATE matchinfo set pstate=1,ptime=DATETIME('NOW','localtime'),pubid=? where _id=" + matchId, new Object[]{publishId});
    }

    /**
     * The overs text has to equal the ball id of the over's last delivery for undoBall to delete
     * this row, and getEndOfOverScores sorts on it numerically. All text arguments must be
     * non-null.
     */
    public void insertEndOfOver(long matchId, String score, String overs, int wickets, long teamId, String batsman1, String batsman2, String
            bowler) {
        insertEndOfOverStmt.bindLong(1, matchId);
        insertEndOfOverStmt.bindString(2, score);
        insertEndOfOverStmt.bindString(3, overs);
        insertEndOfOverStmt.bindLong(4, wickets);
        insertEndOfOverStmt.bindLong(5, teamId);
        insertEndOfOverStmt.bindString(6, batsman1);
        insertEndOfOverStmt.bindString(7, batsman2);
        insertEndOfOverStmt.bindString(8, bowler);
        insertEndOfOverStmt.executeInsert();
    }

    /**
     * All four text arguments have to be non-null, since length() is called on each; overs and
     * maxOversPerBowler are written to the overs and maxovers columns.
     */
    public void updateMatchInfo(long matchId, String venue, String overs, String maxOversPerBowler, String umpireOne, String umpireTwo, String scorer) {
        // empty text is stored as null
        if (venue.length() == 0) venue = null;
        if (umpireOne.length() == 0) umpireOne = null;
        if (umpireTwo.length() == 0) umpireTwo = null;
        if (scorer.length() == 0) scorer = null;
        // overs and maxovers are stored as the given text, and getMatch reads them back with
        // Integer.valueOf, so anything but whole-number text here makes later getMatch calls
        // throw.
        database.execSQL("UPDATE matchinfo set place=?,overs=?,maxovers=?,umpire1=?,umpire2=?,scorer=?" +
                " where _id=" + matchId, new Object[]{venue, overs, maxOversPerBowler, umpireOne, umpireTwo, scorer});
    }

    /**
     * The name must not be null; modified is set to the current time.
     */
    public void updateGround(BaseRecord ground) {
        updateGroundStmt.bindString(1, ground.getName());
        Long modified = System.currentTimeMillis();
        updateGroundStmt.bindLong(2, modified);
        updateGroundStmt.bindLong(3, ground.getId());
        updateGroundStmt.execute();
    }

    /**
     * Only the ground row is removed; matches that point at this id keep it, and loadTeamNames
     * then finds no rows for them.
     */
    public void deleteGround(Ground ground) {
        database.execSQL("delete from grounds where _id=" + ground.getId());
    }

    /**
     * The join gives one row per team of the match. The row whose team id equals getTeam1Id(),
     * which getMatch fills from team1id, becomes team one and the other team two. Without a
     * matching ground row nothing is set.
     */
    public void loadTeamNames(MatchInfo matchInfo, long matchId) {
        Cursor cursor = database.rawQuery("select t._id,t.name, g.name from teams t, grounds g, matchinfo m where (m.team1id=t._id or " +
                "m.team2id=t._id) and m.groundid=g._id and m._id=?", new String[]{"" + matchId});
        if (cursor.moveToFirst()) {
            if (matchInfo.getTeam1Id() == cursor.getLong(0)) matchInfo.setTeamOne(cursor.getString(1));
            else matchInfo.setTeamTwo(cursor.getString(1));
            matchInfo.setVenue(cursor.getString(2));
        }
        // The second row is matched the same way; the venue is taken from the first row only,
        // which carries the same ground.
        if (cursor.moveToNext()) {
            if (matchInfo.getTeam1Id() == cursor.getLong(0)) matchInfo.setTeamOne(cursor.getString(1));
            else matchInfo.setTeamTwo(cursor.getString(1));
        }
        if (cursor != null && !cursor.isClosed()) cursor.close();
    }

    /**
     * Six rows are updated by name for the settings' match, each value written as its
     * String.valueOf text. These are updates only, so rows missing from createDefaultPreferences
     * are not created here. clearBindings after each run keeps one setting's values from carrying
     * into the next.
     */
    public void saveMatchPreferences(MatchSettings settings) {
        updatePreferenceStmt.bindString(1, String.valueOf(settings.getReballForNoBall()));
        updatePreferenceStmt.bindLong(2, settings.getMatchId());
        updatePreferenceStmt.bindString(3, "REFORNB");
        updatePreferenceStmt.execute();
        updatePreferenceStmt.clearBindings();
        updatePreferenceStmt.bindString(1, String.valueOf(settings.getReballForWide()));
        updatePreferenceStmt.bindLong(2, settings.getMatchId());
        updatePreferenceStmt.bindString(3, "REFORWID");
        updatePreferenceStmt.execute();
        updatePreferenceStmt.clearBindings();
        updatePreferenceStmt.bindString(1, String.valueOf(settings.getRunForBye()));
        updatePreferenceStmt.bindLong(2, settings.getMatchId());
        updatePreferenceStmt.bindString(3, "RUNFORBYE");
        updatePreferenceStmt.execute();
        updatePreferenceStmt.clearBindings();
        updatePreferenceStmt.bindString(1, String.valueOf(settings.getRunForLegBye()));
        updatePreferenceStmt.bindLong(2, settings.getMatchId());
        updatePreferenceStmt.bindString(3, "RUNFORLBYE");
        updatePreferenceStmt.execute();
        updatePreferenceStmt.clearBindings();
        updatePreferenceStmt.bindString(1, String.valueOf(settings.getRunForNoBall()));
        updatePreferenceStmt.bindLong(2, settings.getMatchId());
        updatePreferenceStmt.bindString(3, "RUNFORNB");
        updatePreferenceStmt.execute();
        updatePreferenceStmt.clearBindings();
        updatePreferenceStmt.bindString(1, String.valueOf(settings.getRunForWide()));
        updatePreferenceStmt.bindLong(2, settings.getMatchId());
        updatePreferenceStmt.bindString(3, "RUNFORWID");
        updatePreferenceStmt.execute();
        updatePreferenceStmt.clearBindings();
    }

    /**
     * The name must not be null; modified is set to the current time.
     */
    public void updateTeam(TeamList team) {
        updateTeamStmt.bindString(1, team.getName());
        Long modified = System.currentTimeMillis();
        updateTeamStmt.bindLong(2, modified);
        updateTeamStmt.bindLong(3, team.getId());
        updateTeamStmt.execute();
    }

    /**
     * Created and modified start equal; returns the new team's row id.
     */
    public long insertTeam(String name) {
        insertTeamStmt.bindString(1, name);
        Long created = System.currentTimeMillis();
        insertTeamStmt.bindLong(2, created);
        insertTeamStmt.bindLong(3, created);
        return insertTeamStmt.executeInsert();
    }

    /**
     * Ordered by name descending, Z before A; returns an empty list when there are no grounds.
     */
    public List getGrounds() {
        List list = new ArrayList();
        Cursor cursor = database.query("grounds", new String[]{"name", "_id", "created", "modified"}, null, null, null, null,
                "name desc");
        if (cursor.moveToFirst()) do {
            Ground ground = new Ground();
            ground.setName(cursor.getString(0));
            ground.setId(cursor.getInt(1));
            ground.setParentId(cursor.getLong(2));
            ground.setTimestamp(cursor.getLong(3));
            list.add(ground);
        } while (cursor.moveToNext());
        if (cursor != null && !cursor.isClosed()) cursor.close();
        return list;
    }

    /**
     * Lists the bowlers of teamId in the order of their first ball. Balls and runs come from
     * plain, Byes, Legbyes and Noball deliveries without a run out or retirement, runs adding bat
     * and extra runs; wides are counted only by the second query. For example six plain balls for
     * 8 runs plus one wide of 1 gives balls 6, runs 8, wides 1.
     */
    public List getBowlerSummaries(long matchId, long teamId) {
        Cursor cursor = database.rawQuery("select count(*) balls, sum(runs)+sum(extrarun), sum(wicket) wicket, b.name, bowlerid,team " +
                " from ballbyball a,players b where matchid=? and team=? and a.bowlerid=b._id and (extra='' or extra='Byes' or " +
                "extra='Legbyes' or extra='Noball') and retiredid=0 and runoutid=0 group by bowlerid order by MIN(ballid)",
                new String[]{"" + matchId, "" + teamId});
        List bowlers = new ArrayList();
        if (cursor.moveToFirst()) do {
            MatchBowler bowler = new MatchBowler();
            bowler.setBalls(cursor.getLong(0));
            bowler.setRuns(cursor.getLong(1));
            bowler.setWickets(cursor.getLong(2));
            bowler.setName(cursor.getString(3));
            bowler.setPlayerId(cursor.getLong(4));
            bowler.setTeamId(teamId);
            bowlers.add(bowler);
            // A second cursor per bowler sums extra runs by type; Wide fills wides and Noball
            // fills no balls, and the cursor is closed before the next bowler.
            Cursor extraCursor = database.rawQuery("select extra,sum(extrarun) total from ballbyball where matchid=? and bowlerid=?" +
                    " and extra <>''group by extra;", new String[]{"" + matchId, "" + cursor.getLong(4)});
            if (extraCursor.moveToFirst()) {
                do {
                    String extra = extraCursor.getString(0);
                    if ("Wide".equals(extra)) bowler.setWides(extraCursor.getLong(1));
                    if ("Noball".equals(extra)) bowler.setNoBalls(extraCursor.getLong(1));
                } while (extraCursor.moveToNext());
            }
            extraCursor.close();
        } while (cursor.moveToNext());

        if (cursor != null && !cursor.isClosed()) cursor.close();
        return bowlers;
    }

    /**
     * Flips the flag that getCompletedMatches and getLiveMatches filter on.
     */
    public void markMatchCompleted(long matchId) {
        database.execSQL("UPDATE matchinfo set completed=1 " + " where _id=" + matchId);
    }

    /**
     * Removes only the player row; cards and deliveries that carry the id in other tables are not
     * touched.
     */
    public void deletePlayer(Player player) {
        deletePlayerStmt.bindLong(1, player.getId());
        deletePlayerStmt.execute();
    }

    /**
     * Removes only the team row; players whose team column holds its id are left as they are.
     */
    public void deleteTeam(TeamList team) {
        deleteTeamStmt.bindLong(1, team.getId());
        deleteTeamStmt.execute();
    }

    /**
     * Clears the batting figures of both teams in the match; see clearMatchPlayersSql.
     */
    public long resetMatchPlayers(long matchId) {
        clearMatchPlayersStmt.bindLong(1, matchId);
        return clearMatchPlayersStmt.executeInsert();
    }

    /**
     * Balls, runs and wickets come only from plain, Byes and Legbyes deliveries without a run out
     * or retirement; wides and no balls are added from the second query. A bowler with no such
     * ball keeps the defaults of a new MatchBowler apart from those extras.
     */
    public MatchBowler getBowlerStats(long matchId, long bowlerId) {
        // Without GROUP BY the aggregate gives exactly one row even when no delivery matches, so
        // moveToFirst succeeds and balls is set to 0 for such a bowler.
        Cursor cursor = database.rawQuery("select count(*) balls, sum(runs), sum(wicket) wicket, b.name, bowlerid,team from ballbyball " +
                "a,players b where matchid=? and a.bowlerid=? and a.bowlerid=b._id and (extra='' or extra='Byes' or extra='Legbyes') and " +
                "retiredid=0 and runoutid=0", new String[]{"" + matchId, "" + bowlerId});
        MatchBowler player = new MatchBowler();
        if (cursor.moveToFirst()) {
            player.setBalls(cursor.getLong(0));
            player.setRuns(cursor.getLong(1));
            player.setWickets(cursor.getLong(2));
            player.setName(cursor.getString(3));
            player.setPlayerId(cursor.getLong(4));
            player.setTeamId(cursor.getLong(5));
        }
        if (cursor != null && !cursor.isClosed()) cursor.close();
        Cursor extraCursor = database.rawQuery("select extra,sum(extrarun) total from ballbyball where matchid=? and bowlerid=? and " +
                "extra <>''group by extra;", new String[]{"" + matchId, "" + bowlerId});
        if (extraCursor.moveToFirst()) {
            do {
                String extra = extraCursor.getString(0);
                if ("Wide".equals(extra)) player.setWides(extraCursor.getLong(1));
                if ("Noball".equals(extra)) player.setNoBalls(extraCursor.getLong(1));
            } while (extraCursor.moveToNext());
        }
        extraCursor.close();
        return player;
    }

    /**
     * Ordered by name descending; returns an empty list when there are no teams.
     */
    public List getTeams() {
        List list = new ArrayList();
        Cursor cursor = database.query("teams", new String[]{"name", "_id", "created", "modified"},
                null, null, null, null, "name desc");
        if (cursor.moveToFirst()) do {
            TeamList team = new TeamList();
            team.setName(cursor.getString(0));
            team.setId(cursor.getInt(1));
            team.setParentId(cursor.getLong(2));
            team.setTimestamp(cursor.getLong(3));
            list.add(team);
        } while (cursor.moveToNext());
        if (cursor != null && !cursor.isClosed()) cursor.close();
        return list;
    }

    /**
     * Matches whose completed flag is 1; unlike getLiveMatches this deletes nothing.
     */
    public List getCompletedMatches() {
        return getMatchesByCompleted(1);
    }

    /**
     * A teamId of -1 returns every card of the match in no set order. Otherwise only that team's
     * cards come back, those with a batting order first in ascending order and unplaced players
     * last, since (battingorder is null) is 0 for set values and 1 for nulls. The subselects give
     * null bowler or fielder names when those ids match no player.
     */
    public List getMatchPlayers(long matchId, long teamId) {
        Cursor cursor;
        if (teamId == -1) {
            cursor = database.rawQuery("SELECT a._id, b.name, a.teamid, a.battingorder, a.runs, a.balls, a.howout, a.fours, a.sixes, " +
                    "a.catches, a.stumpings, (select name from players where _id=a.bowler) bowler, a.runouts,a.playerid,(select name " +
                    "from players where _id=a.fielder) name, a.fielder, a.bowler FROM matchplayer a, players b WHERE matchid=? and " +
                    "a.playerid=b._id",
                    new String[]{"" + matchId});
        } else {
            cursor = database.rawQuery("SELECT a._id, b.name, a.teamid, a.battingorder, a.runs, a.balls, a.howout, a.fours, a.sixes, " +
                    "a.catches, a.stumpings, (select name from players where _id=a.bowler) bowler, a.runouts,a.playerid,(select name " +
                    "from players where _id=a.fielder) name, a.fielder, a.bowler FROM matchplayer a, players b WHERE matchid=? and " +
                    "a.playerid=b._id and " + MatchPlayer.TEAM_ID_COLUMN + "=?  order by (battingorder is null), battingorder",
                    new String[]{"" + matchId, "" + teamId});
        }
        List players = new ArrayList();
        if (cursor.moveToFirst()) do {
            MatchPlayer player = new MatchPlayer();
            player.setId(cursor.getInt(0));
            player.setName(cursor.getString(1));
            player.setTeamId(cursor.getLong(2));
            player.setBattingOrder(cursor.getInt(3));
            player.setRuns(cursor.getLong(4));
            player.setBalls(cursor.getLong(5));
            player.setHowOut(cursor.getString(6));
            player.setFours(cursor.getLong(7));
            player.setSixes(cursor.getLong(8));
            player.setCatches(cursor.getLong(9));
            player.setStumpings(cursor.getLong(10));
            player.setBowlerName(cursor.getString(11));
            player.setRunouts(cursor.getLong(12));
            player.setPlayerId(cursor.getLong(13));
            player.setFielderName(cursor.getString(14));
            player.setFielderId(cursor.getLong(15));
            player.setBowlerId(cursor.getLong(16));
            players.add(player);
        } while (cursor.moveToNext());

        if (cursor != null && !cursor.isClosed()) cursor.close();
        return players;
    }

    /**
     * getInningsCompleted holds inningscompleted here, since getMatch fills it from that column. The
     * where clause moves the value back one step only from the expected value, so a repeated call
     * changes nothing.
     */
    public void revertInnings(long matchId) {
        MatchInfo match = getMatch(matchId);
        // getMatch returns null for an unknown id, so the match must exist or this line throws
        // NullPointerException.
        if (match.getInningsCompleted() == 1)
            database.execSQL("update matchinfo set inningscompleted=0 where _id=" + matchId + " and inningscompleted=1");
        if (match.getInningsCompleted() == 2)
            database.execSQL("update matchinfo set inningscompleted=1 where _id=" + matchId + " and inningscompleted=2");
    }

    /**
     * Moves only one step forward: 1 only from 0 and 2 only from 1, so a repeated call or any
     * other value changes nothing. The result is always 0.
     */
    public long setInnings(long matchId, long innings) {
        if (innings == 1) database.execSQL("update matchinfo set inningscompleted=1 where _id=" + matchId + " and inningscompleted=0");
        if (innings == 2) database.execSQL("update matchinfo set inningscompleted=2 where _id=" + matchId + " and inningscompleted=1");
        return 0;
    }

    /**
     * cstate comes last in this projection, so from index 16 on the indexes are one lower than in
     * getMatchesByCompleted. Returns null when the id is unknown.
     */
    public MatchInfo getMatch(long matchId) {
        Cursor cursor = database.query("matchinfo", new String[]{"_id", "team1id", "team2id", "tossid", "tossselection", "overs",
                "maxovers", "matchtime", "place", "scorer", "umpire1", "umpire2", "inningscompleted", "completed", "modified",
                "created", "pstate", "strftime(\"%Y-%m-%d %H:%M\",ptime)", "pubid", "cstate"},
                "_id=?", new String[]{"" + matchId}, null, null, null);
        MatchInfo matchInfo = null;
        if (cursor.moveToFirst()) {
            matchInfo = new MatchInfo();
            matchInfo.setId(cursor.getInt(0));
            // Team, toss, overs, max overs and match time go through valueOf, so a null in any of
            // these columns throws instead of returning a match.
            matchInfo.setTeam1Id(Long.valueOf(cursor.getString(1)));
            matchInfo.setTeam2Id(Long.valueOf(cursor.getString(2)));
            matchInfo.setTossWinnerId(Long.valueOf(cursor.getString(3)));
            matchInfo.setTossDecision(cursor.getString(4));
            matchInfo.setOvers(Integer.valueOf(cursor.getString(5)));
            matchInfo.setMaxOversPerBowler(Integer.valueOf(cursor.getString(6)));
            matchInfo.setDateMillis(Long.valueOf(cursor.getString(7)));
            matchInfo.setTitle(cursor.getString(8));
            matchInfo.setScorer(cursor.getString(9));
            matchInfo.setUmpire1(cursor.getString(10));
            matchInfo.setUmpire2(cursor.getString(11));
            matchInfo.setInningsCompleted(cursor.getString(12) == null ? 0 : Integer.valueOf(cursor.getString(12)));
            matchInfo.setCompleted(cursor.getString(13) == null ? 0 : Integer.valueOf(cursor.getString(13)));
            matchInfo.setParentId(cursor.getLong(14));
            matchInfo.setTimestamp(cursor.getLong(15));
            matchInfo.setPublishState(cursor.getInt(16));
            try {
                matchInfo.setPublishedDate(cursor.getString(17) == null ? null : dateFormat.parse(cursor.getString(17)));
            }
            catch (ParseException e) {
            }
            matchInfo.setPublishId(cursor.getString(18));
            matchInfo.setSetupStage(cursor.getInt(19));
        }

        if (cursor != null && !cursor.isClosed()) cursor.close();
        return matchInfo;
    }

    /**
     * Reading the list also deletes data: every live match without exactly two score rows is
     * removed through deleteMatch. Removals are collected first and taken out after the loop,
     * because removing from matches while iterating it would throw
     * ConcurrentModificationException; removeAll finds the same objects that were collected.
     */
    public List getLiveMatches() {
        List matches = getMatchesByCompleted(0);
        List toBeRemoved = new ArrayList(matches.size());
        for (MatchInfo matchInfo : (List<MatchInfo>) matches) {
            // a live match without both score rows is incomplete and gets deleted
            if (getScores(matchInfo.getId()).size() != 2) {
                deleteMatch(matchInfo.getId());
                toBeRemoved.add(matchInfo);
            }
        }
        matches.removeAll(toBeRemoved);
        return matches;
    }

    /**
     * Returns the number of rows in the teams table through the compiled count statement.
     */
    public long getTeamCount() {
        return teamCountStmt.simpleQueryForLong();
    }

    /**
     * The match id is bound first and the team id second, matching clearTeamPlayersSql.
     */
    public long resetTeamPlayers(long matchId, long teamId) {
        clearTeamPlayersStmt.bindLong(1, matchId);
        clearTeamPlayersStmt.bindLong(2, teamId);
        return clearTeamPlayersStmt.executeInsert();
    }

    /**
     * Each setter takes the column it is named after (runs the score column, noBalls noball, wides
     * wide, byes bye). Columns 1 to 7 must be non-null or valueOf throws.
     */
    public List getScores(long matchId) {
        Cursor cursor = database.query("score", new String[]{"_id", "teamid", "score", "overs", "noball", "wide", "wickets", "bye",
                        "created", "modified"}, "matchid=?", new String[]{"" + matchId}, null, null,
                null);
        List scores = new ArrayList();
        if (cursor.moveToFirst()) do {
            Score score = new Score();
            score.setId(cursor.getInt(0));
            score.setTeamId(Long.valueOf(cursor.getString(1)));
            score.setRuns(Long.valueOf(cursor.getString(2)));
            score.setOvers(cursor.getString(3));
            score.setNoBalls(Long.valueOf(cursor.getString(4)));
            score.setWides(Long.valueOf(cursor.getString(5)));
            score.setWickets(Integer.valueOf(cursor.getString(6)));
            score.setByes(Integer.valueOf(cursor.getString(7)));
            scores.add(score);
        } while (cursor.moveToNext());

        if (cursor != null && !cursor.isClosed()) cursor.close();
        return scores;
    }

    /**
     * Takes the newest delivery of the match for either team; the limit of 1 means the loop runs
     * at most once, and null comes back when the match has no deliveries. The ball id text is read
     * as a double, so "4.3" becomes 4.3.
     */
    public ScoreSnapshot getLastBall(long matchId) {
        ScoreSnapshot snapshot = null;
        Cursor cursor = database.query(false, "ballbyball", new String[]{"_id", Ball.BALL_ID_COLUMN,
                        Ball.BOWLER_ID_COLUMN, Ball.BATSMAN_ID_COLUMN, Ball.RUNS_COLUMN, Ball.X_COLUMN, Ball.Y_COLUMN},
                Ball.MATCH_ID_COLUMN + "=?", new String[]{"" + matchId}, null, null, "_id desc", "1");
        if (cursor.moveToFirst()) do {
            snapshot = new ScoreSnapshot();
            snapshot.overs = cursor.getDouble(1);
            snapshot.bowlerId = cursor.getInt(2);
            snapshot.batsmanId = cursor.getInt(3);
            snapshot.runs = cursor.getInt(4);
            snapshot.x = cursor.getInt(5);
            snapshot.y = cursor.getInt(6);
            snapshot.matchId = matchId;
        } while (cursor.moveToNext());

        if (cursor != null && !cursor.isClosed()) cursor.close();
        return snapshot;
    }

    /**
     * Joins the bat runs of each delivery in insertion order, writing a dot before each zero. For
     * example runs 1, 0 and 4 give "1.04"; a batsman with no deliveries gives an empty string.
     */
    public String getBatsmanRunsString(long matchId, long playerId) {
        Cursor cursor = database.rawQuery("select runs from ballbyball where matchid=? and batsmanid=? order by _id",
                new String[]{matchId + "", playerId + ""});
        StringBuilder buffer = new StringBuilder();
        if (cursor.moveToFirst()) do {
            int run = cursor.getInt(0);
            if (run == 0) buffer.append('.');
            buffer.append(run);
        } while (cursor.moveToNext());
        if (cursor != null && !cursor.isClosed()) cursor.close();
        return buffer.toString();
    }

    /**
     * Returns an empty Score rather than null when the team has no score row; with several rows
     * the last one read wins. Columns 1 to 7 go through valueOf and must not be null.
     */
    public Score getScore(long matchId, long teamId) {
        Cursor cursor = database.query("score", new String[]{"_id", "teamid", "score", "overs", "noball", "wide", "wickets", "bye",
                        "created", "modified"}, "matchid=? and teamid=?",
                new String[]{"" + matchId, "" + teamId}, null, null, null);
        Score score = new Score();
        if (cursor.moveToFirst()) do {
            score.setId(cursor.getInt(0));
            score.setTeamId(Long.valueOf(cursor.getString(1)));
            score.setRuns(Long.valueOf(cursor.getString(2)));
            score.setOvers(cursor.getString(3));
            score.setNoBalls(Long.valueOf(cursor.getString(4)));
            score.setWides(Long.valueOf(cursor.getString(5)));
            score.setWickets(Integer.valueOf(cursor.getString(6)));
            score.setByes(Integer.valueOf(cursor.getString(7)));
        } while (cursor.moveToNext());

        if (cursor != null && !cursor.isClosed()) cursor.close();
        return score;
    }

    /**
     * Removes the match from eight tables, one delete each and outside any transaction. The score,
     * fall-of-wicket, preference and end-of-over deletes use MatchPlayer's match column name, so
     * those tables must name their match column the same way.
     */
    public void deleteMatch(long matchId) {
        database.delete("matchinfo", "_id=?", new String[]{"" + matchId});
        database.delete("ballbyball", Ball.MATCH_ID_COLUMN + "=?", new String[]{"" + matchId});
        database.delete("matchplayer", MatchPlayer.MATCH_ID_COLUMN + "=?", new String[]{"" + matchId});
        database.delete("score", MatchPlayer.MATCH_ID_COLUMN + "=?", new String[]{"" + matchId});
        database.delete("fallofwickets", MatchPlayer.MATCH_ID_COLUMN + "=?", new String[]{"" + matchId});
        database.delete("preferences", MatchPlayer.MATCH_ID_COLUMN + "=?", new String[]{"" + matchId});
        database.delete("endofoverscore", MatchPlayer.MATCH_ID_COLUMN + "=?", new String[]{"" + matchId});
        database.delete(RetiredPlayer.tableName, RetiredPlayer.columnMatchId + "=?", new String[]{"" + matchId});
    }

    /**
     * Returns null when no team has the id.
     */
    public TeamList getTeam(long teamId) {
        Cursor cursor = database.query("teams", new String[]{"name", "_id", "created", "modified"},
                "_id=?", new String[]{"" + teamId}, null, null, null);
        TeamList team = null;
        if (cursor.moveToFirst()) {
            team = new TeamList();
            team.setName(cursor.getString(0));
            team.setId(cursor.getInt(1));
            team.setParentId(cursor.getLong(2));
            team.setTimestamp(cursor.getLong(3));
        }

        if (cursor != null && !cursor.isClosed()) cursor.close();
        return team;
    }

    /**
     * DISTINCT drops identical rows. Multiplying overs by 1 sorts them as numbers rather than
     * text, so "10" comes after "9" instead of between "1" and "2".
     */
    public List getEndOfOverScores(long matchId, long teamId) {
        List scores = new ArrayList();
        Cursor cursor = database.query(true, "endofoverscore", new String[]{"score", "wickets", "overs", "batsman1", "batsman2",
                "bowler"}, "matchid=" + matchId + " and teamid=" + teamId, null, null, null, "overs *1 asc", null);
        if (cursor.moveToFirst()) do {
            EndOfOver score = new EndOfOver();
            score.setScore(cursor.getLong(0));
            score.setWickets(cursor.getLong(1));
            score.setOvers(cursor.getString(2));
            score.setFirstBatsman(cursor.getString(3));
            score.setSecondBatsman(cursor.getString(4));
            score.setBowler(cursor.getString(5));
            scores.add(score);
        } while (cursor.moveToNext());

        if (cursor != null && !cursor.isClosed()) cursor.close();
        return scores;
    }

    /**
     * Players of one team ordered by name ascending; empty list when the team has none.
     */
    public List getPlayers(long teamId) {
        List players = new ArrayList();
        Cursor cursor = database.query("players", new String[]{"name", "_id", "team", "created", "modified"}, "team=?",
                new String[]{"" + teamId}, null, null, "name asc");
        if (cursor.moveToFirst()) do {
            Player player = new Player();
            player.setName(cursor.getString(0));
            player.setId(cursor.getInt(1));
            player.setTeamId(cursor.getLong(2));
            player.setParentId(cursor.getLong(3));
            player.setTimestamp(cursor.getLong(4));
            players.add(player);
        } while (cursor.moveToNext());

        if (cursor != null && !cursor.isClosed()) cursor.close();
        return players;
    }

    /**
     * Ordered by wicket number; match and team come from the arguments rather than the row.
     */
    public List getFallOfWickets(long matchId, long teamId) {
        Cursor cursor = database.query("fallofwickets", new String[]{"wicketnumber", "score", "over", "playerid", "playername"},
                "matchid=? and teamid=?", new String[]{"" + matchId, "" + teamId}, null, null, "wicketnumber asc");
        List fallOfWickets = new ArrayList();

        if (cursor.moveToFirst()) do {
            FallOfWicket fallOfWicket = new FallOfWicket();
            fallOfWicket.setMatchId(matchId);
            fallOfWicket.setTeamId(teamId);
            fallOfWicket.setWicketNumber(cursor.getInt(0));
            fallOfWicket.setScore(cursor.getInt(1));
            fallOfWicket.setOver(cursor.getString(2));
            fallOfWicket.setPlayerId(cursor.getLong(3));
            fallOfWicket.setBatsmanName(cursor.getString(4));
            fallOfWickets.add(fallOfWicket);
        } while (cursor.moveToNext());

        if (cursor != null && !cursor.isClosed()) cursor.close();

        return fallOfWickets;
    }

    /**
     * Joins each delivery to its batsman, whose team must be battingTeamId, and to its bowler,
     * then keeps only the newest row. Returns null when the team has no delivery; a run-out or
     * retired id of 0 means none, so no name is looked up.
     */
    public BallDisplay getLastBallDetails(long matchId, long battingTeamId) {
        BallDisplay ballDisplay = null;
        Cursor cursor = database.rawQuery("select a.ballid, a.runs, a.score,a.extra,a.extrarun,b.name,c.name,a.wicket,a.runoutid," +
                "a.retiredid from ballbyball a, players b,players c where a.matchid=? and b.team=? and a.batsmanid=b._id and " +
                "a.bowlerid=c._id order by a._id desc", new String[]{"" + matchId, "" + battingTeamId});
        if (cursor.moveToFirst()) {
            ballDisplay = new BallDisplay();
            ballDisplay.setBallId(cursor.getString(0));
            ballDisplay.setRuns(cursor.getLong(1));
            ballDisplay.setScore(cursor.getLong(2));
            ballDisplay.setExtra(cursor.getString(3));
            ballDisplay.setExtraRuns(cursor.getLong(4));
            ballDisplay.setBatsmanName(cursor.getString(5));
            ballDisplay.setBowlerName(cursor.getString(6));
            ballDisplay.setWicket(cursor.getLong(7));
            long runoutId = cursor.getLong(8);
            if (runoutId != 0) {
                ballDisplay.setRunOutName(getPlayerName(runoutId));
            }
            long retiredId = cursor.getLong(9);
            if (retiredId != 0) {
                ballDisplay.setRetiredName(getPlayerName(retiredId));
            }
        }
        if (cursor != null && !cursor.isClosed()) cursor.close();
        return ballDisplay;
    }

    /**
     * Returns null when no player has the id.
     */
    public Player getPlayer(long playerId) {
        Player player = null;
        Cursor cursor = database.query("players", new String[]{"name", "_id", "team", "created", "modified"}, "_id=?",
                new String[]{"" + playerId}, null, null, null);
        if (cursor.moveToFirst()) {
            player = new Player();
            player.setName(cursor.getString(0));
            player.setId(cursor.getInt(1));
            player.setTeamId(cursor.getLong(2));
            player.setParentId(cursor.getLong(3));
            player.setTimestamp(cursor.getLong(4));
        }
        if (cursor != null && !cursor.isClosed()) cursor.close();
        return player;
    }

    /**
     * The first outer moveToNext moves to the first row, the inner loop reads them all, and the
     * outer check then fails, so each row is applied once. With no rows the settings come back
     * without their match id set.
     */
    public MatchSettings getPreferences(long matchId) {
        Cursor cursor = database.query("preferences", new String[]{"matchid", "name", "value"}, "matchid=?",
                new String[]{matchId + ""}, null, null, null);
        MatchSettings pref = new MatchSettings();
        while (cursor.moveToNext()) {
            do {
                pref.setMatchId(matchId);
                pref.applySetting(cursor.getString(1), cursor.getString(2));
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) cursor.close();
        return pref;
    }

    /**
     * Same join as getLastBallDetails but every delivery, oldest first, with pitch position,
     * bowler id and the retired player's id added.
     */
    public List getBallHistory(long matchId, long battingTeamId) {
        List ballHistory = new ArrayList();
        Cursor cursor = database.rawQuery("select a.ballid, a.runs, a.score,a.extra,a.extrarun,b.name,c.name,a.wicket,a.runoutid," +
                "a.retiredid,a.x,a.y,a.bowlerid from ballbyball a, players b,players c where a.matchid=? and b.team=? and " +
                "a.batsmanid=b._id and a.bowlerid=c._id order by a._id", new String[]{"" + matchId, "" + battingTeamId});
        if (cursor.moveToFirst()) do {
            BallDisplay ballDisplay = new BallDisplay();
            ballDisplay.setBallId(cursor.getString(0));
            ballDisplay.setRuns(cursor.getLong(1));
            ballDisplay.setScore(cursor.getLong(2));
            ballDisplay.setExtra(cursor.getString(3));
            ballDisplay.setExtraRuns(cursor.getLong(4));
            ballDisplay.setBatsmanName(cursor.getString(5));
            ballDisplay.setBowlerName(cursor.getString(6));
            ballDisplay.setWicket(cursor.getLong(7));
            ballDisplay.setMatchId(matchId);
            long runOutId = cursor.getLong(8);
            if (runOutId != 0) {
                ballDisplay.setRunOutName(getPlayerName(runOutId));
            }
            long retiredId = cursor.getLong(9);
            if (retiredId != 0) {
                ballDisplay.setRetiredId(retiredId);
                ballDisplay.setRetiredName(getPlayerName(retiredId));
            }
            ballDisplay.setPositionX(cursor.getLong(10));
            ballDisplay.setPositionY(cursor.getLong(11));
            ballDisplay.setBowlerId(cursor.getLong(12));
            ballHistory.add(ballDisplay);
        } while (cursor.moveToNext());

        if (cursor != null && !cursor.isClosed()) cursor.close();
        return ballHistory;
    }

    /**
     * Inserts the six settings, each "true", only when the match has no preference rows yet, so a
     * second call for the same match adds nothing. saveMatchPreferences can later change only
     * these six names.
     */
    public void createDefaultPreferences(long matchId) {
        Cursor cursor = database.query("preferences", new String[]{"name", "value"}, "matchid=?", new String[]{matchId + ""}, null,
                null, null);
        if (cursor.moveToNext()) cursor.close();
        else {
            insertPreferenceStmt.bindString(1, "REFORNB");
            insertPreferenceStmt.bindString(2, "true");
            insertPreferenceStmt.bindLong(3, matchId);
            insertPreferenceStmt.execute();
            insertPreferenceStmt.clearBindings();

            insertPreferenceStmt.bindString(1, "REFORWID");
            insertPreferenceStmt.bindString(2, "true");
            insertPreferenceStmt.bindLong(3, matchId);
            insertPreferenceStmt.execute();
            insertPreferenceStmt.clearBindings();

            insertPreferenceStmt.bindString(1, "RUNFORBYE");
            insertPreferenceStmt.bindString(2, "true");
            insertPreferenceStmt.bindLong(3, matchId);
            insertPreferenceStmt.execute();
            insertPreferenceStmt.clearBindings();

            insertPreferenceStmt.bindString(1, "RUNFORLBYE");
            insertPreferenceStmt.bindString(2, "true");
            insertPreferenceStmt.bindLong(3, matchId);
            insertPreferenceStmt.execute();
            insertPreferenceStmt.clearBindings();

            insertPreferenceStmt.bindString(1, "RUNFORNB");
            insertPreferenceStmt.bindString(2, "true");
            insertPreferenceStmt.bindLong(3, matchId);
            insertPreferenceStmt.execute();
            insertPreferenceStmt.clearBindings();

            insertPreferenceStmt.bindString(1, "RUNFORWID");
            insertPreferenceStmt.bindString(2, "true");
            insertPreferenceStmt.bindLong(3, matchId);
            insertPreferenceStmt.execute();
            insertPreferenceStmt.clearBindings();
            cursor.close();
        }
    }

    /**
     * Only match and team are written; getScore and getScores read score, overs and the counters
     * with valueOf, so the table has to supply non-null values for them.
     */
    public void insertScoreRow(long matchId, long teamId) {
        insertScoreStmt.bindLong(1, matchId);
        insertScoreStmt.bindLong(2, teamId);
        insertScoreStmt.executeInsert();
    }

    /**
     * Returns null when the player has no retired-batter row in the match; the long columns are
     * narrowed to int.
     */
    public RetiredPlayer getBatterStats(long matchId, long playerId) {
        Cursor cursor = database.rawQuery("SELECT playerid,matchid,teamid,runs,balls,fours,sixes,battingorder from " +
                        RetiredPlayer.tableName + " where " + RetiredPlayer.columnMatchId + "=? " +
                        " and " + RetiredPlayer.columnPlayerId + "=? ",
                new String[]{"" + matchId, "" + playerId});
        RetiredPlayer player = null;
        if (cursor.moveToFirst()) {
            player = new RetiredPlayer();
            player.setPlayerId(cursor.getInt(0));
            player.setMatchId(cursor.getInt(1));
            player.setTeamId(cursor.getLong(2));
            player.setRuns((int) cursor.getLong(3));
            player.setBalls((int) cursor.getLong(4));
            player.setFours((int) cursor.getLong(5));
            player.setSixes((int) cursor.getLong(6));
            player.setBattingOrder((int) cursor.getLong(7));
        }
        if (cursor != null && !cursor.isClosed()) cursor.close();
        return player;
    }
}
