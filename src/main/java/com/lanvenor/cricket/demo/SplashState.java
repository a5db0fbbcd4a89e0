/*
 * Records whether the splash dialog was up across a configuration change, passed through
 * onRetainNonConfigurationInstance and read in onCreate.
 */
package com.lanvenor.cricket.demo;

class SplashState {
	final SetupActivity1 activity;
	public boolean splashShowing;

	SplashState(SetupActivity1 setupActivity1) {
		this.activity = setupActivity1;
		splashShowing = false;
	}
}
