/*
 * Loads a font from the assets and writes it into one of Typeface's static fields by reflection,
 * so later code that uses that Typeface constant gets the asset font.
 */
package free.car.wallpapers.hd.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

public final class FontLoader {
    private static final String TAG = "FontLoader";

    /**
     * Replaces the Typeface static field (DEFAULT, SERIF, ...) with a font from the assets. When
     * the font or the field can't be used, the platform font stays.
     */
    public static void overrideFont(Context context, String typefaceField, String assetName) {
        try {
            Typeface font = Typeface.createFromAsset(context.getAssets(), assetName);
            Field field = Typeface.class.getDeclaredField(typefaceField);
            field.setAccessible(true);
            // The target is null because the field is static.
            field.set(null, font);
        } catch (Exception e) {
            Log.w(TAG, "Can't override " + typefaceField + " with " + assetName, e);
        }
    }
}
