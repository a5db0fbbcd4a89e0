/*
 * Lists grounds and lets the user add, rename or delete them through dialogs and a context menu.
 * DataManager.grounds is the adapter's backing list; it is loaded from the store in onCreate and
 * refilled after each delete. selectedIndex carries the tapped position from the list or context
 * menu to onPrepareDialog, which fills the edit dialog from that ground. Dialog id 1 is the add
 * dialog and id 2 the edit dialog.
 */
package com.belratia.score;

import android.app.Dialog;
import android.app.ListActivity;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

/**
 * List of Ground Details
 */
public class ManageGroundsActivity extends ListActivity {

	/**
	 * Index into DataManager.grounds that the edit dialog reads; it is reset to 0 after a delete.
	 */
	int selectedIndex = 0;



	/**
	 * Shows an add ground dialog
	 */
	@SuppressWarnings("deprecation")
	public void showAddGroundDialog() {
		this.showDialog(1);
	}

	/**
	 * Deletes a ground
	 * 
	 * @param position
	 */
	public void deleteGround(int position) {
		// DataManager.grounds is the adapter's backing list. It is refilled in place (clear, then
		// addAll) so the adapter keeps the same list object, and is then notified of the change.
		com.belratia.score.model.Ground ground = DataManager.grounds.get(position);
		DataManager.getStore().deleteGround(ground);
		DataManager.grounds.clear();
		DataManager.grounds.addAll(DataManager.getStore().getGrounds());
		((ArrayAdapter) this.getListAdapter()).notifyDataSetChanged();
		this.selectedIndex = 0;
	}

	/**
	 * Shows an edit ground dialog
	 */
	@SuppressWarnings("deprecation")
	public void showEditGroundDialog(int position) {
		this.selectedIndex = position;
		this.showDialog(2);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

		int position = info.position;
		// Item ids 0 and 1 are the Edit and Delete entries added in onCreateContextMenu; other ids
		// are ignored.
		switch (item.getItemId()) {
		case 0:
			this.showEditGroundDialog(position);
			break;
		case 1:
			this.deleteGround(position);
			break;
		}
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The store is loaded here, before getStore is used below.
		DataManager.loadStore(getApplicationContext());
		// Refreshed on every create, as grounds may have come in through DataProvider meanwhile.
		DataManager.grounds.clear();
		DataManager.grounds.addAll(DataManager.getStore().getGrounds());

		this.setContentView(LayoutRes.manage_grounds);
		this.setListAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1,
				DataManager.grounds));
		// With no grounds stored, the add dialog opens straight away.
		if (DataManager.grounds.size() == 0)
			this.showAddGroundDialog();

		this.registerForContextMenu(this.getListView());
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		menu.add(Menu.NONE, 0, Menu.NONE, "Edit");
		menu.add(Menu.NONE, 1, 1, "Delete");
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Ids other than 1 and 2 get an empty dialog. showDialog keeps each created dialog per id,
		// so values that change between showings are set in onPrepareDialog instead.
		Dialog dialog = new Dialog(this);
		if (id == 1) {

			dialog.setContentView(LayoutRes.addground);
			dialog.setTitle("Add New Ground");
			Button cancelButton = (Button) dialog.findViewById(ViewIds.cancelButton);
			Button addButton = (Button) dialog.findViewById(ViewIds.addButton);
			cancelButton.setOnClickListener(new GroundDialogCloseListener(this, dialog));
			addButton.setOnClickListener(new AddGroundListener(this, dialog));
		}

		if (id == 2) {
			dialog.setContentView(LayoutRes.editground);
			dialog.setTitle("Edit Ground");
			Button cancelButton = (Button) dialog.findViewById(ViewIds.editCancelButton);
			EditText groundEdit = (EditText) dialog.findViewById(ViewIds.teamEditText);
			cancelButton.setOnClickListener(new GroundDialogCancelListener(this, dialog));
			Button okButton = (Button) dialog.findViewById(ViewIds.editOkButton);
			okButton.setOnClickListener(new RenameGroundListener(this, groundEdit, dialog));
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = this.getMenuInflater();
		inflater.inflate(MenuRes.addgroundoptions, menu);

		return true;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		this.selectedIndex = position;
		this.showEditGroundDialog(position);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == ViewIds.add) {
			showAddGroundDialog();
		}
		return true;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Runs before every showing of the edit dialog and fills the field with the selected
		// ground's toString, so a reused dialog never shows an earlier ground's name.
		if (id == 2) {
			EditText groundEdit = (EditText) dialog.findViewById(ViewIds.teamEditText);
			groundEdit.setText(DataManager.grounds
					.get(this.selectedIndex).toString());
		}
	}

}
