// Stand-in for the licence library's policy reasons (the licence server is not here).
package com.google.android.vending.licensing;

public final class Policy {
    /**
     * These values differ from the licence library's constants.
     */
    public static final int NOT_LICENSED = 1;
    public static final int RETRY = 2;
}
