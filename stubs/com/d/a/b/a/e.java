// Stand-in for the obfuscated Universal Image Loader name of ImageScaleType (a = NONE).
package com.d.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class e {
    public static final ImageScaleType a = ImageScaleType.NONE;
}
