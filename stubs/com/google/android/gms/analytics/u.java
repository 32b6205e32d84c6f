// Stand-in for the analytics tracker (the service is not here): each hit is logged.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class u {
    public void a(Map<String, String> hit) {
        Log.i("Analytics", "event category=" + hit.get("category") + " action=" + hit.get("action")
                + " label=" + hit.get("label"));
    }
}
