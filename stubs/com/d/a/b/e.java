// Stand-in for Universal Image Loader's DisplayImageOptions.Builder, whose fields the app sets directly
// (the real builder keeps them private): builds the real DisplayImageOptions.
package com.d.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Only these options reach the real builder; its other options, such as a display delay or
 * displayer, keep that builder's defaults.
 */
public class e {
    public int imageResOnLoading, imageResForEmptyUri, imageResOnFail;
    public boolean cacheInMemory, cacheOnDisk, considerExifParams;
    public ImageScaleType imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    public e bitmapConfig(Bitmap.Config bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
        return this;
    }

    public DisplayImageOptions build() {
        return new DisplayImageOptions.Builder().showImageOnLoading(imageResOnLoading)
                .showImageForEmptyUri(imageResForEmptyUri).showImageOnFail(imageResOnFail)
                .cacheInMemory(cacheInMemory).cacheOnDisk(cacheOnDisk).considerExifParams(considerExifParams)
                .imageScaleType(imageScaleType).bitmapConfig(bitmapConfig).build();
    }
}
