/*
 * Pairs a category title with its wallpaper list; the list is stored as given, and both fields
 * stay public and mutable.
 */
package free.car.wallpapers.hd.core;

import java.util.ArrayList;

/**
 * One category of the manifest with its wallpapers.
 */
public final class WallpaperEntry {
    public String title;
    public ArrayList<WallpaperItem> data;

    public WallpaperEntry(String title, ArrayList<WallpaperItem> data) {
        this.title = title;
        this.data = data;
    }
}
