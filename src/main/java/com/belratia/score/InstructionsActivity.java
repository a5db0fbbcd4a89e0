/*
 * Shows the app's bundled help page in a WebView. onCreate inflates the layout and sets up the
 * view before loading the page, so the first load already uses those settings.
 */
package com.belratia.score;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class InstructionsActivity extends Activity 
{
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
		WebView web;

        super.onCreate(savedInstanceState);
		// The layout must contain webView1; without it findViewById returns null and the
		// getSettings call below throws.
		setContentView(LayoutRes.webview);

		// WebView Process
		web=(WebView)findViewById(ViewIds.webView1);
		WebSettings settings = web.getSettings();
		// Passwords and form data are not stored, zoom is off, and JavaScript is on for the page
		// loaded below.
		settings.setSavePassword(false);
		settings.setSaveFormData(false);
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(false);

		// The page is read from the app's bundled assets.
		web.loadUrl("file:///android_asset/UI/help.html");
		
	  
}
//end oncreate
}//end class
