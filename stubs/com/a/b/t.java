// Stand-in for the obfuscated Volley name of RequestQueue.
package com.a.b;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class t extends RequestQueue {
    public final b d;

    public t(Cache cache, Network network) {
        super(cache, network);
        d = new b(cache);
    }

    public <T> Request<T> a(Request<T> request) {
        return add(request);
    }
}
