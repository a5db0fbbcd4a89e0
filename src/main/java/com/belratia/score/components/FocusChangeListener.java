/*
 * On gaining focus, selects all of the field's text. On losing focus, parses the typed number,
 * clamps it to the picker's min and max, writes the result back to the field and notifies the
 * listener if one is set.
 */
package com.belratia.score.components;

import android.view.View;
import android.widget.EditText;

class FocusChangeListener implements View.OnFocusChangeListener {
    final NumberPicker picker;

    FocusChangeListener(NumberPicker np) {
        picker = np;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ((EditText) v).selectAll();
        } else {
            // Kept so that unparsable text, such as "abc" or an empty field, leaves current as it
            // was.
            int previous = picker.current;
            try {
                picker.current = Integer.parseInt(((EditText) v).getText().toString());
                // Clamp to the range: with a range of 0..10, typing 25 stores 10.
                if (picker.current > picker.maxValue) {
                    picker.current = picker.maxValue;
                } else if (picker.current < picker.minValue) {
                    picker.current = picker.minValue;
                }
                ((EditText) v).setText(String.valueOf(picker.current));
                if (picker.listener != null) {
                    picker.listener.onValueChanged(picker, picker.current);
                }
            } catch(NumberFormatException ex) {
                // failed to parse int - set back to the previous value
                picker.current = previous;
            }
        }
    }
}
