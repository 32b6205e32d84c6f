/*
 * Robolectric checks of the app's startup, of JsonParser on the served manifest, of
 * WallpaperCategoryFragment choosing between Volley's cache and the server by the stored cache
 * time, and of WallpaperFullActivity.scaleBitmap. The categories test runs a WallpaperServer, so
 * fresh data can be told apart from cached data by its port.
 */
package free.car.wallpapers.hd;

import static android.graphics.Bitmap.Config.ARGB_8888;
import static android.graphics.Bitmap.createBitmap;
import static android.os.Looper.getMainLooper;
import static free.car.wallpapers.hd.WallpaperFullActivity.scaleBitmap;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.android.volley.Cache;
import com.nostra13.universalimageloader.core.ImageLoader;
import free.car.wallpapers.hd.core.*;
import free.car.wallpapers.hd.fragments.WallpaperCategoryFragment;
import free.car.wallpapers.hd.muzei.ArtSource;
import free.car.wallpapers.hd.util.AdUtils;
import java.nio.file.*;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLegacyBitmap;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * M prefixes the Muzei action and extra names; L is the address prefix written in the manifest
	 * file, which the server rewrites to its own port.
	 */
	static final String M = "com.google.android.apps.muzei.api.", L = "http://127.0.0.1:8000/";
	final ThemeApp a = ThemeApp.getInstance();

	static byte[] manifest() throws Exception {
		// The path is relative, so the tests must run with the project folder as working
		// directory.
		return Files.readAllBytes(Paths.get("stubs/server/manifest.json"));
	}

	@Test
	public void start() {
		assertNotNull(a.requestQueue);
		assertEquals(a.getString(R.string.config_wallpaper_manifest_url_xxhdpi), ThemeApp.manifestUrl);
		assertTrue(ImageLoader.getInstance().isInited());
		assertNotNull(AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP));
		// Startup must have started ArtSource with a Muzei command whose id is 1001.
		Intent i = shadowOf(a).getNextStartedService();
		assertEquals(ArtSource.class.getName(), i.getComponent().getClassName());
		assertEquals(M + "action.HANDLE_COMMAND", i.getAction());
		assertEquals(1001, i.getIntExtra(M + "extra.COMMAND_ID", 0));
	}

	/**
	 * Flattens entries into "title:name=path " runs with L cut off, e.g.
	 * "Sports:sports_red=sports/red.png ", so one string compares titles, names, URLs and their
	 * order.
	 */
	static String s(List<WallpaperEntry> l) {
		String r = "";
		for (WallpaperEntry e : l) {
			r += e.title + ":";
			for (WallpaperItem w : e.data) r += w.name + "=" + w.url.replace(L, "") + " ";
		}
		return r;
	}

	@Test
	public void parse() throws Exception {
		JSONObject o = new JSONObject(new String(manifest(), "UTF-8"));
		JsonParser p = new JsonParser();
		String c = "Sports:sports_red=sports/red.png sports_orange=sports/orange.png sports_yellow=sports/yellow.png "
				+ "Classic:classic_blue=classic/blue.png classic_teal=classic/teal.png "
				+ "Trucks:trucks_green=trucks/green.png trucks_purple=trucks/purple.png trucks_magenta=trucks/magenta.png ";
		assertEquals(c, s(p.parseCategories(o)));
		assertEquals(c, s(p.parseWallpapers(o)));
		List<String> d = p.parseDrawerItems(o);
		assertEquals(asList("Sports", "Classic", "Trucks"), d);
		// One cover item per category, named by its title, at L plus the lower-cased title, e.g.
		// "Sports" gives L + "sports/cover.png".
		List<WallpaperItem> it = p.parseItems(o);
		assertEquals(3, it.size());
		for (int i = 0; i < 3; i++) {
			assertEquals(d.get(i), it.get(i).name);
			assertEquals(L + d.get(i).toLowerCase() + "/cover.png", it.get(i).url);
		}
	}

	/**
	 * Callers must still run the looper or wait before the fragment's lists are filled.
	 */
	static WallpaperCategoryFragment show() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		WallpaperCategoryFragment f = new WallpaperCategoryFragment();
		new FragmentManager(a, android.R.id.content).a().b(f, "category").e();
		return f;
	}

	static String url(WallpaperCategoryFragment f) {
		return ((WallpaperItem) f.items.get(0)).url;
	}

	@Test
	public void categories() throws Exception {
		try (WallpaperServer w = new WallpaperServer()) {
			Cache.Entry e = new Cache.Entry();
			e.data = manifest();
			// The manifest goes into Volley's cache under manifestUrl unchanged, so it still
			// carries port-8000 addresses, and a stamp of now makes it count as fresh.
			a.requestQueue.getCache().put(ThemeApp.manifestUrl, e);
			long now = System.currentTimeMillis();
			AdUtils.setLastCacheTime(a, now);
			WallpaperCategoryFragment f = show();
			shadowOf(getMainLooper()).idle();
			// Gives background threads time to issue any request, so a count of zero really shows
			// that the cache was used.
			Thread.sleep(300);
			assertEquals(0, w.requests);
			assertEquals(L + "sports/cover.png", url(f));
			assertEquals(3, f.categoryItems.size());
			RecyclerView r = f.getView().findViewById(R.id.recycler_view);
			assertEquals(3, r.getAdapter().getItemCount());
			assertEquals("Sports", ((TextView) r.getChildAt(0).findViewById(R.id.card_title)).getText().toString());

			// A stamp older than js_reload by one more second makes the next fragment fetch again;
			// the served copy carries w.base, and WallpaperLoader moves the stamp to at least now.
			AdUtils.setLastCacheTime(a, now - a.getResources().getInteger(R.integer.js_reload) - 1000);
			WallpaperCategoryFragment g = show();
			WallpaperServer.waitFor(() -> g.items != null);
			assertEquals(w.base + "/sports/cover.png", url(g));
			assertEquals(3, g.categoryItems.size());
			assertTrue(AdUtils.getLastCacheTime(a) >= now);
		}
	}

	@Test
	public void scale() {
		// 540x1200 to 1080x1920: a width factor of 2 gives 1080x2400, then the middle 1920 rows
		// are kept, starting at (2400-1920)/2 = 240.
		Bitmap b = scaleBitmap(createBitmap(540, 1200, ARGB_8888), 1080, 1920);
		assertEquals(1080, b.getWidth());
		assertEquals(1920, b.getHeight());
		ShadowLegacyBitmap s = (ShadowLegacyBitmap) shadowOf(b);
		assertEquals(2400, s.getCreatedFromBitmap().getHeight());
		assertEquals(240, s.getCreatedFromY());
		// A wide source is scaled to fill the height and keeps its extra width: 1920/500 = 3.84
		// gives 3840x1920.
		b = scaleBitmap(createBitmap(1000, 500, ARGB_8888), 1080, 1920);
		assertEquals(3840, b.getWidth());
		assertEquals(1920, b.getHeight());
	}
}
