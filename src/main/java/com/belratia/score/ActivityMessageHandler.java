/*
 * Handler that copies the "message" string from each incoming Message's data Bundle into the
 * activity's progress dialog, so posted messages change its displayed text.
 */
package com.belratia.score;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class ActivityMessageHandler extends Handler {
	final IncompleteMatchesActivity activity;
	
	ActivityMessageHandler(
			IncompleteMatchesActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void handleMessage(Message msg) {
		Bundle data = msg.getData();
    	String message = data.getString("message");
    	activity.progressDialog.setMessage(message);
    }
}
