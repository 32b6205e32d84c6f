// Stand-in for the analytics event builder (the service is not here).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class p {
    private final Map<String, String> hit = new HashMap<>();

    public p(String category, String action) {
        hit.put("category", category);
        hit.put("action", action);
    }

    public p a(String label) {
        hit.put("label", label);
        return this;
    }

    public Map<String, String> a() {
        return new HashMap<>(hit);
    }
}
