// Stand-in for the obfuscated Universal Image Loader engine name: cancels through ImageLoader.
package com.d.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class j {
    public void b(ImageAware aware) {
        ImageLoader.getInstance().cancelDisplayTask(aware);
    }
}
