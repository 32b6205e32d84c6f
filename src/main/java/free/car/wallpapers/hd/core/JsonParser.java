/*
 * Turns manifest JSON into model objects in three shapes: categories with their wallpapers,
 * category titles, and one cover card per category. parseWallpapers and parseDrawerItems both go
 * through parseCategories, so they share its stop-at-first-error rule. parseItems walks the same
 * array on its own and needs a "cover" on every category. Nothing is cached, so each call parses
 * again.
 */
package free.car.wallpapers.hd.core;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the manifest: {"categories": [{"title", "cover", "wallpapers": [{"name", "url"}]}]}.
 * A malformed manifest is logged and the categories read before the fault are kept.
 */
public final class JsonParser {
    private static final String TAG = "JsonParser";

    public ArrayList<WallpaperEntry> parseCategories(JSONObject json) {
        ArrayList<WallpaperEntry> entries = new ArrayList<>();
        try {
            // A missing or non-array "categories" throws at once, so the result is empty.
            JSONArray categories = json.getJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                JSONArray wallpapers = category.getJSONArray("wallpapers");
                ArrayList<WallpaperItem> data = new ArrayList<>();
                for (int j = 0; j < wallpapers.length(); j++) {
                    JSONObject wallpaper = wallpapers.getJSONObject(j);
                    // A missing key throws here and abandons this category and all later ones. The
                    // entry is added only after all its wallpapers are read, so no category is
                    // half-filled. Example: with three categories where the second has a wallpaper
                    // without "url", only the first is returned.
                    data.add(new WallpaperItem(wallpaper.getString("name"), wallpaper.getString("url")));
                }
                entries.add(new WallpaperEntry(category.getString("title"), data));
            }
        } catch (JSONException e) {
            Log.e(TAG, "Bad manifest", e);
        }
        return entries;
    }

    public ArrayList<WallpaperEntry> parseWallpapers(JSONObject json) {
        return parseCategories(json);
    }

    public ArrayList<String> parseDrawerItems(JSONObject json) {
        ArrayList<String> titles = new ArrayList<>();
        // On a fault this keeps the titles read so far, because parseCategories returns its
        // partial list.
        for (WallpaperEntry entry : parseCategories(json)) {
            titles.add(entry.title);
        }
        return titles;
    }

    /**
     * One card per category: its title and cover image.
     */
    public ArrayList<WallpaperItem> parseItems(JSONObject json) {
        ArrayList<WallpaperItem> items = new ArrayList<>();
        try {
            JSONArray categories = json.getJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                // A category without "cover" stops the loop here, keeping the cards before it;
                // "wallpapers" isn't read on this path.
                items.add(new WallpaperItem(category.getString("title"), category.getString("cover")));
            }
        } catch (JSONException e) {
            Log.e(TAG, "Bad manifest", e);
        }
        return items;
    }
}
