/*
 * Logs a user in through ServerClient with an email and password, and links to the register and
 * forgot-password screens. attemptLogin checks the input on the UI thread. It then clears
 * loginResult, shows a progress dialog and runs this activity's run method on a new thread. run
 * calls ServerClient.login and posts message 0 to PublishLoginHandler. The client is created on
 * first use and kept for later attempts.
 */
package com.belratia.score;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belratia.score.net.ServerClient;

import org.json.JSONObject;

public class PublishLoginActivity extends Activity implements Runnable{
    Button loginButton;
    TextView registerLink;
    EditText usernameField, passwordField;
    /**
     * Each is created on first use and reused; request codes 9 and 18 identify their results.
     */
    Intent registerIntent, forgotIntent;
    Bundle extras;
    
    JSONObject loginResult;
    
    ProgressDialog progressDialog;
    
    ServerClient client;

    private Handler handler = new PublishLoginHandler(this);
	
    
    final void openRegister(){
    	if(registerIntent == null){
    		registerIntent = new Intent(this, PublishRegisterActivity.class);
    	}
    	startActivityForResult(registerIntent, 9);    
    }
    
    private void showAlert(String title, String message){
    	new AlertDialog.Builder(this)
		.setTitle(title)
		.setMessage(message)
		.setNeutralButton("Close", new LoginDialogListener(this))
		.show();
    }

    private void openForgot(){
    	if(forgotIntent == null){
    		forgotIntent = new Intent(this, PublishForgotActivity.class); 
    	}
    	
    	startActivityForResult(forgotIntent, 18);
    }
    
    final void attemptLogin(){
         String username = usernameField.getText().toString();
         String password = passwordField.getText().toString();
         
         // Checks run in order, and only the first failure is shown: an empty email with an empty
         // password reports only the email. An email passes if, after trimming, it contains an @.
         if(username.trim().length() == 0){
        	 showAlert("Error", "Email id cannot be empty.");
        	 
         }else if(username.trim().contains("@")==false){
        	 showAlert("Error", "Invalid email id."); 
         }else if(password.trim().length() == 0){
        	 showAlert("Error", "Password cannot be empty");         	 
         }
         else{
        	 // Cleared so that a failed attempt does not leave the previous result in place.
        	 loginResult = null;
        	 progressDialog = ProgressDialog.show(this, null, " Validating login...", true);
        	 new Thread(this).start();
         }
    }    
    
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        
        extras = getIntent().getExtras();
        
        setContentView(LayoutRes.login);
        loginButton = findViewById(ViewIds.login_button);
        registerLink = findViewById(ViewIds.registerLink);
        usernameField = findViewById(ViewIds.txt_username);
        passwordField = findViewById(ViewIds.txt_password);
        
        loginButton.setOnClickListener
        ( new LoginSubmitListener(this) ); 
        
        registerLink.setOnClickListener
        ( new RegisterLinkListener(this) ); 
        
    }
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(MenuRes.loginoptions, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		if(item.getItemId() == ViewIds.register){
			openRegister();
		}
		else if(item.getItemId() == ViewIds.forgot){
			openForgot();
		}
		
		return true;
	}

	@Override
	public void run() {
         // The fields are read again on the worker thread rather than passed from attemptLogin.
         String username = usernameField.getText().toString();
         String password = passwordField.getText().toString();
         
         try{
        	 
        	 if(client == null){
        		 client = new ServerClient();
        	 }
        	
        	 loginResult = client.login(username, password);
        	 
         }catch (Exception e) {
			e.printStackTrace();
		}
         
         // Sent whether login returned or threw; loginResult stays null after a caught exception.
         handler.sendEmptyMessage(0);	
	} 
}
