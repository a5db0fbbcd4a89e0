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
    private ArrayList items;
    final ContactReadActivity activity;
 
    public ContactListAdapter(ContactReadActivity activity, Context context, int i, ArrayList arraylist)
    {
    	super(context,i,arraylist);
        this.activity = activity;
        items = arraylist;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {	
        View view1 = view;
        if(view1 == null)
        {
            LayoutInflater layoutinflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view1 = layoutinflater.inflate(LayoutRes.contactcheck, null);
        }
        TextLabel contact = (TextLabel)items.get(i);
        if(contact != null)
        {	
            CheckBox checkBox = (CheckBox)view1.findViewById(ViewIds.checkBox);
            // The checked state is set on every bind because a recycled row still shows the
            // previous position's check. checkedStates must be at least as long as items.
            checkBox.setChecked((boolean)activity.checkedStates.get(i));
            if(checkBox != null) 
                checkBox.setText(contact.getText());
            // A new listener is set on every bind, so a recycled row never keeps the listener of
            // its previous position.
            checkBox.setOnClickListener(new ContactCheckClickListener(this,i,checkBox.getText(), checkBox));
        }
        
        return view1;
        
    }
}
