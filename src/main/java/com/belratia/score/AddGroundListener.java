/*
 * Adds a ground from the dialog's text entry: the name is inserted into the store, the shared
 * grounds list is reloaded from the store, the activity's list adapter is told to redraw, and the
 * dialog is cleared and closed.
 */
package com.belratia.score;

import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

class AddGroundListener implements View.OnClickListener {
	final ManageGroundsActivity activity;
	private final Dialog dialog;

	AddGroundListener(ManageGroundsActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		EditText entry = (EditText) dialog.findViewById(ViewIds.teamEntryText);
		String name = entry.getText().toString();
		DataManager.getStore().insertGround(name);
		DataManager.grounds.clear();
		DataManager.grounds.addAll(DataManager.getStore().getGrounds());
		((ArrayAdapter<?>) activity.getListAdapter()).notifyDataSetChanged();
		entry.setText("");
		dialog.dismiss();
	}
}
