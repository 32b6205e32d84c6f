// Stand-in for the crash-report kit's core (the kit is a service not rebuilt here): reports are logged.
package com.b.a;

import android.util.Log;

public class b {
    public void a(Throwable throwable) {
        Log.e("CrashReport", "logged", throwable);
    }
}
