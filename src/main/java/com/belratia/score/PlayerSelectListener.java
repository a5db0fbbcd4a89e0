/*
 * Handles a tap on a player picture in EditPlayerListActivity. The tapped picture gets the ticked
 * image, its player is marked true in selectionState and becomes selectedPlayer, and the save
 * button is enabled. The other pictures are then walked, and any other player already marked
 * selected gets the plain picture back.
 */
package com.belratia.score;

import android.view.View;
import android.widget.ImageView;

import com.belratia.score.model.MatchPlayer;

import java.util.Iterator;

class PlayerSelectListener implements View.OnClickListener
{
	final EditPlayerListActivity activity;

    PlayerSelectListener(EditPlayerListActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
    	MatchPlayer player = (MatchPlayer)activity.imageToPlayer.get(view);
        ImageView image = (ImageView)view;
        image.setImageResource(DrawableRes.darkpictureticked);
        activity.selectionState.put(player, Boolean.valueOf(true));
        Iterator iterator = activity.imageToPlayer.keySet().iterator();
        activity.selectedPlayer = player;
        // The button stays disabled only when the tapped view has no player in imageToPlayer.
        activity.saveButton.setEnabled(activity.selectedPlayer != null);
        // Untick the pictures of the other selected players
        while(iterator.hasNext())
        {
            ImageView image2 = (ImageView)iterator.next();
            MatchPlayer player2 = (MatchPlayer)activity.imageToPlayer.get(image2);
            // The other players' selectionState entries stay true; only their images change. The
            // cast unboxes, so a player with no selectionState entry would throw here.
            if(player2 != player && ((Boolean)activity.selectionState.get(player2)).booleanValue())
                image2.setImageResource(DrawableRes.darkpicture);
        }
    }
}
