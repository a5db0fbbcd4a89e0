/*
 * Click handler for an export button inside a dialog: it exports the selected match's scoresheet,
 * closes that dialog and, when a path comes back, asks whether to open or send the file.
 */
package com.belratia.score;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

class ExportClickListener implements View.OnClickListener {
	final IncompleteMatchesActivity activity;
	private final Dialog dialog;
	private final Context context;
	
	ExportClickListener(
			IncompleteMatchesActivity activity,
			Dialog dialog, Context context) {
		this.activity = activity;
		this.dialog = dialog;
		this.context = context;
	}
	
	@Override
	public void onClick(View v) {
	    String filePath = activity.exportScoresheet(activity.matches.get(activity.selectedPosition));
	    dialog.dismiss();
	    // A null path skips the follow-up prompt; both buttons share one ExportChoiceListener,
	    // which tells them apart by button code.
	    if(filePath != null){
	    	DialogInterface.OnClickListener dialogClickListener = new ExportChoiceListener(this, filePath);
	
	    	AlertDialog.Builder builder = new AlertDialog.Builder(context);
	    	builder.setMessage("Scoresheet exported. What do you want to do?")
	    	.setPositiveButton("Open", dialogClickListener)
		    .setNegativeButton("Send", dialogClickListener).show();
	    }
	
	}
}
