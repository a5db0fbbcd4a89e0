/*
 * Holds an int value shown in an EditText between a plus and a minus button. increment and
 * decrement step by one only while the value stays inside minValue..maxValue, but setCurrent and
 * setValue store any value as given and rewrite the text. Repeated stepping starts through
 * setRepeatDirection, which posts repeater to the view's Handler whenever the direction is
 * non-zero. setMinValue and setMaxValue leave a current value that already lies outside the new
 * range untouched.
 */
package com.belratia.score.components;

import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A "+" button, the value and a "−" button, stacked. Built in code, so it needs no layout of its
 * own; a hold on either button repeats the step (RepeatRunnable), a typed value is taken when the
 * text loses focus (FocusChangeListener).
 */
public class NumberPicker extends LinearLayout {
    /**
     * Starts at 0, and the constructor writes it to the text, so a new picker shows 0.
     */
    int current;
    int minValue = 0;
    int maxValue = Integer.MAX_VALUE;
    ValueChangeListener listener;

    int repeatDirection;
    final Handler handler = new Handler();
    final Runnable repeater = new RepeatRunnable(this);
    /**
     * repeatDelay copies initialDelay once at construction, so a later change to initialDelay does
     * not reach it.
     */
    long initialDelay = 100;
    long delayStep = 20;
    long repeatDelay = initialDelay;

    private final EditText text;

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        Button plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(new IncrementClickListener(this));
        plus.setOnLongClickListener(new IncrementLongClickListener(this));
        plus.setOnTouchListener(new IncrementTouchListener(this));

        text = new EditText(context);
        text.setInputType(InputType.TYPE_CLASS_NUMBER);
        text.setGravity(Gravity.CENTER);
        text.setOnFocusChangeListener(new FocusChangeListener(this));

        Button minus = new Button(context);
        minus.setText("\u2212");
        minus.setOnClickListener(new DecrementClickListener(this));
        minus.setOnLongClickListener(new DecrementLongClickListener(this));
        minus.setOnTouchListener(new DecrementTouchListener(this));

        addView(plus, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(minus, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        text.setText(String.valueOf(current));
    }

    public void setMinValue(int min) {
        minValue = min;
    }

    public void setMaxValue(int max) {
        maxValue = max;
    }

    public void setCurrent(int value) {
        current = value;
        text.setText(String.valueOf(current));
    }

    /**
     * Same as setCurrent; neither call clamps to minValue or maxValue.
     */
    public void setValue(int value) {
        setCurrent(value);
    }

    public int getValue() {
        return current;
    }

    void increment() {
        if (current < maxValue) {
            setCurrent(current + 1);
        }
    }

    void decrement() {
        if (current > minValue) {
            setCurrent(current - 1);
        }
    }

    /**
     * Every non-zero call posts repeater again, so two non-zero calls in a row queue two runs of
     * it.
     */
    void setRepeatDirection(int direction) {
        repeatDirection = direction;
        if (direction != 0) {
            handler.post(repeater);
        }
    }
}
