/*
 * Maps one integer resource to the light or dark app style and applies it to an activity;
 * getThemeIndex returns the same value as getThemeType, so both follow that resource.
 */
package free.car.wallpapers.hd.util;

import android.app.Activity;
import android.content.Context;

import free.car.wallpapers.hd.R;

/**
 * The theme comes from R.integer.themetype: 0 is light, anything else dark.
 */
public final class ThemeHelper {

    public static void applyTheme(Activity activity) {
        activity.setTheme(getThemeType(activity) == 0 ? R.style.AppTheme_Light : R.style.AppTheme_Dark);
    }

    public static int getThemeType(Context context) {
        return context.getResources().getInteger(R.integer.themetype);
    }

    public static int getThemeIndex(Context context) {
        return getThemeType(context);
    }
}
