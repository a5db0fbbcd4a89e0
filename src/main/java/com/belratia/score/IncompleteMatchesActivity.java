/*
 * Lists saved matches in a gallery, shows the selected one's scores and publish status, and offers
 * select, export, delete, scoresheet and publish actions from the options menu. Publishing runs as
 * a chain. PublishLoginActivity is opened with request code 9, and an OK result carrying the token
 * "valid" calls startPublish. startPublish starts a worker thread on run, which builds the match
 * JSON and posts it through ServerClient, while two handlers carry progress and the result back to
 * the UI thread. run publishes the match at selectedPosition, set by showMatch, whereas the menu
 * actions use the gallery's current selection.
 */
package com.belratia.score;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewConfiguration;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.belratia.score.graphics.MatchDetailsView;
import com.belratia.score.model.MatchInfo;
import com.belratia.score.model.Score;
import com.belratia.score.net.ServerClient;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONObject;

public class IncompleteMatchesActivity extends BaseActivity implements Runnable {

	SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yy HH:mm");

	String publishId, publishedDate;

	boolean completed;

	int selectedPosition = -1;

	Intent publishIntent;

	ProgressDialog progressDialog;

	JSONObject publishJson;

	PopupWindow popupWindow = null;

	private Handler publishHandler = new ActivityMessageHandler(this);

	private Handler pollHandler = new MatchResponseHandler(this);

	List<MatchInfo> matches;

	Intent scorecardIntent;

	TextView publishStatus;

	Gallery matchGallery;

	MatchDetailsView scoreboardView;

