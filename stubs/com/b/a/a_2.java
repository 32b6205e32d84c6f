// Stand-in for the crash-report kit's reporting kit (the kit is a service not rebuilt here): reports are logged.
package com.b.a;

import android.util.Log;

public class a_2 extends a.a.a.a.p {
    private static a_2 instance;
    public final b c = new b();

    public a_2() {
        instance = this;
    }

    public static a_2 d() {
        return instance;
    }

    public static void a(Throwable throwable) {
        Log.e("CrashReport", "reported", throwable);
    }
}
