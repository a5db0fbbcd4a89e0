/*
 * Swap button handler that asks for confirmation before replacing a player. It builds a Yes/No
 * alert naming the replaced and the new player. Yes goes to SwapConfirmYesListener, which does the
 * replacement; No only dismisses.
 */
package com.belratia.score;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

class SelectSwapConfirmPromptListener implements View.OnClickListener {

	final SelectSwapPlayerActivity selectSwapPlayerActivity;
	private final Context context;
	
	SelectSwapConfirmPromptListener(SelectSwapPlayerActivity activity, Context context){
		this.selectSwapPlayerActivity = activity;
		this.context = context;
	}
	
	@Override
	public void onClick(View v) {
		final String prompt = "Are you sure you want to replace "
				+ selectSwapPlayerActivity.replacedPlayer.getName() + " with " + selectSwapPlayerActivity.player.getName()
				+ "? \n(Batting/Bowling statistics will be transferred to "
				+ selectSwapPlayerActivity.player.getName() + ".)";
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Not cancelable, so the back key does not close it and one of the two buttons must be
		// chosen.
		builder.setMessage(prompt).setCancelable(false)
				.setPositiveButton("Yes", new SwapConfirmYesListener(this))
				.setNegativeButton("No", new SwapConfirmNoListener(this));
		selectSwapPlayerActivity.dialog = builder.create();
		selectSwapPlayerActivity.dialog.setTitle("Confirm");
		selectSwapPlayerActivity.dialog.show();
	}
	
}
