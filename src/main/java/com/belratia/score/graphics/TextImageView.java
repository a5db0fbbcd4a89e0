/*
 * An ImageView that paints a stored string in white 10 px text at the fixed point (25, 70), on top
 * of its image.
 */
package com.belratia.score.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

public class TextImageView extends ImageView
{

    Paint paint;
    private String text;

    public TextImageView(Context context)
    {
        super(context);
        paint = new Paint(Paint.LINEAR_TEXT_FLAG);
        text = "";
        initPaint();
    }

    protected void initPaint()
    {
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setTextSize(10F);
    }

    public String getText()
    {
        return text;
    }

    protected void onDraw(Canvas canvas)
    {
        // The image is drawn first, so the text lands over it.
        super.onDraw(canvas);
        canvas.drawText(text, 25F, 70F, paint);
    }

    public void setText(String text)
    {
        // Only stores the string; it appears the next time onDraw runs.
        this.text = text;
    }
}
