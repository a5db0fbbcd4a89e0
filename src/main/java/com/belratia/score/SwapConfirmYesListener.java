/*
 * Yes button of the swap confirmation. It has the shared store replace the replaced player's
 * references in the match with the chosen player's id and name. It then returns RESULT_OK and
 * closes the swap screen.
 */
package com.belratia.score;

import android.app.Activity;
import android.content.DialogInterface;

class SwapConfirmYesListener implements DialogInterface.OnClickListener {

	final SelectSwapConfirmPromptListener promptListener;

	SwapConfirmYesListener(SelectSwapConfirmPromptListener promptListener) {
		this.promptListener = promptListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// Reads the swap screen's state through the prompt listener that created this listener.
		DataManager.getStore().replacePlayerReferences(
				promptListener.selectSwapPlayerActivity.matchId, 
				promptListener.selectSwapPlayerActivity.replacedPlayer.getPlayerId(),
				promptListener.selectSwapPlayerActivity.player.getId(),
				promptListener.selectSwapPlayerActivity.player.getName());

		promptListener.selectSwapPlayerActivity.setResult(Activity.RESULT_OK);
		promptListener.selectSwapPlayerActivity.finish();
	} // onClick
} // SwapConfirmYesListener
