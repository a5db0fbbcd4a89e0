/*
 * Forwards each tap on the attached view to the picker's increment call.
 */
package com.belratia.score.components;

import android.view.View;

class IncrementClickListener implements View.OnClickListener {
    final NumberPicker picker;

    IncrementClickListener(NumberPicker np) {
        picker = np;
    }

    @Override
    public void onClick(View v) {
        picker.increment();
    }
}
