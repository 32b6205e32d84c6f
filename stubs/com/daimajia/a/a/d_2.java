// Stands in for AndroidViewAnimations' YoYo.AnimationComposer (obfuscated name d): plays FadeIn for c ms.
package com.daimajia.a.a;

import android.animation.ObjectAnimator;
import android.view.View;

public final class d_2 {
    public long c;

    public void a(View view) {
        ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(c).start();
    }
}
