/*
 * A long press passes 1 to setRepeatDirection; RepeatRunnable keeps incrementing while the
 * picker's repeatDirection is positive.
 */
package com.belratia.score.components;

import android.view.View;

class IncrementLongClickListener implements View.OnLongClickListener {
    final NumberPicker picker;

    IncrementLongClickListener(NumberPicker np) {
        picker = np;
    }

    @Override
    public boolean onLongClick(View v) {
        picker.setRepeatDirection(1);
        return false;
    }
}
