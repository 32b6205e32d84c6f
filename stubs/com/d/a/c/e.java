// Stand-in for the obfuscated Universal Image Loader name of its logger L.
package com.d.a.c;

import com.nostra13.universalimageloader.utils.L;

public final class e {
    public static void c(String message) {
        L.w(message);
    }
}