	Bundle extras;


	
	/**
	 * Disabling the permanent menu key
	 */
	private void disablePermanentMenuKey() {
		// Reflection on ViewConfiguration's private sHasPermanentMenuKey field makes the platform
		// report no hardware menu key, so the action bar shows its overflow menu. Any failure,
		// such as the field not existing, is printed and ignored.
		try {
			ViewConfiguration config = ViewConfiguration.get(this);
			Field menuKeyField = ViewConfiguration.class
					.getDeclaredField("sHasPermanentMenuKey");
			if (menuKeyField != null) {
				menuKeyField.setAccessible(true);
				menuKeyField.setBoolean(config, false);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	SimpleDateFormat longDateFormat = new SimpleDateFormat("MMM dd, yyyy HH:mm");

	/**
	 * Shows the scores and publish status of the match at the given position
	 * 
	 * @param position
	 */
	void showMatch(int position) {

		MatchInfo match = this.matches.get(position);

		Score first, second;

		String team1 = match.getTeamOne();

		String team2 = match.getTeamTwo();

		// Reads the first two score entries. The one whose team id equals team one's id becomes
		// first; otherwise the two are swapped.
		List scores = DataManager.getStore().getScores(match.getId());
		if (match.getTeam1Id() == ((Score) scores.get(0)).getTeamId()) {
			first = (Score) scores.get(0);
			second = (Score) scores.get(1);
		} else {
			first = (Score) scores.get(1);
			second = (Score) scores.get(0);
		}

		String summary1 = team1 + ": " + first.getRuns() + "/" + first.getWickets() + " in " + first.getOvers() + " over";

		String summary2 = team2 + ": " + second.getRuns() + "/" + second.getWickets() + " in " + second.getOvers() + " over";

		if (match.getPublishedDate() != null)
			this.publishedDate = longDateFormat.format(match.getPublishedDate());

		this.scoreboardView.setMatchDetails(match.getMatchTitle(), summary1, summary2);
		this.publishId = match.getPublishId();
		// With no published date the literal "null" is stored, which updatePublishStatus treats
		// the same as an actual null.
		this.publishedDate = match.getPublishedDate() != null ? longDateFormat.format(match.getPublishedDate()) : "null";
		this.scoreboardView.invalidate();

		this.updatePublishStatus();
		// Recorded last, this is the position run later publishes.
		this.selectedPosition = position;

	}

	private void showExportDialog() {
		Dialog dialog = new Dialog(this);
		dialog.setContentView(LayoutRes.exportpopup);
		dialog.setTitle("Export Scoresheet as");
		ImageButton pdfButton = dialog.findViewById(ViewIds.pdfButton);
		ImageButton htmlButton = dialog.findViewById(ViewIds.htmlButton);
		pdfButton.setOnClickListener(new ExportClickListener(this, dialog, this));
		htmlButton.setOnClickListener(new HtmlExportClickListener(this, dialog, this));

		dialog.show();

	}

	/**
	 * onCreateDialog returns this for every id, and the menu's delete action opens it with id 1.
	 * Because it is not cancelable, the back key cannot dismiss it.
	 */
	private Dialog createDeleteDialog() {
		matchGallery = this.findViewById(ViewIds.Gallery01);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure you want to delete this match?").setCancelable(false)
				.setPositiveButton("Yes", new DeleteMatchListener(this))
				.setNegativeButton("No", new MatchesDialogDismissListener(this));
		AlertDialog alert = builder.create();
		alert.setTitle("Confirm");
		return alert;
	}

	private void startPublish() {
		// Cleared before the worker starts, so it is non-null afterwards only if this run's
		// publish call returned a reply.
		publishJson = null;
		progressDialog = ProgressDialog.show(this, null, "Collecting data to publish..", true);
		new Thread(this).start();
	}

	final void updatePublishStatus() {

		if ("null".equals(this.publishedDate) || this.publishedDate == null) {
			publishStatus.setText("Not Published");
			return;
		}
		
		publishStatus.setText("Published on "
				+ this.publishedDate
				+ " with ID "
				+ this.publishId
				+ ". Use this ID in our website to view your scorecard and other details. For more details check your email.");
	}

	final void startPublishLogin() {
		if (publishIntent == null)
			publishIntent = new Intent(this, PublishLoginActivity.class);
		startActivityForResult(publishIntent, 9);
		return;

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes are not compared, so an OK result from any launched activity is handled
		// here. Only one whose extras carry the token "valid" starts publishing; a missing token
		// fails the equals check and returns.
		if (resultCode == RESULT_CANCELED) {
			return;
		}
		if (resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			String token = bundle.getString("token");

			if (!"valid".equals(token))
				return;

			this.startPublish();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.disablePermanentMenuKey();

		this.setContentView(LayoutRes.incompletelist);

		this.extras = this.getIntent().getExtras();
		// A list retained across a configuration change takes precedence; otherwise the
		// "matchinfolist" extra is used.
		this.matches = (List) this.getLastNonConfigurationInstance();
		if (this.matches == null)
			this.matches = (List) this.extras.getSerializable("matchinfolist");

		this.completed = this.extras.getBoolean("completed");
		this.matchGallery = this.findViewById(ViewIds.Gallery01);
		MatchGalleryAdapter adapter = new MatchGalleryAdapter(this, this);
		this.matchGallery.setAdapter(adapter);
		this.matchGallery.setUnselectedAlpha(0.3f);

		this.scoreboardView = this.findViewById(ViewIds.ImageView01);

		this.publishStatus = this.findViewById(ViewIds.TextView01);
		this.scoreboardView.setMatchDetails("Click on a match listed above", "", "");
		this.matchGallery.setOnItemSelectedListener(new MatchSpinnerListener(this));
		this.matchGallery.setOnItemClickListener(new MatchListClickListener(this));

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return this.createDeleteDialog();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater menuInflater = this.getMenuInflater();
		menuInflater.inflate(MenuRes.actionbar_menu, menu);

		// For completed matches the first menu item is hidden and the publish item is shown;
		// otherwise the publish item is hidden.
		if (this.completed) {
			MenuItem item = menu.getItem(0);
			item.setVisible(false);
		}
		menu.findItem(ViewIds.pubscorecard).setVisible(this.completed);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every action here applies to the gallery's currently selected item, not to
		// selectedPosition.
		MatchInfo selectedInfo = this.matches.get(this.matchGallery
				.getSelectedItemPosition());

		if (scorecardIntent == null)
			scorecardIntent = new Intent(this, ScorecardActivity.class);

		if (item.getItemId() == ViewIds.selectItem) {

			// Returns the chosen match to the caller by adding it to the extras and handing back
			// the launching intent as the result.
			this.extras.putSerializable("matchinfo", selectedInfo);
			this.setResult(RESULT_OK, this.getIntent().putExtras(this.extras));
			this.finish();

		} else if (item.getItemId() == ViewIds.exportItem) {
			this.showExportDialog();

		} else if (item.getItemId() == ViewIds.deleteItem) {
			try {
				this.showDialog(1);
			} catch (Exception ex) {
				Toast.makeText(this, "Delete operation failed", Toast.LENGTH_SHORT).show();
			}

		} else if (item.getItemId() == ViewIds.scoresheetItem) {
			// The scorecard screen is launched with request code 11, with the match id added to
			// the shared extras.
			this.extras.putSerializable("matchid", selectedInfo.getId());
			this.scorecardIntent.putExtras(this.extras);
			this.startActivityForResult(this.scorecardIntent, 11);

		} else if (item.getItemId() == ViewIds.pubscorecard) {
			this.startPublishLogin();
		}

		return true;
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		return this.matches;
	}

	@Override
	public void run() {
		// Runs on the worker thread started by startPublish. The reply is left in publishJson
		// (null on any failure) and pollHandler then shows the outcome.
		try {
			// If no match has been shown, selectedPosition is still -1, so this get throws and the
			// catch leaves publishJson null.
			MatchInfo match = this.matches.get(this.selectedPosition);
			JSONObject data = new JSONObject();
			data.put("id", match.getId());
			data.put("team1", match.getTeamOne());
			data.put("team2", match.getTeamTwo());
			data.put("venue", match.getVenue());
			data.put("title", match.getTitle());
			data.put("date", match.getFormattedDate());
			data.put("overs", match.getOvers());
			data.put("scorecard", this.renderScorecard(match, false));

			// Progress text goes through publishHandler as a "message" string before the network
			// call.
			Message msg = publishHandler.obtainMessage();
			Bundle b = new Bundle();
			b.putString("message", "Publishing scorecard..");
			msg.setData(b);
			publishHandler.sendMessage(msg);

			publishJson = new ServerClient().publish(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sent after the try block, so the result handler runs whether the publish succeeded or
		// failed.
		pollHandler.sendEmptyMessage(0);
	}
	
	

}
