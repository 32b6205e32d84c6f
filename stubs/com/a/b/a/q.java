// Stand-in for the obfuscated Volley name of Volley.newRequestQueue, built by hand
// (Volley.newRequestQueue itself fails verification under Robolectric).
package com.a.b.a;

import android.content.Context;

import com.a.b.t;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public final class q {
    public static t a(Context context) {
        t queue = new t(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }
}
