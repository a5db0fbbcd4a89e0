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
		// Positive opens the file, negative sends it; any other button does nothing.
		switch (which){
		    case DialogInterface.BUTTON_POSITIVE:
		        //open
		        File fp = new File(filePath);
		        Intent iv = new Intent(Intent.ACTION_VIEW);
		        // The file is offered to viewers as a PDF, whatever its name.
		        iv.setDataAndType(Uri.fromFile(fp), "application/pdf");
		        iv.setFlags(0x40000000);
		        exportClick.activity.startActivity(iv);
		        break;
		
		    case DialogInterface.BUTTON_NEGATIVE:
		        //send
		    	fp = new File(filePath);
		        
		        Intent itt = new Intent(Intent.ACTION_SEND);
		        itt.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fp));
		         
		        // The message/rfc822 type narrows the chooser to email-style apps.
		        itt.setType("message/rfc822");
		        // The subject and body name the match selected at click time.
		        MatchInfo mi = (MatchInfo) exportClick.activity.matches.get(exportClick.activity.selectedPosition);
		        itt.putExtra(Intent.EXTRA_SUBJECT, "Scoresheet:"+mi.getTeamOne()+"_Vs_"+mi.getTeamTwo());
		        itt.putExtra(Intent.EXTRA_TEXT, "Hello, here is the score sheet of the match "+mi.getTeamOne()+" Vs "+mi.getTeamTwo()+".\n\n - sent by CricScorer Android App");
		                     
		        itt.setFlags(0x40000000);
		        exportClick.activity.startActivity(Intent.createChooser(itt, "Send scroresheet to"));
		        break;
		}
		
	}
}
