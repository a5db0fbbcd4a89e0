package com.belratia.score.graphics;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Click handler that turns the typed text into a run count and passes it on to the number pad.
 */
class RunInputListener implements View.OnClickListener
{
    private final Dialog dialog;
    private final TextView input;
    final ScoreEntryClickListener outer;

    RunInputListener(ScoreEntryClickListener scoreentryclicklistener, TextView textview, Dialog dialog)
    {
        outer = scoreentryclicklistener;
        input = textview;
        this.dialog = dialog;
    }

    public void onClick(View par1View)
    {
        int i;
        try
        {
            i = Integer.parseInt(input.getText().toString());
        }
        catch(NumberFormatException numberformatexception)
        {
            Toast.makeText(outer.parent.context, "Invalid number for run..try again", Toast.LENGTH_LONG).show();
            return;
        }
        // Any parsable int, including negative numbers, is passed on unchecked; the dialog closes
        // only after the runs were entered.
        outer.parent.enterRuns(i);
        dialog.dismiss();
    }
}
