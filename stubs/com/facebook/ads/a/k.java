// Stand-in for the ad network's banner controller (no ad network here): loads and destroys nothing.
package com.facebook.ads.a;

public class k {
    public void b() {
    }

    public void e() {
    }
}
