// Stands in for AndroidViewAnimations' Techniques (obfuscated name b).
package com.daimajia.a.a;

public enum b_2 {
    FadeIn
}
