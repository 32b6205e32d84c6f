/*
 * JsonParser fills name from a wallpaper's "name" or a category's "title", and url from "url" or
 * "cover"; both fields are public and mutable.
 */
package free.car.wallpapers.hd.core;

import java.io.Serializable;

/**
 * One wallpaper of the manifest. Serializable so it travels in intent extras and bundles.
 */
public final class WallpaperItem implements Serializable {
    public String name;
    public String url;

    public WallpaperItem(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
