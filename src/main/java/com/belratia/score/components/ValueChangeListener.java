/*
 * Callback that receives the changed picker and its new value.
 */
package com.belratia.score.components;

public interface ValueChangeListener {
    void onValueChanged(NumberPicker numberPicker, int next);
}
