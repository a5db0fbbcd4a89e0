/*
 * onCreate binds the list to a ContactListAdapter and the Done button to ContactSelectionListener,
 * then shows a spinning progress dialog and starts ContactReadRefreshTask on a new thread.
 * loadContacts queries display names in ascending order, adds one unchecked state per name, and
 * passes the labels to ContactListUpdater on the UI thread.
 */
package com.belratia.score;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.Button;
import android.widget.ListView;

import com.belratia.score.model.TextLabel;

import java.util.ArrayList;

/**
 * Lists the phone's contacts with check boxes. The Done button returns the checked ones as
 * TextLabel items under "SELECTED_CONTACTS".
 */
public class ContactReadActivity extends Activity {
	ProgressDialog progressDialog;
	ArrayList contacts = new ArrayList();
	// One entry per contact, in list order; checkedItems is the same list.
	ArrayList<Boolean> checkedStates = new ArrayList<Boolean>();
	ArrayList<Boolean> checkedItems = checkedStates;
	ContactListAdapter adapter;
	ContactListAdapter contactList;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(LayoutRes.contactlist);
		adapter = new ContactListAdapter(this, this, LayoutRes.contactcheck, contacts);
		contactList = adapter;
		((ListView)findViewById(ViewIds.widget)).setAdapter(adapter);
		((Button)findViewById(ViewIds.enterButton)).setOnClickListener(new ContactSelectionListener(this));
		progressDialog = ProgressDialog.show(this, "", "Loading contacts...", true);
		new Thread(new ContactReadRefreshTask(this)).start();
	}

	/**
	 * Reads the display names off the UI thread; the list is filled on the UI thread.
	 */
	void loadContacts() {
		ArrayList loaded = new ArrayList();
		// Only DISPLAY_NAME is projected, so column 0 is the name.
		Cursor cursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
				new String[]{ContactsContract.Contacts.DISPLAY_NAME}, null, null, ContactsContract.Contacts.DISPLAY_NAME + " asc");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				TextLabel contact = new TextLabel();
				contact.setText(cursor.getString(0));
				loaded.add(contact);
				// A state is appended here, off the UI thread, for each label, so index i of
				// checkedStates matches label i.
				checkedStates.add(false);
			}
			// A null cursor still posts the updater, with an empty list.
			cursor.close();
		}
		runOnUiThread(new ContactListUpdater(this, loaded));
	}
}
