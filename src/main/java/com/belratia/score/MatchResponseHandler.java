/*
 * Closes the progress dialog and acts on the publish reply held in activity.publishJson; the
 * Message itself is ignored. No reply shows an error box, "accepted" records the publication and
 * refreshes the selected match and status view, and "denied" shows the server's message with a
 * Close button that restarts the publish login.
 */
package com.belratia.score;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.belratia.score.model.MatchInfo;

/**
 * Reacts to the server reply to a publish request, read from activity.publishJson.
 */
class MatchResponseHandler extends Handler {
	final IncompleteMatchesActivity activity;
	
	MatchResponseHandler(
			IncompleteMatchesActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void handleMessage(Message msg) {
    	try{	    	
	    	String status = (activity.publishJson != null)?(String)activity.publishJson.get("status"):null;
	    	activity.progressDialog.dismiss();
	    	
		    if(activity.publishJson == null){
		    	AlertDialog.Builder messageBox = new AlertDialog.Builder(activity);
		    	messageBox.setTitle("Error");
		    	messageBox.setMessage("No response from server. Please try again.");
		    	messageBox.setNeutralButton("Close", new DismissDialogListener(this));
		    	messageBox.show();
		    } else {
		    	String message = (String)activity.publishJson.get("message");
		    	// A status other than "accepted" or "denied" leaves only the dismissed progress
		    	// dialog.
		    	if("accepted".equals(status)){
		    		// Store the publication id, then reload the match info from the data manager.
		    		MatchInfo mi = activity.matches.get(activity.selectedPosition);
		    		String pubId = (String)activity.publishJson.get("publicationrespid");
		    		
		    		DataManager.getStore().markMatchPublished(mi.getId(), pubId);
		    		MatchInfo info = DataManager.getStore().getMatch(mi.getId());
		    		
		    		// Copying the stored fields into the listed object keeps activity.matches in
		    		// step without replacing the entry.
		    		mi.setPublishState(info.getPublishState());
		    		mi.setPublishedDate(info.getPublishedDate());
		    		mi.setPublishId(info.getPublishId());
		    		
		    		// With no stored date, publishedDate becomes the literal text "null".
		    		activity.publishedDate = (mi.getPublishedDate()!=null)?mi.getPublishedDate().toString():"null";
		    		activity.publishId = mi.getPublishId();
		    		activity.updatePublishStatus();
		    		
		    	} else if("denied".equals(status)){
		    		AlertDialog.Builder messageBox = new AlertDialog.Builder(activity);
			        messageBox.setTitle("Error");
			        messageBox.setMessage(message);
			        messageBox.setNeutralButton("Close",new RetryDialogListener(this));
			        messageBox.show();
		    	}
		    }
    	} catch(Exception e){
    		// Any exception, such as a non-string value in the reply, is printed and otherwise
    		// swallowed.
    		e.printStackTrace();
    	}
    }
}
