// Stand-in for the ad network's banner size (no ad network here).
package com.facebook.ads;

public enum d {
    BANNER_320_50
}
