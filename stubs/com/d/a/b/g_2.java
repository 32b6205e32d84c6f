// Stand-in for the obfuscated Universal Image Loader name: the ImageLoaderConfiguration built from i.
package com.d.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public final class g_2 {
    final ImageLoaderConfiguration a;

    public g_2(i b, byte unused) {
        // The caller has already folded k, l, m, p and i into n and o (so no
        // denyCacheImageMultipleSizesInMemory here: it would wrap n twice).
        // Sizes go before executors, else the real builder logs an overlap warning.
        ImageLoaderConfiguration.Builder r = new ImageLoaderConfiguration.Builder(b.b)
                .threadPoolSize(b.g).threadPriority(b.h_2).tasksProcessingOrder(QueueProcessingType.values()[b.j])
                .taskExecutor(b.c).taskExecutorForCachedImages(b.d)
                .memoryCache(b.n).diskCache(b.o).imageDownloader(b.q).imageDecoder(b.r)
                .defaultDisplayImageOptions(b.s);
        if (b.t) {
            r.writeDebugLogs();
        }
        a = r.build();
    }
}
