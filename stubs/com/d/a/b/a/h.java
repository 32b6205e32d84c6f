// Stand-in for the obfuscated Universal Image Loader name of QueueProcessingType: a is the index of FIFO.
package com.d.a.b.a;

public final class h {
    public static final int a = 0;
}
