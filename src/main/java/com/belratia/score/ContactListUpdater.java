/*
 * Runnable that hands a loaded batch of contacts to ContactReadActivity. It closes the progress
 * dialog if it is showing, appends the batch to contactList and tells the adapter to redraw.
 */
package com.belratia.score;

import java.util.ArrayList;

class ContactListUpdater implements Runnable
{
    private final ArrayList contacts;
    final ContactReadActivity activity;

    ContactListUpdater(ContactReadActivity activity, ArrayList arraylist)
    {
        this.activity = activity;
        contacts = arraylist;
    }

    public void run()
    {
        if(activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
        activity.contactList.addAll(contacts);
        activity.adapter.notifyDataSetChanged();
    }
}
