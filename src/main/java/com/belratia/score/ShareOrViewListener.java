/*
 * Handles the choice made after an HTML export. The negative button shares the exported file by
 * email through a chooser, and the positive button opens it in an HTML viewer.
 */
package com.belratia.score;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.belratia.score.model.MatchInfo;

import java.io.File;

class ShareOrViewListener implements DialogInterface.OnClickListener {
	final HtmlExportClickListener exportClick;
	private final String path;

	ShareOrViewListener(HtmlExportClickListener exportClick, String path) {
		this.exportClick = exportClick;
		this.path = path;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the negative and positive buttons act; any other which value does nothing.
		switch (which) {
		case DialogInterface.BUTTON_NEGATIVE:
			File file = new File(path);
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
			// The message/rfc822 type limits the chooser to apps that handle email.
			emailIntent.setType("message/rfc822");
			// The subject and body use the team names of the match at the activity's selected
			// position, for example "Scoresheet:A_Vs_B".
			MatchInfo info = exportClick.activity.matches.get(exportClick.activity.selectedPosition);
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					"Scoresheet:" + info.getTeamOne() + "_Vs_" + info.getTeamTwo());
			emailIntent.putExtra(
					android.content.Intent.EXTRA_TEXT,
					"Hello, here is the score sheet of the match " + info.getTeamOne() + " Vs "
							+ info.getTeamTwo() + 
							".\n\n - sent by CricScorer Android App");
			// The flag keeps the launched screen out of the history stack once the user leaves it.
			emailIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			exportClick.activity.startActivity(Intent.createChooser(emailIntent, "Send scroresheet to"));

			break;
		case DialogInterface.BUTTON_POSITIVE:
			file = new File(path);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(file), "text/html");
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			exportClick.activity.startActivity(intent);

			break;
		}
	}

}
