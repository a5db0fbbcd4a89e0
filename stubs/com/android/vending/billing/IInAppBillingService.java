// Stand-in for the in-app billing service interface: no billing service exists here, so nothing is paid.
package com.android.vending.billing;

import android.os.IBinder;

public interface IInAppBillingService {

    /**
     * The AIDL-generated Stub extends Binder and wraps any non-null binder in a proxy; this plain
     * class never does.
     */
    class Stub {

        /** No service to talk to: always null. */
        public static IInAppBillingService asInterface(IBinder binder) { return null; }
    }
}
