/*
 * Receives the result of the billing-service bind made in SetupActivity1.onCreate and keeps the
 * activity's billingService field in step with it: set on connect, null after disconnect.
 */
package com.lanvenor.cricket.demo;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

class BillingServiceConnection implements ServiceConnection {
	final SetupActivity1 activity;

	BillingServiceConnection(SetupActivity1 setupActivity1) {
		this.activity = setupActivity1;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// asInterface wraps the raw binder so the activity can call the billing interface through
		// it.
		activity.billingService = IInAppBillingService.Stub.asInterface(service);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		activity.billingService = null;
	}
}
