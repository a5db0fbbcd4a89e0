/*
 * Binds each contact to a checkbox row for ContactReadActivity's list. It reuses recycled rows and
 * restores each box's tick from the activity's checkedStates by list position.
 */
package com.belratia.score;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import com.belratia.score.model.TextLabel;

import java.util.ArrayList;

class ContactListAdapter extends ArrayAdapter
{
    /**
     * The same list passed to the superclass, read here by position in getView.
     */
    private ArrayList items;
    final ContactReadActivity activity;
 
    public ContactListAdapter(ContactReadActivity activity, Context context, int resource, ArrayList contacts)
    {
    	super(context,resource,contacts);
        this.activity = activity;
        items = contacts;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {	
        View row = convertView;
        if(row == null)
        {
            LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A row is inflated only when no recycled view is given; otherwise the old row is
            // reused and its checkbox is reset below.
            row = inflater.inflate(LayoutRes.contactcheck, null);
        }
        TextLabel contact = (TextLabel)items.get(position);
        if(contact != null)
        {	
            CheckBox checkBox = (CheckBox)row.findViewById(ViewIds.checkBox);
            // The tick comes from the activity by position, not from the reused view, so a
            // recycled row does not keep the previous contact's tick.
            checkBox.setChecked(activity.checkedStates.get(position));
            if(checkBox != null) 
                checkBox.setText(contact.getText());
            // Each bind creates a new listener, so a click is tied to this row's current position
            // and label.
            checkBox.setOnClickListener(new ContactCheckClickListener(this,position,checkBox.getText(), checkBox));
        }
        
        return row;
        
    }
}
