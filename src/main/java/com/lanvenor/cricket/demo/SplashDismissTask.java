/*
 * Posted by showSplashScreen with a three-second delay; when it runs, it asks the activity to
 * dismiss its splash dialog.
 */
package com.lanvenor.cricket.demo;

class SplashDismissTask implements Runnable {
	final SetupActivity1 activity;

	SplashDismissTask(SetupActivity1 setupActivity1) {
		this.activity = setupActivity1;
	}

	@Override
	public void run() {
		activity.dismissSplashScreen();
	}
}
