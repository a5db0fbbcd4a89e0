/*
 * Defines the SQLite schema for the scoring data. Each writable open runs CREATE TABLE IF NOT
 * EXISTS for every match-level table, so a file that lacks them gets them on its next writable
 * open without a version change. Column names for matchplayer, matchbowler, ballbyball and the
 * retired table come from constants on the model classes, so renaming a constant changes the
 * stored schema text. Whichever of the two helpers creates the file decides whether teams and
 * players get a status column.
 */
package com.belratia.score;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belratia.score.model.Ball;
import com.belratia.score.model.MatchBowler;
import com.belratia.score.model.MatchPlayer;
import com.belratia.score.model.RetiredPlayer;

/**
 * Opens score_data.db at version 2, as ScoreDatabaseUpgradeHelper does. onCreate builds only
 * grounds, teams and players; the match tables are created in onOpen.
 */
class ScoreDatabaseHelper extends SQLiteOpenHelper  {

	ScoreDatabaseHelper(Context context) {
		// DataProvider opens the same file through this helper too, so both see one schema.
		super(context, "score_data.db", null, 2);
	}

	/**
	 * Runs only when the file does not exist yet, so plain CREATE TABLE cannot hit an existing
	 * table. Unlike ScoreDatabaseUpgradeHelper's version, teams and players get a status column
	 * here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE grounds (_id INTEGER PRIMARY KEY,name TEXT,city TEXT,state TEXT,created INTEGER,modified INTEGER);");
		db.execSQL("CREATE TABLE teams (_id INTEGER PRIMARY KEY,name TEXT,city TEXT,state TEXT,created INTEGER,modified INTEGER,status INTEGER);");
		db.execSQL("CREATE TABLE players (_id INTEGER PRIMARY KEY,name TEXT,team INTEGER,created INTEGER,modified INTEGER,status INTEGER);");
		
	}
	
	@Override
    public void onOpen(SQLiteDatabase db) {
        // DDL needs a writable handle, so the match tables appear only after some writable open.
        if (!db.isReadOnly()) {
        	// One row per match; only cstate has a default (0), so any other column left unset
        	// reads as NULL.
        	db.execSQL("CREATE TABLE IF NOT EXISTS matchinfo (_id INTEGER PRIMARY KEY,groundid INTEGER,team1id INTEGER,team2id INTEGER,matchtime INTEGER,place TEXT,tossid INTEGER,tossselection TEXT,overs INTEGER,maxovers INTEGER,umpire1 TEXT,umpire2 TEXT,scorer TEXT,completed INTEGER,inningscompleted INTEGER,cstate INTEGER DEFAULT 0,created INTEGER,modified INTEGER,pstate INTEGER,ptime DATE,pubid TEXT);");
        	// One row per player per match, holding batting and fielding figures.
        	db.execSQL("CREATE TABLE IF NOT EXISTS matchplayer (_id INTEGER PRIMARY KEY,"+MatchPlayer.MATCH_ID_COLUMN+" INTEGER,"+MatchPlayer.TEAM_ID_COLUMN+" INTEGER,"+MatchPlayer.PLAYER_ID_COLUMN+" INTEGER,"+MatchPlayer.BATTING_ORDER_COLUMN+" INTEGER,"+MatchPlayer.BOWLER_COLUMN+" INTEGER,"+MatchPlayer.RUNS_COLUMN+" INTEGER,"+MatchPlayer.BALLS_COLUMN+" INTEGER,"+MatchPlayer.HOW_OUT_COLUMN+" TEXT,"+MatchPlayer.FOURS_COLUMN+" INTEGER,"+MatchPlayer.SIXES_COLUMN+" INTEGER,"+MatchPlayer.CATCHES_COLUMN+" INTEGER,"+MatchPlayer.RUNOUTS_COLUMN+" INTEGER,"+MatchPlayer.STUMPINGS_COLUMN+" INTEGER,"+MatchPlayer.FIELDER_COLUMN+" INTEGER,created INTEGER,modified INTEGER);");
        	// Bowling figures per player per match, with columns named by MatchBowler constants.
        	db.execSQL("CREATE TABLE IF NOT EXISTS matchbowler (_id INTEGER PRIMARY KEY,"+MatchBowler.MATCH_ID_COLUMN+" INTEGER,"+MatchBowler.TEAM_ID_COLUMN+" INTEGER,"+MatchBowler.PLAYER_ID_COLUMN+" INTEGER,"+MatchBowler.OVERS_COLUMN+" INTEGER,"+MatchBowler.RUNS_COLUMN+" INTEGER,"+MatchBowler.MAIDEN_COLUMN+" INTEGER,"+MatchBowler.WICKETS_COLUMN+" INTEGER,"+MatchBowler.NOBALLS_COLUMN+" INTEGER,"+MatchBowler.WIDES_COLUMN+" INTEGER,"+MatchBowler.RUN_RATE_COLUMN+" INTEGER,created INTEGER,modified INTEGER);");
        	// The ball id column is FLOAT, not INTEGER; the extra kind is TEXT, and the other Ball
        	// columns are integers.
        	db.execSQL("CREATE TABLE IF NOT EXISTS ballbyball (_id INTEGER PRIMARY KEY,"+Ball.BALL_ID_COLUMN+" FLOAT,"+Ball.MATCH_ID_COLUMN+" INTEGER,"+Ball.BATSMAN_ID_COLUMN+" INTEGER,"+Ball.BOWLER_ID_COLUMN+" INTEGER,"+Ball.RUNS_COLUMN+" INTEGER,"+Ball.SCORE_COLUMN+" INTEGER,"+Ball.X_COLUMN+" INTEGER,"+Ball.Y_COLUMN+" INTEGER,"+Ball.WICKET_COLUMN+" INTEGER,"+Ball.EXTRA_COLUMN+" TEXT,"+Ball.EXTRA_RUN_COLUMN+" INTEGER,"+Ball.BYE_COLUMN+" INTEGER,"+Ball.LEG_BYE_COLUMN+" INTEGER,"+Ball.RUNOUT_ID_COLUMN+" INTEGER,"+Ball.RETIRED_ID_COLUMN+" INTEGER,created INTEGER,modified INTEGER);");
        	// Every total defaults to 0, so a new team row starts at zero. overs is TEXT with a
        	// default of 0.0, and the CURRENT_TIME defaults give the time of day as HH:MM:SS text.
        	db.execSQL("CREATE TABLE IF NOT EXISTS score (_id INTEGER PRIMARY KEY,matchid INTEGER,teamid INTEGER,score INTEGER DEFAULT 0,wickets INTEGER DEFAULT 0,wide INTEGER DEFAULT 0,noball INTEGER DEFAULT 0,bye INTEGER DEFAULT 0,overs TEXT DEFAULT 0.0,created INTEGER DEFAULT CURRENT_TIME,modified INTEGER DEFAULT CURRENT_TIME);");
        	// This table has no _id primary key, so rows are told apart only by their column
        	// values.
        	db.execSQL("CREATE TABLE IF NOT EXISTS fallofwickets (wicketnumber INTEGER ,matchid INTEGER,teamid INTEGER,score INTEGER DEFAULT 0,over TEXT,playerid INTEGER ,playername TEXT);");
        	db.execSQL("CREATE TABLE IF NOT EXISTS fallofwickets (wicketnumber INTEGER ,matchid INTEGER,teamid INTEGER,score INTEGER DEFAULT 0,over TEXT,playerid INTEGER ,playername TEXT);");
        	// Name/value pairs per match, stored as text; nothing here stops a name from repeating
        	// within one match.
        	db.execSQL("CREATE TABLE IF NOT EXISTS preferences (matchid INTEGER, name TEXT,value TEXT);");
        	// Score snapshot per over, with the batsmen and the bowler stored as TEXT.
        	db.execSQL("CREATE TABLE IF NOT EXISTS endofoverscore (matchid INTEGER, score TEXT,wickets INTEGER,overs TEXT,teamid INTEGER,batsman1 TEXT,batsman2 TEXT,bowler TEXT);");
			// Table and column names come from RetiredPlayer fields; the columns mirror the
			// batting figures of matchplayer and are keyed by match, team and player ids.
			db.execSQL("CREATE TABLE IF NOT EXISTS "+RetiredPlayer.tableName+" ("+RetiredPlayer.columnMatchId+" INTEGER, "+RetiredPlayer.columnTeamId+" INTEGER," +RetiredPlayer.columnPlayerId+" INTEGER, "+RetiredPlayer.columnBattingOrder+" INTEGER, "+RetiredPlayer.columnRuns+" INTEGER, "+RetiredPlayer.columnBalls+" INTEGER, "+RetiredPlayer.columnFours+" INTEGER, "+RetiredPlayer.columnSixes+" INTEGER )");
        }
    }

	/**
	 * A file left at version 1 already has these tables, so there is nothing to upgrade.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
}
