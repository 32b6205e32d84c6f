// Stands in for AndroidViewAnimations' YoYo (obfuscated name c): a(technique) starts a composer.
package com.daimajia.a.a;

public final class c_2 {
    public static d_2 a(b_2 technique) {
        return new d_2(); // FadeIn is the only technique
    }
}
