package com.belratia.score.graphics;

import android.view.View;

/**
 * Forwards a grid button click as that button's digit, the number of runs.
 */
class ButtonClickListener implements View.OnClickListener
{
    final ButtonGridAdapter outer;
    private final int index;

    ButtonClickListener(ButtonGridAdapter buttongridadapter, int i)
    {
        outer = buttongridadapter;
        index = i;
    }

    public void onClick(View par1View)
    {
        outer.callback.enterRuns(index);
    }
}
