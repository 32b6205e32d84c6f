// Stand-in for the obfuscated Universal Image Loader name: builds DisplayImageOptions.
package com.d.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class e_2 {
    public int a, b, c;
    public boolean g, h, i;
    public ImageScaleType j = ImageScaleType.IN_SAMPLE_POWER_OF_2;
    private Bitmap.Config config = Bitmap.Config.ARGB_8888;

    public e_2 a(Bitmap.Config config) {
        this.config = config;
        return this;
    }

    public DisplayImageOptions a() {
        return new DisplayImageOptions.Builder().showImageOnLoading(a).showImageForEmptyUri(b).showImageOnFail(c)
                .cacheInMemory(g).cacheOnDisk(h).considerExifParams(i).imageScaleType(j).bitmapConfig(config).build();
    }
}
