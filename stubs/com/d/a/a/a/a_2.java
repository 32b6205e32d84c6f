// Stand-in for the obfuscated Universal Image Loader disk-cache name: hands on to DiskCache.
package com.d.a.a.a;

import com.nostra13.universalimageloader.cache.disc.DiskCache;

import java.io.File;

public final class a_2 {
    private final DiskCache cache;

    public a_2(DiskCache cache) {
        this.cache = cache;
    }

    public File a(String uri) {
        return cache.get(uri);
    }
}
