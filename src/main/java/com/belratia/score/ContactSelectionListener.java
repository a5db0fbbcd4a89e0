/*
 * Collects the contacts whose rows are checked and returns them to the caller with RESULT_OK as
 * the "SELECTED_CONTACTS" extra, then finishes the activity.
 */
package com.belratia.score;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class ContactSelectionListener implements View.OnClickListener
{
    final ContactReadActivity activity;
    ArrayList selectedContacts;

    ContactSelectionListener(ContactReadActivity activity)
    {
    	this.activity = activity;
    	
    	selectedContacts = new ArrayList();
    }
	
    public void onClick(View v)
    {
		int size = activity.contactList.getCount();
		// The same index i is used for checkedItems and for contacts, so both must follow the list
		// view's row order.
		for(int i =0; i < size; i++) 
		{
			if(activity.checkedItems.get(i))
				selectedContacts.add(activity.contacts.get(i));
		}
		Intent result = new Intent();
		result.putExtra("SELECTED_CONTACTS", selectedContacts);
		activity.setResult(Activity.RESULT_OK, result);
		activity.finish();
    }
}
