/*
 * No button of the swap confirmation dialog: it closes the dialog only, leaving the swap screen
 * open for another choice.
 */
package com.belratia.score;

import android.content.DialogInterface;

class SwapConfirmNoListener implements DialogInterface.OnClickListener {

	final SelectSwapConfirmPromptListener promptListener;

	SwapConfirmNoListener(SelectSwapConfirmPromptListener promptListener) {
		this.promptListener = promptListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
