package com.belratia.score.graphics;

import android.os.Handler;
import android.os.Message;

/**
 * Each message redraws the label and highlights its match actions whenever edit mode is off.
 */
class BlinkHandler extends Handler
{
    final ScoringFieldView owner;

    BlinkHandler(ScoringFieldView fieldView)
    {
        super();
        owner = fieldView;
    }

    public void handleMessage(Message message)
    {
        owner.invalidate();
        owner.matchActions.setScoringEnabled(!owner.editMode);
        // The handler does not post again; whoever drives the blinking must keep sending messages.
        super.handleMessage(message);
    }
}
