/*
 * A content provider that, when created, may first copy an existing score database from another
 * installed package and then builds its database helper. A static UriMatcher maps the grounds,
 * teams and players paths to codes 1 to 3. getType turns those codes into MIME types. insert takes
 * only code 1, fills in missing created and modified timestamps, writes a row to the grounds table
 * and notifies observers of the new row's URI.
 */
package com.belratia.score;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import com.belratia.score.model.Ground;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Provider for the authority com.belratia.score. Only grounds accepts inserts. query returns null,
 * and update and delete report 0 rows.
 */
public class DataProvider extends ContentProvider {

	/**
	 * The codes 1, 2 and 3 registered here are repeated as literals in getType and insert, so they
	 * must change together.
	 */
	private static final UriMatcher uriMatcher = new UriMatcher(
			UriMatcher.NO_MATCH);
	/**
	 * Assigned in onCreate, and insert depends on it being set.
	 */
	private ScoreDatabaseHelper dbHelper;


	static {
		uriMatcher.addURI(

		"com.belratia.score", "grounds", 1);

		uriMatcher.addURI(

		"com.belratia.score", "teams", 2);
		uriMatcher.addURI(

		"com.belratia.score", "players", 3);

	}

	// Copies the free version's database when this install has none yet.
	public static void copyFreeDatabase(Context context) {

		String databaseName = "score_data.db";

		File outFile = context.getDatabasePath(databaseName);

		// The copy happens only when no database file exists, so an existing local database is
		// never overwritten.
		if (!outFile.exists()) {
			try {

				String freePackage = "com.lanvenor.cricket.demo";
				// If the package is not installed this throws, and the catch below logs it and
				// lets startup continue.
				Context freeContext = context.createPackageContext(freePackage,
						Context.CONTEXT_INCLUDE_CODE);

				File inFile = freeContext.getDatabasePath("score_data.db");
				if (inFile.exists()) {
					FileInputStream in = new FileInputStream(inFile);

					File outputDir = new File(outFile.getParent());

					// Copies only when the target directory exists or can be created; otherwise
					// the input is closed and nothing is written.
					if (outputDir.isDirectory() || outputDir.mkdirs()) {

						outFile.createNewFile();
						FileOutputStream out = new FileOutputStream(outFile);
						// The file is streamed in 2048-byte chunks until read reports no more
						// bytes.
						byte[] buffer = new byte[2048];
						int read = -1;

						// Copy the database.

						while ((read = in.read(buffer)) > 0) {
							out.write(buffer, 0, read);
						}
						in.close();
						out.close();
						Log
								.i(

								"ScoreDataProvider",
										"Successfully copied database from the free version");
					}

					else {
						in.close();
					}

				} else {
					Log.e("ScoreDataProvider", "Free database file is missing");
				}

			} catch (Exception e) {
				Log.i("ScoreDataProvider",
						"Could not copy database from free version "
								+ e.getMessage());
			}
		}
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		String mimeType;

		// Any URI outside the three registered paths is rejected with IllegalArgumentException.
		switch (uriMatcher.match(uri)) {
		case 1:
			mimeType = "vnd.android.cursor.dir/vnd.score.ground";
			break;
		case 2:
			mimeType = "vnd.android.cursor.dir/vnd.score.team";
			break;
		case 3:
			mimeType = "vnd.android.cursor.dir/vnd.score.player";
			break;
		default:

			throw new IllegalArgumentException("Unknown URI " + uri);

		}

		return mimeType;
	}

	@Override
	public Uri insert(Uri uri, ContentValues initialValues) {
		ContentValues values;

		if (uriMatcher.match(uri) != 1) {
			throw new IllegalArgumentException("Unknown URI " + uri);

		}

		// Timestamps are added to a copy, so the caller's ContentValues is left unchanged.
		if (initialValues != null) {
			values = new ContentValues(initialValues);
		}

		else {
			values = new ContentValues();
		}

		// Make sure that the fields are all set

		Long now = Long.valueOf(System.currentTimeMillis());

		// Both defaults come from one clock reading, so a row missing both fields gets identical
		// created and modified values.
		if (values.containsKey("created") == false) {

			values.put("created", now);

		}

		if (values.containsKey("modified") == false) {
			values.put("modified", now);
		}

		SQLiteDatabase db = dbHelper.getWritableDatabase();
		long rowId = db.insert("grounds", "Ground", values);

		// SQLiteDatabase.insert returns -1 on failure, which falls through to the SQLException
		// below.
		if (rowId > 0) {
			Uri groundUri = ContentUris.withAppendedId(Ground.CONTENT_URI,
					rowId);
			getContext().getContentResolver().notifyChange(groundUri, null);
			return groundUri;
		}

		throw new SQLException("Failed to insert row into " + uri);
	}

	@Override
	public boolean onCreate() {
		System.out.println("Yes...loading in oncreate");

		// Runs before the helper is built so that the helper opens a copied database when one was
		// found.
		copyFreeDatabase(getContext());

		dbHelper = new ScoreDatabaseHelper(getContext());

		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}

}
