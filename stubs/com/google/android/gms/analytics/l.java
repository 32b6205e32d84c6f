// Stand-in for the analytics service's entry point (the service is not here): gives a tracker that logs.
package com.google.android.gms.analytics;

import android.content.Context;

public class l {
    public static l a(Context context) {
        return new l();
    }

    public u b() {
        return new u();
    }
}
