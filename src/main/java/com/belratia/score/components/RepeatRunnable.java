/*
 * Each run steps the picker once in its repeat direction. While the direction is nonzero, it
 * reposts itself and shortens the delay; otherwise it resets the delay to its initial value.
 */
package com.belratia.score.components;

class RepeatRunnable implements Runnable {
    final NumberPicker picker;

    RepeatRunnable(NumberPicker np) {
        picker = np;
    }
    @Override
    public void run() {
        if (picker.repeatDirection > 0) {
            picker.increment();
        } else if (picker.repeatDirection < 0) {
            picker.decrement();
        }

        if (picker.repeatDirection != 0) {
            picker.handler.postDelayed(picker.repeater, picker.repeatDelay);
            // speed up the repetition, down to a minimum delay
            picker.repeatDelay -= picker.delayStep;
            // The delay never drops below 40 ms: a delay of 60 with a step of 30 becomes 30, then
            // clamps to 40.
            if (picker.repeatDelay < 40) {
                picker.repeatDelay = 40;
            }
        } else {
            picker.repeatDelay = picker.initialDelay;
        }
    }
}
