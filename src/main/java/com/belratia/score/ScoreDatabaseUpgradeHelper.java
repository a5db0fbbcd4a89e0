/*
 * Second helper on the same score_data.db at version 2. Its onCreate adds grounds, teams and
 * players only where they are missing, and without status columns. Upgrading from an older version
 * logs a warning, drops notes and reruns onCreate. It creates none of the match tables.
 */
package com.belratia.score;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class ScoreDatabaseUpgradeHelper extends SQLiteOpenHelper  {
	
	Context context;

	ScoreDatabaseUpgradeHelper(Context ctx) {
		super(ctx, "score_data.db", null, 2);
		context = ctx;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS grounds (_id INTEGER PRIMARY KEY,name TEXT,city TEXT,state TEXT,created INTEGER,modified INTEGER);");
		db.execSQL("CREATE TABLE IF NOT EXISTS teams (_id INTEGER PRIMARY KEY,name TEXT,city TEXT,state TEXT,created INTEGER,modified INTEGER);");
		db.execSQL("CREATE TABLE IF NOT EXISTS players (_id INTEGER PRIMARY KEY,name TEXT,team INTEGER,created INTEGER,modified INTEGER);");
		
	}
	
	/**
	 * Called when the stored version is below 2. Only notes is dropped. onCreate then creates
	 * grounds, teams and players where they are missing.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	    Log.w("ScoreDataProvider", "Upgrading database from version " 
	                    + oldVersion + " to " + newVersion
	                    + ", which will destroy all old data");
	    // IF EXISTS keeps the drop from failing on a file that never had a notes table.
	    db.execSQL("DROP TABLE IF EXISTS notes");
	    onCreate(db);
	}
}
