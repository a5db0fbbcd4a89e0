/*
 * Renames the selected ground to the dialog's text, saves it to the store, refreshes the
 * activity's list, then clears and closes the dialog.
 */
package com.belratia.score;

import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.belratia.score.model.BaseRecord;

class RenameGroundListener implements View.OnClickListener {
	final ManageGroundsActivity activity;
	private final EditText text;
	private final Dialog dialog;

	RenameGroundListener(ManageGroundsActivity activity, EditText text, Dialog dialog) {
		this.activity = activity;
		this.text = text;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// selectedIndex indexes the shared grounds list, so it must be set before this button
		// is pressed.
		BaseRecord ground = DataManager.grounds.get(activity.selectedIndex);
		// The record in the shared list is changed in place, so the list shows the new name
		// without a reload from the store.
		ground.setName(text.getText().toString());
		DataManager.getStore().updateGround(ground);
		((ArrayAdapter<?>) activity.getListAdapter()).notifyDataSetChanged();

		text.setText("");
		dialog.dismiss();
	}
}
