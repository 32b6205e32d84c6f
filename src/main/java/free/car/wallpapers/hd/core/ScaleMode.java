/*
 * Two int constants, FIT as 0 and CROP as 1.
 */
package free.car.wallpapers.hd.core;

public final class ScaleMode {
    public static final int FIT = 0;
    public static final int CROP = 1;
}
