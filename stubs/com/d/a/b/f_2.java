// Stand-in for the obfuscated Universal Image Loader name: hands on to ImageLoader.
package com.d.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class f_2 {
    private static final f_2 instance = new f_2();
    private final ImageLoader loader = ImageLoader.getInstance();
    public final j c = new j();

    public static f_2 a() {
        return instance;
    }

    public boolean b() {
        return loader.isInited();
    }

    public void a(g_2 config) {
        loader.init(config.a);
    }

    public void d() {
        loader.clearMemoryCache();
    }

    public void f() {
        loader.clearDiskCache();
    }

    public com.d.a.a.a.a_2 e() {
        return new com.d.a.a.a.a_2(loader.getDiskCache());
    }

    public void a(String uri, com.d.a.b.e.b aware, DisplayImageOptions options, com.d.a.b.f.c listener, com.d.a.b.f.b progress) {
        loader.displayImage(uri, aware, options, listener,
                progress == null ? null : (imageUri, view, current, total) -> progress.a(current, total));
    }
}
