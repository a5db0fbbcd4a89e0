/*
 * Handler that turns every message into a repaint of one ScoringFieldView and a sync of the
 * scoring buttons with its edit mode.
 */
package com.belratia.score.graphics;

import android.os.Handler;
import android.os.Message;

/**
 * Each message redraws the field view and enables the scoring buttons, or disables them while
 * edit mode is on.
 */
class RedrawHandler extends Handler
{
    final ScoringFieldView owner;

    RedrawHandler(ScoringFieldView fieldView)
    {
        // The no-argument constructor binds to the constructing thread's looper, so messages run
        // on the view's thread.
        super();
        owner = fieldView;
    }

    public void handleMessage(Message message)
    {
        owner.invalidate();
        owner.matchActions.setScoringEnabled(!owner.editMode);
        // The handler does not post again; whoever drives the redraws must keep sending messages.
        super.handleMessage(message);
    }
}
