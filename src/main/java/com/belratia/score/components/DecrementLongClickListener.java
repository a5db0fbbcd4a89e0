/*
 * A long press passes -1 to setRepeatDirection; RepeatRunnable keeps decrementing while the
 * picker's repeatDirection is negative.
 */
package com.belratia.score.components;

import android.view.View;

class DecrementLongClickListener implements View.OnLongClickListener {
    final NumberPicker picker;

    DecrementLongClickListener(NumberPicker np) {
        picker = np;
    }
    @Override
    public boolean onLongClick(View v) {
        picker.setRepeatDirection(-1);
        return false;
    }
}
