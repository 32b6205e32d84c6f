/*
 * Sets up process-wide services when the application starts: a kit configuration, a Volley request
 * queue, the manifest URL, font overrides, the analytics holder, a command to ArtSource, and the
 * image loader with its disk cache in cacheDirectory. Static helpers then measure and delete the
 * wallpaper and cache folders. They build those paths under the external storage root from the
 * same three string resources each time.
 */
package free.car.wallpapers.hd;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.d.a.b.e;
import com.d.a.b.g;
import com.d.a.b.i;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import free.car.wallpapers.hd.muzei.ArtSource;
import free.car.wallpapers.hd.util.FontLoader;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ThemeApp extends android.support.a.c {
    /**
     * Assigned in onCreate. getWallpaperCacheSize, clearWallpapers and getTotalCacheSize read it,
     * so they must not run before onCreate.
     */
    private static Context appContext;
    private static ThemeApp instance;
    /**
     * Read from the xxhdpi manifest URL string resource in onCreate. Being public and static, any
     * class can read it after start.
     */
    public static String manifestUrl;
    /**
     * Taken from ImageLoader.getInstance when the class loads. onCreate checks isInited on it
     * before configuring.
     */
    protected static ImageLoader imageLoader = ImageLoader.getInstance();
    private final String logTag = "ThemeApp";
    /**
     * Holds the external cache folder when usable, and the internal cache dir otherwise. The image
     * loader's disk cache is rooted here.
     */
    private File cacheDirectory;
    /**
     * Created once in onCreate with Volley.newRequestQueue on this application.
     */
    public RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // Build the kit configuration and start it
        a.a.a.a.i kitBuilder = new a.a.a.a.i(this);
        // kits holds a single com.b.a.a_2 object. That class is also handed the exceptions caught
        // in clearWallpapers and clearCache.
        a.a.a.a.p[] kits = {new com.b.a.a_2()};
        // A builder that already has kits refuses a second list with IllegalStateException.
        if (kitBuilder.b != null) {
            throw new IllegalStateException("Kits already set.");
        }
        kitBuilder.b = kits;
        // f is set to false before the defaults below, so when e is still null the e((byte) 0)
        // constructor is the one chosen.
        kitBuilder.f = false;
        // Each of c, d, e, h and i gets a default only while still null, so any value the builder
        // already held is kept.
        if (kitBuilder.c == null) {
            kitBuilder.c = a.a.a.a.a.c.w.a();
        }
        if (kitBuilder.d == null) {
            // d gets a Handler on the main looper, so anything posted to it runs on the UI thread.
            kitBuilder.d = new Handler(Looper.getMainLooper());
        }
        if (kitBuilder.e == null) {
            if (kitBuilder.f) {
                kitBuilder.e = new a.a.a.a.e();
            } else {
                kitBuilder.e = new a.a.a.a.e((byte) 0);
            }
        }
        if (kitBuilder.h == null) {
            // h defaults to this app's package name, read through the builder's a field.
            kitBuilder.h = kitBuilder.a.getPackageName();
        }
        if (kitBuilder.i == null) {
            kitBuilder.i = a.a.a.a.l.d;
        }
        Map kitMap;
        // b was given the non-null kits array just above, so the else branch runs and kitMap is
        // built from that one-element list.
        if (kitBuilder.b == null) {
            kitMap = new HashMap<>();
        } else {
            kitMap = a.a.a.a.f.a(Arrays.asList(kitBuilder.b));
        }
        // idManager takes a, h, g and the kit map's values. It then goes, with the other builder
        // fields, into a new f that is passed to f.a.
        a.a.a.a.a.b.y idManager = new a.a.a.a.a.b.y(kitBuilder.a, kitBuilder.h, kitBuilder.g, kitMap.values());
        a.a.a.a.f.a(new a.a.a.a.f(kitBuilder.a, kitMap, kitBuilder.c, kitBuilder.d, kitBuilder.e, kitBuilder.f, kitBuilder.i, idManager));
        // appContext is set here, before the cache path code below reads resources through it.
        appContext = getApplicationContext();
        requestQueue = Volley.newRequestQueue(this);
        manifestUrl = getResources().getString(
                R.string.config_wallpaper_manifest_url_xxhdpi);
        // getInstance returns null until this assignment.
        instance = this;
        // Prefer the external cache folder, fall back to the internal cache
        String cachePath = appContext.getResources().getString(
                R.string.main_external_storage_folder)
                + "/"
                + appContext.getResources().getString(
                R.string.theme_external_storage_folder)
                + "/"
                + appContext.getResources().getString(
                R.string.cache_external_storage_folder);
        // The external folder is considered only when storage is mounted and
        // com.d.a.c.h.a(appContext) returns true. Otherwise externalCacheDir stays null.
        File externalCacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && com.d.a.c.h.a(appContext)) {
            // cachePath is relative, so this folder sits under the external storage root as the
            // main, theme and cache folder names from resources.
            externalCacheDir = new File(Environment.getExternalStorageDirectory(), cachePath);
        }
        // Uses the internal getCacheDir when there is no external folder, or when it does not
        // exist and mkdirs fails. An existing folder skips mkdirs and is used as is.
        cacheDirectory = externalCacheDir == null || (!externalCacheDir.exists() && !externalCacheDir.mkdirs())
                ? appContext.getCacheDir() : externalCacheDir;
        // Five font names are overridden: DEFAULT_BOLD gets Roboto-Regular and the other four get
        // Roboto-Light.
        FontLoader.overrideFont(this, "DEFAULT", "Roboto-Light.ttf");
        FontLoader.overrideFont(this, "DEFAULT_BOLD", "Roboto-Regular.ttf");
        FontLoader.overrideFont(this, "MONOSPACE", "Roboto-Light.ttf");
        FontLoader.overrideFont(this, "SANS_SERIF", "Roboto-Light.ttf");
        FontLoader.overrideFont(this, "SERIF", "Roboto-Light.ttf");

        // initialize throws on a second call, so this is the only place it may be called.
        // WallpaperFullActivity.onStart calls getInstance, which throws if this has not run.
        AnalyticsTrackers.initialize(this);
        // Sends ArtSource, through startService, an intent with a command action and command id
        // 1001.
        Intent intent = new Intent(this, ArtSource.class);
        intent.setAction("com.google.android.apps.muzei.api.action.HANDLE_COMMAND");
        intent.putExtra("com.google.android.apps.muzei.api.extra.COMMAND_ID",
                1001);
        startService(intent);

        // Create global configuration and initialize ImageLoader with this
        // configuration
        Context context = getApplicationContext();
        // The loader configuration is built only while imageLoader.isInited() is false.
        if (!imageLoader.isInited()) {
            e optionsBuilder = new e();
            // Images are cached both in memory and on disk, honour EXIF orientation, and are left
            // unscaled with ImageScaleType.NONE.
            optionsBuilder.cacheInMemory = true;
            optionsBuilder.cacheOnDisk = true;
            optionsBuilder.considerExifParams = true;
            optionsBuilder.imageScaleType = ImageScaleType.NONE;
            // displayOptions is the e that bitmapConfig returns with ARGB_8888 set. The
            // placeholder resources below go on it.
            e displayOptions = optionsBuilder.bitmapConfig(Bitmap.Config.ARGB_8888);
            // The loading background shows both while an image loads and for an empty URI. A
            // failed load shows the error icon instead.
            displayOptions.imageResOnLoading = R.drawable.app_loading_bg;
            displayOptions.imageResForEmptyUri = R.drawable.app_loading_bg;
            displayOptions.imageResOnFail = R.drawable.app_ic_wallpaper_item_error;
            // configBuilder is a new i for the application context. The overlap warnings below
            // only log and never stop the setup.
            i configBuilder = new i(context);
            if (configBuilder.taskExecutor != null || configBuilder.taskExecutorForCachedImages != null) {
                L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            // threadPoolSize, threadPriority and tasksProcessingType are passed together to the executor factory below.
            configBuilder.threadPoolSize = 3;
            if (configBuilder.taskExecutor != null || configBuilder.taskExecutorForCachedImages != null) {
                L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            // Pool size 3 and priority 3 are only stored here. createExecutor below turns them,
            // with the processing order, into executors.
            configBuilder.threadPriority = 3;
            // UnlimitedDiskCache keeps its files in cacheDirectory with no size cap.
            UnlimitedDiskCache diskCache = new UnlimitedDiskCache(cacheDirectory);
            if (configBuilder.diskCacheSize > 0 || configBuilder.diskCacheFileCount > 0) {
                L.w("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
            }
            if (configBuilder.diskCacheFileNameGenerator != null) {
                L.w("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }
            configBuilder.diskCache = diskCache;
            Md5FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
            // diskCache was assigned just above, so this warning is always logged. The generator is still
            // stored.
            if (configBuilder.diskCache != null) {
                L.w("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }
            configBuilder.diskCacheFileNameGenerator = fileNameGenerator;
            // With FIFO, queued load tasks run in the order they were submitted.
            QueueProcessingType processingOrder = QueueProcessingType.FIFO;
            if (configBuilder.taskExecutor != null || configBuilder.taskExecutorForCachedImages != null) {
                L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            configBuilder.tasksProcessingType = processingOrder;
            // writeLogs is read again below and passed to BaseImageDecoder, so decoding is logged
            // too.
            configBuilder.writeLogs = true;
            // These become the default options, so a displayImage call with null options, as in
            // WallpaperFullActivity, gets the placeholders and caching set above.
            configBuilder.defaultDisplayImageOptions = displayOptions.build();
            // ImageLoader is a singleton, so loader is the same object as the static imageLoader
            // field.
            ImageLoader loader = ImageLoader.getInstance();
            // Executors are created only when none were supplied. The customExecutor flags mark
            // supplied ones.
            if (configBuilder.taskExecutor == null) {
                // When no executors were supplied, each comes from its own createExecutor call
                // with pool size 3, priority 3 and FIFO.
                configBuilder.taskExecutor = DefaultConfigurationFactory.createExecutor(configBuilder.threadPoolSize, configBuilder.threadPriority, configBuilder.tasksProcessingType);
            } else {
                configBuilder.customExecutor = true;
            }
            if (configBuilder.taskExecutorForCachedImages == null) {
                configBuilder.taskExecutorForCachedImages = DefaultConfigurationFactory.createExecutor(configBuilder.threadPoolSize, configBuilder.threadPriority, configBuilder.tasksProcessingType);
            } else {
                configBuilder.customExecutorForCachedImages = true;
            }
            // diskCache is already set to the cacheDirectory disk cache, so this default is skipped.
            if (configBuilder.diskCache == null) {
                if (configBuilder.diskCacheFileNameGenerator == null) {
                    configBuilder.diskCacheFileNameGenerator = new HashCodeFileNameGenerator();
                }
                configBuilder.diskCache = DefaultConfigurationFactory.createDiskCache(configBuilder.context,
                        configBuilder.diskCacheFileNameGenerator, configBuilder.diskCacheSize, configBuilder.diskCacheFileCount);
            }
            // With no memory cache given, an LruMemoryCache of memoryCacheSize bytes is built.
            if (configBuilder.memoryCache == null) {
                Context builderContext = configBuilder.context;
                int memoryCacheSize = configBuilder.memoryCacheSize;
                // With no size given, the cache uses an eighth of the memory class. For a class of 64 MB, 64 * 1048576 / 8 =
                // 8388608 bytes. The int multiplication happens before the division.
                if (memoryCacheSize == 0) {
                    // An eighth of the app's memory class, using the large heap class if requested
                    ActivityManager activityManager = (ActivityManager) builderContext.getSystemService(Context.ACTIVITY_SERVICE);
                    int memoryClass = activityManager.getMemoryClass();
                    // The large memory class is used only from Honeycomb on, and only when the
                    // application's large-heap flag is set.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
                            && (builderContext.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                        memoryClass = activityManager.getLargeMemoryClass();
                    }
                    // For a large memory class of 256, 256 * 1048576 = 268435456 still fits in an
                    // int, and dividing by 8 gives 33554432 bytes.
                    memoryCacheSize = memoryClass * 1048576 / 8;
                }
                configBuilder.memoryCache = new LruMemoryCache(memoryCacheSize);
            }
            // When denyCacheImageMultipleSizesInMemory is set, the memory cache is wrapped rather than replaced.
            if (configBuilder.denyCacheImageMultipleSizesInMemory) {
                configBuilder.memoryCache = new FuzzyKeyMemoryCache(configBuilder.memoryCache, MemoryCacheUtils.createFuzzyKeyComparator());
            }
            // The downloader defaults to BaseImageDownloader on the builder's context. The decoder
            // default receives the writeLogs value, which is true here.
            if (configBuilder.downloader == null) {
                Context builderContext = configBuilder.context;
                configBuilder.downloader = new BaseImageDownloader(builderContext);
            }
            if (configBuilder.decoder == null) {
                boolean writeLogs = configBuilder.writeLogs;
                configBuilder.decoder = new BaseImageDecoder(writeLogs);
            }
            // defaultDisplayImageOptions was set from displayOptions above, so this default is skipped.
            if (configBuilder.defaultDisplayImageOptions == null) {
                configBuilder.defaultDisplayImageOptions = new e().build();
            }
            // g is built from configBuilder and its configuration goes to init. After that
            // isInited is true, so clearCache also clears the loader's caches.
            loader.init(new g(configBuilder).configuration);
        }

    }

    /**
     * Returns null until onCreate has stored this application.
     */
    public static synchronized ThemeApp getInstance() {
        return instance;
    }

    /**
     * Returns null before onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Adds the lengths of the entries directly inside the wallpaper folder. A subfolder counts
     * only its own length, not its contents, and a missing folder gives 0 because listFiles
     * returns null.
     */
    public static long getWallpaperCacheSize() {
        long totalSize = 0;
        File wallpaperCacheDir = new File(Environment.getExternalStorageDirectory(), appContext.getResources().getString(R.string.main_external_storage_folder)
                + "/" + appContext.getResources().getString(R.string.theme_external_storage_folder)
                + "/" + appContext.getResources().getString(R.string.wallpaper_external_storage_folder));
        File[] files = wallpaperCacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                totalSize += file.length();
            }
        }
        return totalSize + 0;
    }

    /**
     * Deletes the wallpaper folder itself along with its contents when it is a directory. Any
     * exception goes to com.b.a.a_2.a instead of reaching the caller.
     */
    public static void clearWallpapers() {
        try {
            File dir = new File(Environment.getExternalStorageDirectory(), appContext.getResources().getString(R.string.main_external_storage_folder)
                    + "/" + appContext.getResources().getString(R.string.theme_external_storage_folder)
                    + "/" + appContext.getResources().getString(R.string.wallpaper_external_storage_folder));
            if (dir.isDirectory()) {
                deleteRecursive(dir);
            }
        } catch (Exception e) {
            com.b.a.a_2.a(e);
        }
    }

    /**
     * Deletes the internal cache dir and the external cache folder, then clears the image loader's
     * memory and disk caches when it is initialised. The loader clearing runs even when a deletion
     * threw, because it sits after the catch.
     */
    public static void clearCache(Context context) {
        try {
            File internal_dir = context.getCacheDir();
            if (internal_dir != null && internal_dir.isDirectory()) {
                deleteRecursive(internal_dir);
            }
            File extern_dir = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.main_external_storage_folder)
                    + "/" + context.getResources().getString(R.string.theme_external_storage_folder)
                    + "/" + context.getResources().getString(R.string.cache_external_storage_folder));
            if (extern_dir.isDirectory()) {
                deleteRecursive(extern_dir);
            }
        } catch (Exception e) {
            com.b.a.a_2.a(e);
        }
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
        }
    }

    /**
     * Adds the lengths of the entries directly inside the internal cache dir and the external
     * cache folder. As in getWallpaperCacheSize, folder contents are not followed.
     */
    public static long getTotalCacheSize() {
        long totalSize = 0;
        File dir1 = appContext.getCacheDir();
        File[] files = dir1.listFiles();
        for (File file : files) {
            totalSize += file.length();
        }
        File dir2 = new File(Environment.getExternalStorageDirectory(), appContext.getResources().getString(R.string.main_external_storage_folder)
                + "/" + appContext.getResources().getString(R.string.theme_external_storage_folder)
                + "/" + appContext.getResources().getString(R.string.cache_external_storage_folder));
        File[] internal_files = dir2.listFiles();
        if (internal_files != null) {
            for (File file : internal_files) {
                totalSize += file.length();
            }
        }
        return totalSize;
    }

    /**
     * Deletes children depth first and returns false at the first child that fails, leaving the
     * remaining children and f itself in place. A plain file skips the loop.
     */
    private static boolean deleteRecursive(File f) {
        if (f != null && f.isDirectory())
            for (String aChildren : f.list()) {
                boolean success = deleteRecursive(new File(f, aChildren));
                if (!success) {
                    return false;
                }
            }
        // A directory is deleted only after its children, because File.delete fails on a non-empty
        // directory.
        return f.delete();
    }

}
