// Stand-in for the ad network's banner view (no ad network here): a view that shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import com.facebook.ads.a.k;

public class e extends View {
    public final k a = new k();
    public boolean b;

    public e(Context context, String placementId, d size) {
        super(context);
    }
}
