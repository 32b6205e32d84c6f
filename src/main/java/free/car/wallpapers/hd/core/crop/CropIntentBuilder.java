/*
 * The wrapped Intent has the source as data but no component, so a caller must target
 * CropImageActivity before starting it.
 */
package free.car.wallpapers.hd.core.crop;

import android.content.Intent;
import android.net.Uri;

/**
 * Intent for CropImageActivity with the source image as its data; callers add the extras.
 */
public class CropIntentBuilder {
    public final Intent intent;

    public CropIntentBuilder(Uri source) {
        intent = new Intent().setData(source);
    }
}
