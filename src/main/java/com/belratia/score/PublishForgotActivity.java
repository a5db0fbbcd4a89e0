/*
 * Sends a password reset request for the typed user name on a background thread and reports back
 * through a Handler. startReset clears result, shows a progress dialog and starts run on a new
 * Thread, with this activity as its Runnable. run calls ServerClient.resetPassword and then posts
 * message 0 to ResetResponseHandler.
 */
package com.belratia.score;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.belratia.score.net.ServerClient;

import org.json.JSONObject;

public class PublishForgotActivity extends Activity implements Runnable{
    Button resetButton;
    EditText usernameField;
    Bundle extras;
    
    ServerClient client;
    
    /**
     * Null until a request finishes; it stays null when the call throws, since the exception is
     * only printed.
     */
    JSONObject result;
    
    ProgressDialog progressDialog = null;

    /**
     * Created while the activity is constructed on the UI thread, so its messages are handled
     * there.
     */
    private Handler handler = new ResetResponseHandler(this);
    
    final void startReset(){
    	result = null;
    	progressDialog = ProgressDialog.show(this, " ", " Password reset request in progress...", true);
		new Thread(this).start();
    }    
    
    final void showAlert(String title, String message){
    	new AlertDialog.Builder(this)
		.setTitle(title)
		.setMessage(message)
		.setNeutralButton("Close", new ResetDialogNoOpListener(this))
		.show();
    }    
    
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        
        extras = getIntent().getExtras();
        
        setContentView(LayoutRes.forgot);
                
        resetButton = findViewById(ViewIds.reset_button);
        usernameField = findViewById(ViewIds.txt_username);
                
        resetButton.setOnClickListener
        ( new ResetSubmitListener(this) ); 
        
    }

	@Override
	public void run() {
         String username = usernameField.getText().toString();
         try{
        	 if(client == null){
        		 client = new ServerClient();
        	 }
        	 result = client.resetPassword(username);
         }catch (Exception e) {
			e.printStackTrace();
		}
         
         // Sent after success and after a caught exception alike, so the handler runs in both
         // cases and sees a null result on failure.
         handler.sendEmptyMessage(0);	
	}
}
