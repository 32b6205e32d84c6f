/*
 * Typed getters and setters for three keys in the default SharedPreferences. Every call looks the
 * preferences up again. The setters use apply(), which updates memory at once and writes to disk
 * in the background. Defaults are ads shown, cache time 0 and one column.
 */
package free.car.wallpapers.hd.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Small settings kept in the default shared preferences.
 */
public final class AdUtils {
    private static final String SHOW_ADS = "show_ads";
    private static final String LAST_CACHE_TIME = "last_cache_time";
    private static final String WALLPAPER_OPTION = "wallpaper_option";

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean shouldShowAds(Context context) {
        return prefs(context).getBoolean(SHOW_ADS, true);
    }

    /**
     * When the manifest was last fetched from the network, in ms; 0 if never.
     */
    public static Long getLastCacheTime(Context context) {
        // The stored long comes back boxed as a Long.
        return prefs(context).getLong(LAST_CACHE_TIME, 0L);
    }

    public static void setLastCacheTime(Context context, long time) {
        prefs(context).edit().putLong(LAST_CACHE_TIME, time).apply();
    }

    /**
     * Columns of the wallpaper grid.
     */
    public static int getWallpaperOption(Context context) {
        return prefs(context).getInt(WALLPAPER_OPTION, 1);
    }

    public static void setWallpaperOption(Context context, int option) {
        // The value isn't range-checked here; whatever is stored becomes the grid's span count.
        prefs(context).edit().putInt(WALLPAPER_OPTION, option).apply();
    }
}
