package free.car.wallpapers.hd;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.d.a.a.a.a.b;
import com.d.a.b.e_2;
import com.d.a.b.f_2;
import com.d.a.b.g_2;

import free.car.wallpapers.hd.muzei.ArtSource;
import free.car.wallpapers.hd.util.FontLoader;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Application class that holds process-wide state: the static context and instance, the request
 * queue, the manifest URL and the shared image loader. All of these are set in onCreate, so the
 * static getters return null until it has run.
 */
public class ThemeApp extends android.support.a.c {
    private static Context appContext;
    private static ThemeApp instance;
    public static String manifestUrl;
    protected static f_2 imageLoader = f_2.a();
    private final String logTag = "ThemeApp";
    private File cacheDirectory;
    public RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // Build the kit configuration and start it
        a.a.a.a.i kitBuilder = new a.a.a.a.i(this);
        a.a.a.a.p[] kits = {new com.b.a.a_2()};
        // Kits may be assigned only once. A second assignment throws instead of replacing them.
        if (kitBuilder.b != null) {
            throw new IllegalStateException("Kits already set.");
        }
        kitBuilder.b = kits;
        kitBuilder.f = false;
        // Each field still null gets a default here. Fields already set are kept.
        if (kitBuilder.c == null) {
            kitBuilder.c = a.a.a.a.a.c.w.a();
        }
        if (kitBuilder.d == null) {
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
            kitBuilder.h = kitBuilder.a.getPackageName();
        }
        if (kitBuilder.i == null) {
            kitBuilder.i = a.a.a.a.l.d;
        }
        Map kitMap;
        if (kitBuilder.b == null) {
            kitMap = new HashMap<>();
        } else {
            kitMap = a.a.a.a.f.a(Arrays.asList(kitBuilder.b));
        }
        a.a.a.a.a.b.y idManager = new a.a.a.a.a.b.y(kitBuilder.a, kitBuilder.h, kitBuilder.g, kitMap.values());
        // Runs only after every default above is filled in, because all of them are passed into
        // the constructor.
        a.a.a.a.f.a(new a.a.a.a.f(kitBuilder.a, kitMap, kitBuilder.c, kitBuilder.d, kitBuilder.e, kitBuilder.f, kitBuilder.i, idManager));
        appContext = getApplicationContext();
        requestQueue = Volley.newRequestQueue(this);
        manifestUrl = getResources().getString(
                R.string.config_wallpaper_manifest_url_xxhdpi);
        // getInstance returns null until this line has run.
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
        File externalCacheDir = null;
        // The external path is used only when storage is mounted and com.d.a.c.h.a(appContext) is
        // true.
        if ("mounted".equals(Environment.getExternalStorageState())
                && com.d.a.c.h.a(appContext)) {
            externalCacheDir = new File(Environment.getExternalStorageDirectory(), cachePath);
        }
        // Falls back to the internal cache if external storage is unusable or the folder cannot be
        // created. This must happen before the disk cache below is built on cacheDirectory.
        cacheDirectory = externalCacheDir == null || (!externalCacheDir.exists() && !externalCacheDir.mkdirs())
                ? appContext.getCacheDir() : externalCacheDir;
        FontLoader.overrideFont(this, "DEFAULT", "Roboto-Light.ttf");
        FontLoader.overrideFont(this, "DEFAULT_BOLD", "Roboto-Regular.ttf");
        FontLoader.overrideFont(this, "MONOSPACE", "Roboto-Light.ttf");
        FontLoader.overrideFont(this, "SANS_SERIF", "Roboto-Light.ttf");
        FontLoader.overrideFont(this, "SERIF", "Roboto-Light.ttf");

        // initialize2 throws on a second call, so this is the only place it may be called.
        // WallpaperFullActivity.onStart calls getInstance2, which throws if this has not run.
        AnalyticsTrackers.initialize2(this);
        // Sends command id 1001 to ArtSource using the Muzei HANDLE_COMMAND action.
        Intent intent = new Intent(this, ArtSource.class);
        intent.setAction("com.google.android.apps.muzei.api.action.HANDLE_COMMAND");
        intent.putExtra("com.google.android.apps.muzei.api.extra.COMMAND_ID",
                1001);
        startService(intent);

