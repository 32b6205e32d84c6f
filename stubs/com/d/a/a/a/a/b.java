// Stand-in for the obfuscated Universal Image Loader name of UnlimitedDiskCache.
package com.d.a.a.a.a;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

public class b extends UnlimitedDiskCache {
    public b(File dir) {
        super(dir);
    }
}
