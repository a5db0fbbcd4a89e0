/*
 * Reads a run count typed into a dialog's text field. When the text parses as an integer, it
 * passes the count to entryListener.parent.enterRuns and then closes the dialog.
 */
package com.belratia.score.graphics;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class RunInputListener implements View.OnClickListener
{
    private final Dialog dialog;
    private final TextView input;
    final ScoreEntryClickListener entryListener;

    RunInputListener(ScoreEntryClickListener entryListener, TextView input, Dialog dialog)
    {
        this.entryListener = entryListener;
        this.input = input;
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        int runs;
        try
        {
            runs = Integer.parseInt(input.getText().toString());
        }
        catch(NumberFormatException e)
        {
            Toast.makeText(entryListener.parent.context, "Invalid number for run..try again", Toast.LENGTH_LONG).show();
            return;
        }
        entryListener.parent.enterRuns(runs);
        dialog.dismiss();
    }
}
