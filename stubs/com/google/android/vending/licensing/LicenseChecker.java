// Stand-in for the licence checker (the licence server is not here): it always refuses.
package com.google.android.vending.licensing;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class LicenseChecker {
    private final Context context;

    public LicenseChecker(Context context) {
        this.context = context;
    }

    /** Refuses at once: RETRY when offline, NOT_LICENSED otherwise. */
    public void checkAccess(LicenseCheckerCallback callback) {
        // Answers at once on the caller's thread; the library answers later, from the server.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        callback.dontAllow(network == null || !network.isConnected() ? Policy.RETRY : Policy.NOT_LICENSED);
    }
}
