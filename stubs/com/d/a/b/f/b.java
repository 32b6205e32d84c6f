// Stand-in for the obfuscated Universal Image Loader progress listener (f_2 adapts it to ImageLoadingProgressListener).
package com.d.a.b.f;

public interface b {
    void a(int current, int total);
}
