/*
 * Static fields shared by the whole process, zero until assigned.
 */
package free.car.wallpapers.hd.core;

/**
 * Target size of the wallpaper being applied, handed from the save step to the crop step.
 */
public final class WallpaperDimensions {
    public static int width;
    public static int height;
}
