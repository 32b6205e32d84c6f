// Stand-in for the obfuscated Universal Image Loader name: hands on to DefaultConfigurationFactory.
package com.d.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.concurrent.Executor;

public final class a_2 {
    public static Executor a(int poolSize, int priority, int order) {
        return DefaultConfigurationFactory.createExecutor(poolSize, priority, QueueProcessingType.values()[order]);
    }

    public static DiskCache a(Context context, FileNameGenerator names, long size, int count) {
        return DefaultConfigurationFactory.createDiskCache(context, names, size, count);
    }
}
