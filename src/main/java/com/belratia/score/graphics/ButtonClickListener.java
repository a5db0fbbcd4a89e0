/*
 * Relays a tap on one number-pad grid button to the adapter's callback, calling enterRuns with
 * that button's fixed index.
 */
package com.belratia.score.graphics;

import android.view.View;

class ButtonClickListener implements View.OnClickListener
{
    final ButtonGridAdapter adapter;
    private final int index;

    ButtonClickListener(ButtonGridAdapter adapter, int index)
    {
        this.adapter = adapter;
        this.index = index;
    }

    public void onClick(View v)
    {
        adapter.callback.enterRuns(index);
    }
}
