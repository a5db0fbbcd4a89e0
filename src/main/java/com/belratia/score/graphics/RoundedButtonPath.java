/*
 * Models a round-cornered button as a Path. It holds the button's outline, paints for the border
 * and label text, two opposite red and black oval gradients for its look, and a region for touch
 * tests. The constructor builds the outline and the hit region from the same rectangle, so later
 * taps are tested against that shape. setHighlighted only swaps which gradient is active, and
 * isHighlighted reads that choice back; nothing here draws the button.
 */
package com.belratia.score.graphics;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;

public class RoundedButtonPath extends Path
{

    Paint strokePaint;
    Paint textPaint;
    GradientDrawable upGradient;
    GradientDrawable downGradient;
    GradientDrawable activeGradient;
    private String label;
    private int level;
    private int x;
    private int y;
    private int width;
    private int height;
    private int textOffset;
    private android.graphics.Paint.FontMetrics fontMetrics;
    private Region hitRegion;

    /**
     * left and top give the rectangle's corner and w and h its size in pixels; e.g. (10, 20, 100,
     * 40) spans x 10 to 110 and y 20 to 60.
     */
    public RoundedButtonPath(int left, int top, int w, int h)
    {
        upGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
            Color.BLACK, Color.RED
        });
        downGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
            Color.RED, Color.BLACK
        });
        // Starts unhighlighted, with the down gradient running red at the top to black at the
        // bottom.
        activeGradient = downGradient;
        textOffset = 4;
        roundRect(left, top, w, h);
        x = left;
        y = top;
        width = w;
        height = h;
        strokePaint = new Paint();
        strokePaint.setDither(true);
        strokePaint.setColor(Color.GRAY);
        strokePaint.setStyle(android.graphics.Paint.Style.STROKE);
        strokePaint.setStrokeJoin(android.graphics.Paint.Join.ROUND);
        strokePaint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(2F);
        strokePaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(2F);
        textPaint.setTypeface(android.graphics.Typeface.SANS_SERIF);
        textPaint.setTextSize(25F);
        textPaint.setTextAlign(android.graphics.Paint.Align.LEFT);
        textPaint.setAntiAlias(true);
        // The metrics are read once, after the 25 px text size is set, so they match textPaint as
        // configured.
        fontMetrics = textPaint.getFontMetrics();
        // Bounds are inset 2 px on every side, the stroke width.
        downGradient.setShape(GradientDrawable.OVAL);
        downGradient.setBounds(left + 2, top + 2, (left + w) - 2, (top + h) - 2);
        upGradient.setShape(GradientDrawable.OVAL);
        upGradient.setBounds(left + 2, top + 2, (left + w) - 2, (top + h) - 2);
        upGradient.setDither(true);
        label = "";
        hitRegion = new Region();
        // The region is the path clipped to its bounding box, built once here from the outline
        // roundRect added; later changes to the path don't alter it.
        hitRegion.setPath(this, new Region(left, top, left + w, top + h));
    }

    private void roundRect(int left, int top, int w, int h)
    {
        // Corners use a 20 px radius on both axes.
        addRoundRect(new RectF(left, top, left + w, top + h), 20F, 20F, Direction.CW);
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public void setLabel(String s)
    {
        label = s;
        // A label of two or more characters moves textOffset from 4 to -4.
        if(s.length() > 1)
        {
            textOffset = -4;
        }
    }

    public void setHighlighted(boolean highlighted)
    {
        if(highlighted)
        {
            activeGradient = upGradient;
        } else
        {
            activeGradient = downGradient;
        }
    }

    public boolean isHighlighted()
    {
        // Compares by reference against upGradient, the gradient that setHighlighted(true)
        // selects.
        return activeGradient == upGradient;
    }

    public boolean hitTest(int x, int y)
    {
        return hitRegion.contains(x, y);
    }
}
