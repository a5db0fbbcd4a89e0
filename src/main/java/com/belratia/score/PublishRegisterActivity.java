/*
 * Registers a new user with the server on a worker thread. startRegistration clears the previous
 * result, shows a progress dialog and starts a thread with this activity as its Runnable. run
 * reads the username and password fields, stores the JSON reply from the client's register call in
 * result, and then always sends an empty message to the handler. If the call throws, the exception
 * is printed and result stays null.
 */
package com.belratia.score;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import com.belratia.score.net.ServerClient;

import org.json.JSONObject;

public class PublishRegisterActivity  extends Activity implements Runnable{

    EditText usernameField;
    EditText passwordField;
    EditText confirmPasswordField;
    TextView registerButton;

    JSONObject result;

    Bundle intentExtras;
    ServerClient apiClient;


    ProgressDialog progressDialog = null;

    final void startRegistration(){

        // Cleared first so that a failed call leaves null here rather than the reply from an
        // earlier attempt.
        result = null;

        // Ok start displaying a progress
        progressDialog = ProgressDialog.show(this, " ", " Registration in progress...", true);
        new Thread(this).start();

    }
    final void showDialog(String title, String message){
        new AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setNeutralButton("Close", new RegisterDialogListener(this))
        .show(); 
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        intentExtras = getIntent().getExtras();

        setContentView(LayoutRes.register);

        registerButton = findViewById(ViewIds.login_button);                
        usernameField = findViewById(ViewIds.txt_username);
        passwordField = findViewById(ViewIds.txt_password);
        confirmPasswordField = findViewById(ViewIds.txt_password1);        

        registerButton.setOnClickListener(new RegisterSubmitListener(this));

    }
    /**
     * Receives the empty message that run sends at the end of every attempt.
     */
    private Handler handler = new RegistrationHandler(this);

    @Override
    public void run() {

        String username = usernameField.getText().toString();
        String password = passwordField.getText().toString();

        try{

            result = this.apiClient.register(username, password);

        } catch (Exception e) {

            e.printStackTrace();        
        }

        // Sent after success and after failure alike, so the handler must look at result, which is
        // null on failure, to tell the two apart.
        handler.sendEmptyMessage(0);
    }

}
