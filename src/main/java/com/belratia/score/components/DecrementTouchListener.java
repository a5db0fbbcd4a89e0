package com.belratia.score.components;

import android.view.MotionEvent;
import android.view.View;

class DecrementTouchListener implements View.OnTouchListener {
    final NumberPicker picker;

    DecrementTouchListener(NumberPicker np) {
        picker = np;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Lifting the finger, or a cancelled gesture, stops repeating. Returning false lets the
        // button still handle the event for clicks.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            picker.setRepeatDirection(0);
        }
        return false;
    }
}
