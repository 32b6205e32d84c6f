/*
 * Turns the configuration into bucket names: screen size from the screenLayout size bits, and
 * density from densityDpi compared against 120, 160, 240, 320 and 480.
 */
package free.car.wallpapers.hd.util;

import android.content.Context;
import android.content.res.Configuration;

public final class ScreenUtils {

    public static String getScreenSize(Context context) {
        // Masking keeps only the size bits; undefined and any unlisted value fall through to
        // "normal".
        switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return "small";
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return "large";
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return "xlarge";
            default:
                return "normal";
        }
    }

    /**
     * Density bucket of the screen; values between buckets go to the next bucket up.
     */
    public static String getDensity(Context context) {
        // Example: 213 dpi is above 160 and at most 240, so it gives "hdpi"; 560 is past 480, so
        // it gives "xxxhdpi".
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        if (dpi <= 120) return "ldpi";
        if (dpi <= 160) return "mdpi";
        if (dpi <= 240) return "hdpi";
        if (dpi <= 320) return "xhdpi";
        if (dpi <= 480) return "xxhdpi";
        return "xxxhdpi";
    }
}
