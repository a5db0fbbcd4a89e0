/*
 * When clicked, exports the selected match to an HTML file and closes the dialog it was given. It
 * then offers Open or Send for that file, with both buttons sharing one ShareOrViewListener that
 * holds the path.
 */
package com.belratia.score;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

class HtmlExportClickListener implements View.OnClickListener {
	final IncompleteMatchesActivity activity;
	private final Dialog dialog;
	private final Context context;
	
	HtmlExportClickListener(
			IncompleteMatchesActivity activity,
			Dialog dialog, Context context) {
		this.activity = activity;
		this.dialog = dialog;
		this.context = context;
	}
	
	@Override
	public void onClick(View v) {
	    // Same flow as ExportClickListener, but through renderScorecard with true.
	    String filePath = activity.renderScorecard(activity.matches.get(activity.selectedPosition),true);
	    dialog.dismiss();
	    // A null path means no file was produced, so no follow-up choice is offered.
	    if(filePath != null){
	    	DialogInterface.OnClickListener dialogClickListener = new ShareOrViewListener(this, filePath);
	
	    	AlertDialog.Builder builder = new AlertDialog.Builder(context);
	    	builder.setMessage("Scoresheet exported. What do you want to do?")
	    	.setPositiveButton("Open", dialogClickListener)
		    .setNegativeButton("Send", dialogClickListener).show();
	    }
	
	}
}
