// Stand-in for the obfuscated Universal Image Loader load listener: an ImageLoadingListener with short callbacks.
package com.d.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public abstract class c extends SimpleImageLoadingListener {
    public void a(String uri) {
    }

    public void a(View view, Bitmap bitmap) {
    }

    public void a(com.d.a.b.a.b reason) {
    }

    @Override
    public void onLoadingStarted(String uri, View view) {
        a(uri);
    }

    @Override
    public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
        a(view, bitmap);
    }

    @Override
    public void onLoadingFailed(String uri, View view, FailReason reason) {
        a(new com.d.a.b.a.b(reason));
    }
}
