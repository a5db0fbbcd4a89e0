/*
 * Forwards each tap on the attached view to the picker's decrement call.
 */
package com.belratia.score.components;

import android.view.View;

class DecrementClickListener implements View.OnClickListener {
    final NumberPicker picker;

    DecrementClickListener(NumberPicker np) {
        picker = np;
    }

    @Override
    public void onClick(View v) {
        picker.decrement();
    }
}
