/*
 * Draws a match summary card: a rounded frame, then the first team, "Vs", the second team, the
 * venue and two detail lines. setMatchDetails only stores the strings and splits them. onDraw does
 * all measuring and sets the text size before each line on one shared Paint. Every baseline is a
 * multiple of the ascent captured in init at size 35, so that single value fixes the whole
 * vertical layout.
 */
package com.belratia.score.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.View;

public class MatchDetailsView extends View {

    int paddingX = 10;
    int paddingY = 10;
    int width = 300;
    int height = 50;

    /**
     * Radii are x,y pairs for top-left, top-right, bottom-right and bottom-left, so the top
     * corners are round and the bottom ones square.
     */
    float[] cornerRadii = {12, 12, 12, 12, 0, 0, 0, 0};
    /**
     * A 6-pixel inset with inner radii makes the shape a rounded frame, not a filled block.
     */
    RectF insets = new RectF(6,6,6,6);

    /**
     * Rounds only the top-left and bottom-right corners.
     */
    float[] altCornerRadii = {12, 12, 0, 0, 12, 12, 0, 0};

    private Paint textPaint;
    String[] teamNames;
    /**
     * Stays null until text containing " Vs " is set; after that it is never cleared, only
     * replaced.
     */
    String[] opponentAndVenue;
    float ascent;
    private String matchText = "";
    private ShapeDrawable background;
    private String detailLine1;
    private String detailLine2;

    /**
     * Every constructor runs init, so the paint and the background exist before the first draw.
     */
    public MatchDetailsView(Context context) {
        super(context);
        init();
    }

    public MatchDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        // The same radii array serves as both outer and inner radii, so the frame's inner edge
        // follows the outer corners.
        background = new ShapeDrawable(new RoundRectShape(cornerRadii, insets, cornerRadii));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(35f);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setColor(Color.WHITE);

        // ascent is negative and taken at size 35. Later lines use it as a fixed step even after
        // the text size changes.
        this.ascent = textPaint.ascent();
    }

    public void setMatchDetails(String matchText, String detailLine1, String detailLine2) {
        // The raw text is kept, but only the split pieces are drawn. For example, "Lions Vs Tigers
        // at Oval" yields teamNames ["Lions", "Tigers at Oval"] and opponentAndVenue ["Tigers",
        // "Oval"].
        this.matchText = matchText;
        // Expects text like "A Vs B at Venue": teamNames[0] is A, opponentAndVenue[0] is B, and
        // opponentAndVenue[1] is the venue. The separators are whole words, so names holding
        // their letters stay whole; the venue is everything after the first " at ".
        teamNames = this.matchText.split(" Vs ");
        // Without " Vs ", the detail lines and opponentAndVenue keep their previous values.
        if(teamNames.length >= 2) {
            opponentAndVenue = teamNames[1].split(" at ", 2);
            // The detail lines are stored only in this branch, so they are drawn only alongside an
            // opponent.
            this.detailLine1 = detailLine1;
            this.detailLine2 = detailLine2;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bounds are set on each draw, so the frame follows the current view size.
        background.setBounds(0, 0, getWidth(), getHeight());
        background.draw(canvas);

        // Until setMatchDetails runs, only the background is drawn.
        if(teamNames != null) {
            // If we have the playing at venue found then there must be an opponent team
            textPaint.setTextSize(opponentAndVenue == null ? 20 : 35);

            // A lone team name is drawn at size 20, and at 35 when an opponent was parsed.
            float widthTeam1 = textPaint.measureText(teamNames[0]);
            // Centred at x = getWidth()/2 - textWidth/2, where the view width is halved with
            // integer division.
            canvas.drawText(teamNames[0], getWidth()/2 - widthTeam1/2, ascent * -1, textPaint);

            if(opponentAndVenue != null) {
                // Each line sets its own size first, because the paint is shared and the previous
                // line's size would carry over.
                textPaint.setTextSize(28f);
                float vsWidth = textPaint.measureText("Vs");
                // With ascent -a, the baselines fall at a, a+30, 2a+30, 3a+40, 4a+40 and 5a+40.
                canvas.drawText("Vs", getWidth()/2 - vsWidth/2, (ascent * -1) + 30 , textPaint);

                textPaint.setTextSize(35);
                // Centred like the first team: in a 300 px wide view, a 120 px wide name starts at
                // 150 - 60 = 90.
                float widthTeam2 = textPaint.measureText(opponentAndVenue[0]);
                canvas.drawText(opponentAndVenue[0], getWidth()/2 - widthTeam2/2, (ascent * -2) + 30, textPaint);

                textPaint.setTextSize(20);
                // The venue and detail lines start at x=10 and are not centred.
                canvas.drawText("Played at: " + opponentAndVenue[1], 10, (ascent * -3) + 40, textPaint);

                textPaint.setTextSize(15);
                canvas.drawText(detailLine1, 10, (ascent * -4) + 40, textPaint);
                canvas.drawText(detailLine2, 10, (ascent * -5) + 40, textPaint);
            }

        }
    }
}
