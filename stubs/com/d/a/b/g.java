// Stand-in for the private constructor of Universal Image Loader's ImageLoaderConfiguration: the real
// configuration, built from the fields of i.
package com.d.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class g {
    public final ImageLoaderConfiguration configuration;

    /**
     * The customExecutor flags of i are not passed on; the real builder sets them itself from
     * whether an executor was given.
     */
    public g(i builder) {
        // The caller has already folded memoryCacheSize, diskCacheSize, diskCacheFileCount,
        // diskCacheFileNameGenerator and denyCacheImageMultipleSizesInMemory into memoryCache and
        // diskCache (so no denyCacheImageMultipleSizesInMemory() here: it would wrap memoryCache twice).
        // Sizes go before executors, else the real builder logs an overlap warning.
        ImageLoaderConfiguration.Builder real = new ImageLoaderConfiguration.Builder(builder.context)
                .threadPoolSize(builder.threadPoolSize).threadPriority(builder.threadPriority)
                .tasksProcessingOrder(builder.tasksProcessingType)
                .taskExecutor(builder.taskExecutor).taskExecutorForCachedImages(builder.taskExecutorForCachedImages)
                .memoryCache(builder.memoryCache).diskCache(builder.diskCache).imageDownloader(builder.downloader)
                .imageDecoder(builder.decoder).defaultDisplayImageOptions(builder.defaultDisplayImageOptions);
        if (builder.writeLogs) {
            real.writeDebugLogs();
        }
        configuration = real.build();
    }
}
