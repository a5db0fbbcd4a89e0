/*
 * Closes the dialog it was given whenever the view it is attached to is clicked, without reading
 * that view or entering any score.
 */
package com.belratia.score.graphics;

import android.app.Dialog;
import android.view.View;

class DismissListener implements View.OnClickListener
{
    private final Dialog dialog;
    final ScoreEntryClickListener entryListener;

    DismissListener(ScoreEntryClickListener entryListener, Dialog dialog)
    {
        this.entryListener = entryListener;
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
