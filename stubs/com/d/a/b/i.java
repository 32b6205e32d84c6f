// Stand-in for Universal Image Loader's ImageLoaderConfiguration.Builder, whose fields the app sets
// directly (the real builder keeps them private); g reads them.
package com.d.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.concurrent.Executor;

public class i {
    public Context context;
    public Executor taskExecutor, taskExecutorForCachedImages;
    public boolean customExecutor, customExecutorForCachedImages;
    /**
     * These start at 0, 0 and null, not the real builder's 3 threads, NORM_PRIORITY - 2 and FIFO
     * order.
     */
    public int threadPoolSize, threadPriority;
    public boolean denyCacheImageMultipleSizesInMemory;
    public QueueProcessingType tasksProcessingType;
    public int memoryCacheSize, diskCacheSize, diskCacheFileCount;
    public MemoryCache memoryCache;
    public DiskCache diskCache;
    public FileNameGenerator diskCacheFileNameGenerator;
    public ImageDownloader downloader;
    public ImageDecoder decoder;
    public DisplayImageOptions defaultDisplayImageOptions;
    public boolean writeLogs;

    public i(Context context) {
        this.context = context;
    }
}
