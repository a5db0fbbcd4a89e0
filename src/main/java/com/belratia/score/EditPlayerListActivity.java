/*
 * Lets the user pick players from a team's list and start a swap. onCreate shows each player of
 * the team from the extras in numbered name and image slots, with every image sharing one
 * PlayerSelectListener. It records each image's player in imageToPlayer and marks every player
 * unselected in selectionState. Choosing the swap menu item launches SelectSwapPlayerActivity with
 * the current selection and the team's full squad from the store. Any RESULT_OK coming back closes
 * this screen with RESULT_OK.
 */
package com.belratia.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belratia.score.model.MatchPlayer;
import com.belratia.score.model.TeamList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class EditPlayerListActivity extends Activity {

	Intent swapIntent;
	Button saveButton;
	Bundle extras;
	ArrayList selectedPlayers;
	MatchPlayer selectedPlayer;
	long matchId;
	TeamList team;
	View.OnClickListener imageClickListener;
	/**
	 * Keyed by player, holding a Boolean that starts false for every listed player; imageToPlayer
	 * maps each slot's ImageView to its player.
	 */
	HashMap selectionState = new HashMap();
	HashMap imageToPlayer = new HashMap();

	/**
	 * selectedPlayer must already be set. The intent is built once and reused, and selectedPlayers
	 * is reset to hold only that player's id.
	 */
	public void startSwapActivity() {
		if (swapIntent == null) {
			swapIntent = new Intent(this, SelectSwapPlayerActivity.class);
		}
		selectedPlayers.clear();
		selectedPlayers.add(Long.valueOf(selectedPlayer.getId()));
		extras.putSerializable("selection", selectedPlayer);
		TeamList team = (TeamList) extras.getSerializable("team");
		List players = DataManager.getStore().getPlayers(team.getId());
		// Throws ClassCastException if getPlayers returns a List that is not an ArrayList.
		ArrayList allPlayers = (ArrayList) players;
		extras.putSerializable("allplayers", allPlayers);
		swapIntent.putExtras(extras);
		// Request code 10 is sent, but onActivityResult does not check the code.
		startActivityForResult(swapIntent, 10);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			try {
				setResult(Activity.RESULT_OK);
				finish();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(LayoutRes.editplayerlist);
		selectedPlayers = new ArrayList();
		Button cancelButton = (Button) findViewById(ViewIds.cancelButton);
		saveButton = (Button) findViewById(ViewIds.saveButton);
		// Starts disabled, so saving is not possible until other code enables the button.
		saveButton.setEnabled(false);
		cancelButton.setOnClickListener(new FinishOnClickListener(this));
		saveButton.setOnClickListener(new EditPlayerListSaveListener(this));

		extras = getIntent().getExtras();
		matchId = extras.getLong("matchid");
		team = (TeamList) extras.getSerializable("team");
		List players = team.getPlayers();
		imageClickListener = new PlayerSelectListener(this);
		try {

			imageToPlayer.clear();

			int count = 1;
			for (Iterator iterator = players.iterator(); iterator.hasNext();) {

				MatchPlayer player = (MatchPlayer) iterator.next();
				int rId = 0;
				// View ids are looked up by field name, so the third player fills nametext3 and
				// ImageView3. A missing field throws, and the catch stops filling any remaining
				// players.
				TextView textView = (TextView) findViewById(ViewIds.class
						.getField("nametext" + (count)).getInt(ViewIds.class));
				textView.setText(player.getName());
				rId = (ViewIds.class.getField("ImageView" + count)
						.getInt(ViewIds.class));
				ImageView imageview = (ImageView) findViewById(rId);
				imageview.setOnClickListener(imageClickListener);

				selectionState.put(player, false);
				imageToPlayer.put(imageview, player);
				imageview.setImageResource(DrawableRes.darkpicture);

				count++;

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == ViewIds.swap) {
			startSwapActivity();
		}
		// Returns true for every item, including ones that are not swap.
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
}
