/*
 * Handles the Open or Send choice offered after a scoresheet export, turning the exported file
 * path into an intent started from the activity that ExportClickListener holds.
 */
package com.belratia.score;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.belratia.score.model.MatchInfo;

import java.io.File;

class ExportChoiceListener implements DialogInterface.OnClickListener {
	final ExportClickListener exportClick;
	private final String filePath;
	
	ExportChoiceListener(ExportClickListener exportClick,
			String filePath) {
		this.exportClick = exportClick;
		this.filePath = filePath;
	}
	
	@Override
	public void onClick(DialogInterface dialog,
			int which) {
		// which is the pressed button: ExportClickListener labels positive Open and negative Send,
		// and any other value falls through and does nothing.
		switch (which){
		    case DialogInterface.BUTTON_POSITIVE:
		        //open
		        File file = new File(filePath);
		        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
		        // The file goes out as a file Uri typed as PDF so a viewer can open it, and
		        // NO_HISTORY keeps that viewer out of the back stack once left.
		        viewIntent.setDataAndType(Uri.fromFile(file), "application/pdf");
		        viewIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		        exportClick.activity.startActivity(viewIntent);
		        break;
		
		    case DialogInterface.BUTTON_NEGATIVE:
		        //send
		    	file = new File(filePath);
		        
		        Intent sendIntent = new Intent(Intent.ACTION_SEND);
		        sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		         
		        sendIntent.setType("message/rfc822");
		        MatchInfo match = exportClick.activity.matches.get(exportClick.activity.selectedPosition);
		        // Teams come from the match at the activity's current selectedPosition; with teams
		        // "A" and "B" the subject is "Scoresheet:A_Vs_B".
		        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Scoresheet:"+match.getTeamOne()+"_Vs_"+match.getTeamTwo());
		        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hello, here is the score sheet of the match "+match.getTeamOne()+" Vs "+match.getTeamTwo()+".\n\n - sent by CricScorer Android App");
		                     
		        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		        exportClick.activity.startActivity(Intent.createChooser(sendIntent, "Send scroresheet to"));
		        break;
		}
		
	}
}
