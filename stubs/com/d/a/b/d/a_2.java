// Stand-in for the obfuscated Universal Image Loader name of BaseImageDownloader.
package com.d.a.b.d;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

public class a_2 extends BaseImageDownloader {
    public a_2(Context context) {
        super(context);
    }

    public InputStream a(String uri, Object extra) throws IOException {
        return getStream(uri, extra);
    }
}
