/*
 * Muzei calls onTryUpdate to pick new artwork. It downloads the manifest with the image loader's
 * downloader, parses it with JsonParser, drops the current artwork by its token and publishes a
 * random pick from the rest. The wallpaper URL is both the image URI and the token, which is how
 * the next update recognises the current one.
 */
package free.car.wallpapers.hd.muzei;

import android.net.Uri;

import com.google.android.apps.muzei.api.Artwork;
import com.google.android.apps.muzei.api.RemoteMuzeiArtSource;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.IoUtils;

import free.car.wallpapers.hd.ThemeApp;
import free.car.wallpapers.hd.core.JsonParser;
import free.car.wallpapers.hd.core.WallpaperEntry;
import free.car.wallpapers.hd.core.WallpaperItem;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Muzei source: publishes a random wallpaper of the manifest other than the current one, with its
 * category as byline. A manifest that can't be loaded asks for a retry.
 */
public class ArtSource extends RemoteMuzeiArtSource {

    public ArtSource() {
        super("ArtSource");
    }

    @Override
    protected void onTryUpdate(int reason) throws RetryException {
        try {
            InputStream in = new BaseImageDownloader(this).getStream(ThemeApp.manifestUrl, null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            IoUtils.copyStream(in, out, null);
            in.close();
            // Only a malformed top-level document throws JSONException here; faults inside the
            // categories are caught by parseCategories, which returns what it read.
            ArrayList<WallpaperEntry> entries = new JsonParser().parseCategories(new JSONObject(out.toString("UTF-8")));
            Artwork current = getCurrentArtwork();
            // With no current artwork the token is null, and no URL equals null, so every
            // wallpaper is a candidate.
            String currentToken = current == null ? null : current.getToken();
            // Every wallpaper but the current one, with its category title
            ArrayList<WallpaperItem> items = new ArrayList<WallpaperItem>();
            // Parallel to items: the same index gives a wallpaper and its category title.
            ArrayList<String> bylines = new ArrayList<String>();
            for (WallpaperEntry entry : entries) {
                for (WallpaperItem item : entry.data) {
                    if (!item.url.equals(currentToken)) {
                        items.add(item);
                        bylines.add(entry.title);
                    }
                }
            }
            if (items.isEmpty()) {
                // With an empty manifest, or when the current wallpaper is the only one, nothing
                // is published and no retry is asked for.
                return;
            }
            // Example: 5 candidates give an index from 0 to 4, used for both lists.
            int i = new Random().nextInt(items.size());
            WallpaperItem item = items.get(i);
            publishArtwork(new Artwork.Builder()
                    .title(item.name)
                    .byline(bylines.get(i))
                    .imageUri(Uri.parse(item.url))
                    .token(item.url)
                    .build());
        } catch (IOException | JSONException e) {
            // Muzei treats RetryException as a request to try again later; the original exception
            // is its cause.
            throw new RetryException(e);
        }
    }
}
