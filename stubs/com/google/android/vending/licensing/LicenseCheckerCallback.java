// Stand-in for the licence library's callback (the licence server is not here).
package com.google.android.vending.licensing;

/**
 * The licence library's callback also has applicationError(int), which is missing here.
 */
public interface LicenseCheckerCallback {
    void allow(int reason);

    void dontAllow(int reason);
}
