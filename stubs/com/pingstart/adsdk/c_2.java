// Stand-in for a native-ad network's loader (no ad network here): keeps nothing, calls nothing.
package com.pingstart.adsdk;

import android.content.Context;

public class c_2 {
    public c_2(Context context) {
    }

    public void a(a_2 listener) {
    }

    public void a(b_2 listener) {
    }
}
