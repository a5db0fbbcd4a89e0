package com.belratia.score;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.belratia.score.model.Ground;
import com.belratia.score.model.TeamList;

import java.util.ArrayList;

/**
 * Startup activity. This activity launches other activities
 * using startActivityForResult().
 */
public class DataManager extends Activity {

	/**
	 * Intent used to start the ManageGroundsActivity.
	 */
	Intent manageGroundsIntent;

	/**
	 * Intent used to start the SetupActivity1 menu.
	 */
	Intent matchSetupIntent;

	/**
	 * Set to 3 whenever an activity launched with request code 3 returns.
	 */
	int resultState;
	
	/**
	 * Result code that stops onResume from reopening match setup. It equals
	 * Activity.RESULT_FIRST_USER; RESULT_OK (-1) and RESULT_CANCELED (0) do not stop it.
	 */
	public static int defaultResultCode = RESULT_FIRST_USER;
	
	/**
	 * Result code of the most recent returned activity. It is 0 until the first onActivityResult
	 * call, or 1 while match setup opened by onCreate is up.
	 */
	int lastResultCode;

	/**
	 * Store to persist Cricket Scores.
	 */
	private static MatchDatabase store;

	/**
	 * Current List of Grounds in the database.
	 */
	public static ArrayList<Ground> grounds = new ArrayList<Ground>();

	/**
	 * Current List of Teams in the database.
	 */
	public static ArrayList<TeamList> teams = new ArrayList<TeamList>();

	/**
	 * Null until onCreate or loadStore has opened the store.
	 */
	public static MatchDatabase getStore() {
		return store;
	}

	/**
	 * Opens the store on first use and fills the lists; reloads it otherwise.
	 */
	public static void loadStore(Context context) {
		if (grounds == null) {
			grounds = new ArrayList<Ground>();
		}
		if (teams == null) {
			teams = new ArrayList<TeamList>();
		}
		// The lists are filled only when the store is first opened. The reload branch leaves them
		// as they are, so nothing is added twice.
		if (store == null) {
			store = MatchDatabase.getInstance(context);
			grounds.addAll(store.getGrounds());
			teams.addAll(store.getTeams());
		} else {
			store.reopenIfClosed();
		}
		// The count comes from the store, not from the matches list.
		Log.d("ScoreMain", "Match count:" + getStore().getLiveMatches().size());
	}

	/**
	 * Handles onResume event when control returns to the Main Activity.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Log.d("ScoreMain", "In onResume");
		// With no grounds nothing happens. Otherwise match setup reopens on every resume,
		// including the first one after onCreate, unless the last result code was 1.
		if (grounds.size() > 0) {
			if(lastResultCode == defaultResultCode){
				return;
			}
			startMatchSetup();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.d("ScoreMain", "In onStart");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.d("ScoreMain", "In onStop");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("ScoreMain", "In onDestroy");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.d("ScoreMain", "In ReStart");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("ScoreMain", "In onPause");
	}

	@Override
	protected void onRestoreInstanceState(Bundle state) {
		super.onRestoreInstanceState(state);
		Log.d("ScoreMain", "In onRestoreInstanceState");
	}

	/**
	 * Run the ManageGrounds Activity and get the result back from that activity.
	 */
	final void startManageGrounds() {

		// Lazy initialization: Create the intent the first time needed
		//   and then re-use (no need to re-create if already created before).
		if (manageGroundsIntent == null) {	

			// Both launches use request code 3, so onActivityResult cannot tell which activity
			// returned.
			manageGroundsIntent = new Intent(this, ManageGroundsActivity.class);
		}

		// Start the activity and get a result back from it.
		this.startActivityForResult(manageGroundsIntent, 3);
	}

	/**
	 * Run the SetupActivity1 menu and get the result back from that activity.
	 */
	private void startMatchSetup() {

		// Lazy initialization: Create the intent the first time needed
		// and then re-use (no need to re-create if already created before).
		if (matchSetupIntent == null) {

			matchSetupIntent = new Intent(this, com.lanvenor.cricket.demo.SetupActivity1.class);
		}

		// Start the activity and get a result back from it.
		this.startActivityForResult(matchSetupIntent, 3);	
	}

	/**
	 * Handles the result/state returned from a launched activity.
	 * 
	 * @param requestCode This is the activity returning to us
	 * @param resultCode This is how the activity finished (RESULT_CANCELED, etc)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only code 3 sets resultState; every code updates lastResultCode.
		switch (requestCode) {
		case 3:
			resultState = 3;	
			break;
		}
		this.lastResultCode = resultCode;
	}

	/**
	 * Sets up all the button click listeners.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("ScoreMain", "In onCreate");
		
		// Emptied lists stop a recreated activity from appending the grounds and teams a second
		// time; they are emptied in place because adapters hold them.
		grounds.clear();
		teams.clear();
		View startup = View.inflate(this, LayoutRes.startup, null);
		setContentView(startup);

		Button manageGroundsButton = (Button) startup.findViewById(ViewIds.Button01);		
		// Register the onClick listener for ManageGroundsActivity
		manageGroundsButton.setOnClickListener(new ManageGroundsClickListener(this));
		
		
		// Replaces any store that loadStore has already set.
		DataManager.store = MatchDatabase.getInstance(this);
		grounds.addAll(store.getGrounds());
		teams.addAll(store.getTeams());
		
		// Match setup opens directly only when grounds exist and no team is stored.
		if (grounds.size() > 0) {
			if(DataManager.store.getTeamCount() < 1){
				startMatchSetup();				
				// The onResume that follows must not open it a second time.
				lastResultCode = defaultResultCode;
			}
		}
	}

}
