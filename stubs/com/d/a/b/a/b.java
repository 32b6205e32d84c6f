// Stand-in for the obfuscated Universal Image Loader name of FailReason: keeps its type.
package com.d.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b {
    public final FailReason.FailType a;

    public b(FailReason reason) {
        a = reason.getType();
    }
}
