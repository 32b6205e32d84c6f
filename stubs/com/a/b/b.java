// Stand-in for the obfuscated Volley name of Cache: looks entries up in the queue's cache.
package com.a.b;

import com.android.volley.Cache;

public class b {
    private final Cache cache;

    public b(Cache cache) {
        this.cache = cache;
    }

    public c a(String key) {
        Cache.Entry entry = cache.get(key);
        return entry == null ? null : new c(entry.data);
    }
}