        // Create global configuration and initialize ImageLoader with this
        // configuration
        Context context = getApplicationContext();
        // The loader configuration is built only while imageLoader.b() is false.
        if (!imageLoader.b()) {
            e_2 optionsBuilder = new e_2();
            optionsBuilder.g = true;
            optionsBuilder.h = true;
            optionsBuilder.i = true;
            optionsBuilder.j = com.d.a.b.a.e.a;
            e_2 displayOptions = optionsBuilder.a(Bitmap.Config.ARGB_8888);
            displayOptions.a = R.drawable.app_loading_bg;
            displayOptions.b = R.drawable.app_loading_bg;
            displayOptions.c = R.drawable.app_ic_wallpaper_item_error;
            com.d.a.b.i configBuilder = new com.d.a.b.i(context);
            // These overlap checks only log a warning. The value is stored either way.
            if (configBuilder.c != null || configBuilder.d != null) {
                com.d.a.c.e
                        .c("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            // g, h_2 and j are passed together to the executor factory below.
            configBuilder.g = 3;
            if (configBuilder.c != null || configBuilder.d != null) {
                com.d.a.c.e
                        .c("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            configBuilder.h_2 = 3;
            b diskCache = new b(cacheDirectory);
            if (configBuilder.l > 0 || configBuilder.m > 0) {
                com.d.a.c.e
                        .c("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
            }
            if (configBuilder.p != null) {
                com.d.a.c.e
                        .c("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }
            configBuilder.o = diskCache;
            com.d.a.a.a.b.c fileNameGenerator = new com.d.a.a.a.b.c();
            // o was assigned just above, so this warning is always logged. The generator is still
            // stored.
            if (configBuilder.o != null) {
                com.d.a.c.e
                        .c("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }
            configBuilder.p = fileNameGenerator;
            int processingOrder = com.d.a.b.a.h.a;
            if (configBuilder.c != null || configBuilder.d != null) {
                com.d.a.c.e
                        .c("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            configBuilder.j = processingOrder;
            configBuilder.t = true;
            configBuilder.s = displayOptions.a();
            f_2 loader = f_2.a();
            // Executors are created only when none were supplied. The e and f flags mark supplied
            // ones.
            if (configBuilder.c == null) {
                configBuilder.c = com.d.a.b.a_2.a(configBuilder.g, configBuilder.h_2, configBuilder.j);
            } else {
                configBuilder.e = true;
            }
            if (configBuilder.d == null) {
                configBuilder.d = com.d.a.b.a_2.a(configBuilder.g, configBuilder.h_2, configBuilder.j);
            } else {
                configBuilder.f = true;
            }
            // o is already set to the cacheDirectory disk cache, so this default is skipped.
            if (configBuilder.o == null) {
                if (configBuilder.p == null) {
                    configBuilder.p = new com.d.a.a.a.b.b();
                }
                configBuilder.o = com.d.a.b.a_2.a(configBuilder.b,
                        configBuilder.p, configBuilder.l, configBuilder.m);
            }
            if (configBuilder.n == null) {
                Context builderContext = configBuilder.b;
                int memoryCacheSize = configBuilder.k;
                // With no size given, the cache uses an eighth of the memory class. 0x100000 is
                // ApplicationInfo.FLAG_LARGE_HEAP. For a class of 64 MB, 64 * 1048576 / 8 =
                // 8388608 bytes. The int multiplication happens before the division.
                if (memoryCacheSize == 0) {
                    // An eighth of the app's memory class, using the large heap class if requested
                    ActivityManager activityManager = (ActivityManager) builderContext.getSystemService("activity");
                    int memoryClass = activityManager.getMemoryClass();
                    if (Build.VERSION.SDK_INT >= 11
                            && (builderContext.getApplicationInfo().flags & 0x100000) != 0) {
                        memoryClass = activityManager.getLargeMemoryClass();
                    }
                    memoryCacheSize = memoryClass * 1048576 / 8;
                }
                configBuilder.n = new com.d.a.a.b.a.b(memoryCacheSize);
            }
            // When i is set, the memory cache is wrapped rather than replaced.
            if (configBuilder.i) {
                configBuilder.n = new com.d.a.a.b.a.a_2(configBuilder.n, new com.d.a.c.g());
            }
            if (configBuilder.q == null) {
                Context builderContext = configBuilder.b;
                configBuilder.q = new com.d.a.b.d.a_2(builderContext);
            }
            if (configBuilder.r == null) {
                boolean writeLogs = configBuilder.t;
                configBuilder.r = new com.d.a.b.b.a_2(writeLogs);
            }
            // s was set from displayOptions above, so this default is skipped.
            if (configBuilder.s == null) {
                configBuilder.s = new e_2().a();
            }
            loader.a(new g_2(configBuilder, (byte) 0));
        }

    }

    public static synchronized ThemeApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Sums the sizes of direct children only; a subfolder adds its own length, not its contents. A
     * missing folder gives null from listFiles and a result of 0.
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
     * Deletes the wallpaper folder itself, not just its contents. Errors are reported through
     * com.b.a.a_2.a and not rethrown.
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
     * Deletes the internal cache folder and the external cache folder, then clears the loader's
     * caches. The loader step runs even if a deletion threw.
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
        if (f_2.a().b()) {
            f_2.a().d();
            f_2.a().f();
        }
    }

    /**
     * Counts top-level files only, in the internal cache and then the external cache folder.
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
     * Depth-first. It stops at the first child that fails to delete, so anything already removed
     * stays removed, and it returns false.
     */
    private static boolean deleteRecursive(File f) {
        if (f != null && f.isDirectory())
            for (String aChildren : f.list()) {
                boolean success = deleteRecursive(new File(f, aChildren));
                if (!success) {
                    return false;
                }
            }
        return f.delete();
    }

}
