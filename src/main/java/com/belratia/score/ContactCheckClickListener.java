/*
 * Each contact row gets its own listener tied to its position and check box. A click copies the
 * box's new checked state into the activity's list at that position, and that slot must already
 * exist, because set does not add one.
 */
package com.belratia.score;

import android.view.View;
import android.widget.CheckBox;

/**
 * Records the check box state of one contact row in the activity's checkedStates.
 */
class ContactCheckClickListener implements View.OnClickListener
{
    final ContactListAdapter adapter;
    private final int position;
    private final CheckBox box;

    ContactCheckClickListener(ContactListAdapter adapter, int position, CharSequence text, CheckBox box)
    {
        this.adapter = adapter;
        this.position = position;
        this.box = box;
    }

    public void onClick(View v)
    {
        adapter.activity.checkedStates.set(position, box.isChecked());
    }
}
