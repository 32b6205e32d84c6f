/*
 * Robolectric walks through the app's screens: the licence check, the splash delay, the main
 * activity's drawer, category cards and columns, the retry panels, the about links and the
 * settings preferences. Tests that load data open a WallpaperServer first, which points
 * ThemeApp.manifestUrl at it. The helpers read the newest alert dialog, cut the network and force
 * the recycler view through layout so its cards exist as children.
 */
package free.car.wallpapers.hd;

import static android.content.Intent.ACTION_VIEW;
import static android.os.Looper.getMainLooper;
import static android.view.View.*;
import static free.car.wallpapers.hd.WallpaperServer.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.TextView;

import free.car.wallpapers.hd.core.WallpaperItem;
import free.car.wallpapers.hd.util.AdUtils;
import free.car.wallpapers.hd.util.ThemeHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * Category titles in the manifest's order.
	 */
	static final List<String> T = asList("Sports", "Classic", "Trucks");

	static AlertDialog dlg() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void ok() {
		dlg().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Clicks post work to the main looper, so that work is run before anything is checked.
		shadowOf(getMainLooper()).idle();
	}

	static void offline() {
		// With no active network the app treats itself as offline.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
	}

	static MainActivity main() {
		MainActivity a = buildActivity(MainActivity.class).setup().get();
		// drawerItems is set only after the manifest arrives, so waiting on it makes the cards
		// ready.
		waitFor(() -> a.drawerItems != null);
		return a;
	}

	static RecyclerView rv(Activity a) {
		RecyclerView r = a.findViewById(R.id.recycler_view);
		// A recycler view makes child views only when measured and laid out; a 3000-pixel square
		// leaves room for every card of these short lists.
		int m = MeasureSpec.makeMeasureSpec(3000, MeasureSpec.EXACTLY);
		r.measure(m, m);
		r.layout(0, 0, 3000, 3000);
		return r;
	}

	static List<String> cards(Activity a) {
		RecyclerView r = rv(a);
		List<String> l = new ArrayList<>();
		for (int i = 0; i < r.getChildCount(); i++)
			l.add(((TextView) r.getChildAt(i).findViewById(R.id.card_title)).getText().toString());
		return l;
	}

	static int span(Activity a) {
		return ((GridLayoutManager) rv(a).getLayoutManager()).getSpanCount();
	}

	/** The dark theme (R.integer.themetype 1), which the build itself does not choose. */
	@Implements(ThemeHelper.class)
	public static class Dark {
		@Implementation protected static int getThemeType(Context c) { return 1; }
	}

	/**
	 * Runs the preference's click listener without any preference view.
	 */
	static void click(Preference p) {
		p.getOnPreferenceClickListener().onPreferenceClick(p);
	}

	@Test
	public void licence() {
		LicenseActivity a = buildActivity(LicenseActivity.class).setup().get();
		// With a network, the positive button opens the store page and ends the activity.
		ok();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(ACTION_VIEW, i.getAction());
		assertEquals("http://market.android.com/details?id=free.car.wallpapers.hd", i.getDataString());
		assertTrue(a.isFinishing());
		offline();
		// Offline, a second launch: the first dialog's positive button leads to another dialog
		// offering Retry, and the activity stays open without starting anything.
		a = buildActivity(LicenseActivity.class).setup().get();
		AlertDialog d = dlg();
		ok();
		assertNotSame(d, dlg());
		assertEquals("Retry", dlg().getButton(AlertDialog.BUTTON_POSITIVE).getText());
		assertTrue(dlg().isShowing());
		assertFalse(a.isFinishing());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void splash() {
		SplashScreenActivity a = buildActivity(SplashScreenActivity.class).setup().get();
		// The splash screen starts MainActivity after at most 1500 ms of looper time.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void mainFlow() throws Exception {
		try (WallpaperServer s = new WallpaperServer()) {
			MainActivity a = main();
			ListAdapter d = a.drawerList.getAdapter();
			assertEquals(3, d.getCount());
			for (int i = 0; i < 3; i++)
				assertEquals(T.get(i), d.getItem(i));
			assertEquals(T, cards(a));
			// The progress bar is hidden once the categories are shown.
			assertNotEquals(VISIBLE, a.progressBar.getVisibility());
			assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.contains("label=wallpaper_cat")));
			// The third card opens its category, whose wallpapers replace the cards and whose
			// title becomes the activity title; back restores the categories.
			rv(a).getChildAt(2).performClick();
			assertEquals("Trucks", a.getTitle());
			assertEquals(asList("trucks_green", "trucks_purple", "trucks_magenta"), cards(a));
			a.onBackPressed();
			assertEquals(T, cards(a));
			// The home button opens the drawer; choosing its second entry opens Classic, and 150
			// ms later the drawer is gone.
			shadowOf(a).clickMenuItem(android.R.id.home);
			assertEquals(VISIBLE, a.drawerList.getVisibility());
			shadowOf(a.drawerList).performItemClick(1);
			assertEquals("Classic", a.getTitle());
			assertEquals(asList("classic_blue", "classic_teal"), cards(a));
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(150));
			assertEquals(GONE, a.drawerList.getVisibility());
			// Category lists start with one column; the third choice in the columns dialog gives
			// three.
			assertEquals(1, span(a));
			a.findViewById(R.id.button_columns).performClick();
			shadowOf(dlg()).clickOnItem(2);
			assertEquals(3, span(a));
			// The second card, classic_teal, starts WallpaperFullActivity with the item serialised
			// under "wallpaper_activity_data".
			rv(a).getChildAt(1).performClick();
			Intent i = shadowOf(a).getNextStartedActivity();
			assertEquals(WallpaperFullActivity.class.getName(), i.getComponent().getClassName());
			assertEquals("classic_teal", ((WallpaperItem) i.getSerializableExtra("wallpaper_activity_data")).name);
			// The first back leaves the category, the second asks for confirmation, and its
			// positive button ends the activity.
			a.onBackPressed();
			assertEquals(T, cards(a));
			a.onBackPressed();
			ok();
			assertTrue(a.isFinishing());
		}
	}

	@Test
	public void retries() throws Exception {
		// A closed server makes the first load fail, which shows the retry view with text_retry;
		// retry after a server is up loads the categories.
		new WallpaperServer().close();
		MainActivity a = buildActivity(MainActivity.class).setup().get();
		waitFor(() -> a.findViewById(R.id.text_retry) != null);
		try (WallpaperServer s = new WallpaperServer()) {
			a.findViewById(R.id.button_retry).performClick();
			waitFor(() -> a.drawerItems != null);
			assertEquals(T, cards(a));
		}
		offline();
		// Offline, with the stamp reset to 0 so the cache counts as stale, handleIntent(null)
		// loads again, fails, shows retry_explore and leaves the list INVISIBLE.
		AdUtils.setLastCacheTime(a, 0);
		a.handleIntent(null);
		RecyclerView r = a.findViewById(R.id.recycler_view);
		assertEquals(VISIBLE, a.findViewById(R.id.retry_explore).getVisibility());
		waitFor(() -> r.getVisibility() == INVISIBLE);
		try (WallpaperServer s = new WallpaperServer()) {
			// Retry hides the panel at once, and the adapter comes back once the server answers.
			a.findViewById(R.id.button_retry).performClick();
			assertEquals(INVISIBLE, a.findViewById(R.id.retry_explore).getVisibility());
			waitFor(() -> r.getAdapter() != null);
			assertEquals(T, cards(a));
		}
	}

	@Test
	public void menus() throws Exception {
		try (WallpaperServer s = new WallpaperServer()) {
			MainActivity a = main();
			shadowOf(a).clickMenuItem(R.id.action_about);
			// Pairs of a button id and the string resource of the address it opens; each string is
			// formatted with the package name.
			int[] b = {R.id.rate_us_button, R.string.about_url_rate_us, R.id.imageButtonWebsite, R.string.about_url_website,
					R.id.imageButtonFacebook, R.string.about_url_facebook, R.id.imageButtonGooglePlus, R.string.about_url_google_plus,
					R.id.imageButtonGooglePlay, R.string.about_url_google_play, R.id.imageButtonVkontake, R.string.about_url_vkontakte,
					R.id.termsButton1, R.string.about_url_terms1, R.id.termsButton2, R.string.about_url_terms2,
					R.id.termsButton3, R.string.about_url_terms3};
			for (int k = 0; k < b.length; k += 2) {
				a.findViewById(b[k]).performClick();
				Intent i = shadowOf(a).getNextStartedActivity();
				assertEquals(ACTION_VIEW, i.getAction());
				assertEquals(a.getString(b[k + 1], a.getPackageName()), i.getDataString());
			}
			// An empty file in the cache folder and a three-byte file in the app's wallpaper
			// folder give the two clear actions something to delete and count.
			File c = new File(a.getCacheDir(), "x");
			File w = new File(Environment.getExternalStorageDirectory(), "CarWallpapers/HD/wallpapers/x");
			w.getParentFile().mkdirs();
			new FileOutputStream(c).close();
			try (FileOutputStream o = new FileOutputStream(w)) {
				o.write(new byte[3]);
			}
			shadowOf(a).clickMenuItem(R.id.action_settings);
			shadowOf(getMainLooper()).idle();
			assertEquals("Settings", a.getTitle());
			PreferenceFragment f = (PreferenceFragment) a.getFragmentManager().findFragmentById(R.id.content_frame);
			assertEquals("1.0", f.findPreference("pref_version").getSummary());
			Preference p = f.findPreference("pref_cache");
			click(p);
			assertFalse(c.exists());
			// After clearing, the summary reports 0 B; the folder's summary already shows the
			// three bytes before its click.
			assertEquals("Clear locally cached image content. Currently: 0 B", p.getSummary());
			p = f.findPreference("pref_directory");
			assertEquals("Clear Local Images. Currently: 3 B", p.getSummary());
			click(p);
			assertFalse(w.exists());
			assertEquals("Clear local app directory content. Currently: 0 B", p.getSummary());
			click(f.findPreference("pref_changelog"));
			WebView v = dlg().findViewById(R.id.webview);
			assertEquals("file:///android_asset/changelog.html", shadowOf(v).getLastLoadedUrl());
			// The changelog's web view handles links itself by returning true and hands the
			// address to an ACTION_VIEW activity.
			assertTrue(shadowOf(v).getWebViewClient().shouldOverrideUrlLoading(v, "https://x.org/"));
			Intent i = shadowOf(a).getNextStartedActivity();
			assertEquals(ACTION_VIEW, i.getAction());
			assertEquals("https://x.org/", i.getDataString());
		}
	}

	/**
	 * instrumentedPackages makes Robolectric instrument the app's util package; without it the
	 * Dark shadow would not replace ThemeHelper.getThemeType.
	 */
	@Test @Config(shadows = Dark.class, instrumentedPackages = "free.car.wallpapers.hd.util")
	public void darkChangelog() throws Exception {
		try (WallpaperServer s = new WallpaperServer()) {
			MainActivity a = main();
			shadowOf(a).clickMenuItem(R.id.action_settings);
			shadowOf(getMainLooper()).idle();
			click(((PreferenceFragment) a.getFragmentManager().findFragmentById(R.id.content_frame)).findPreference("pref_changelog"));
			assertEquals("file:///android_asset/changelog.html", shadowOf((WebView) dlg().findViewById(R.id.webview)).getLastLoadedUrl());
		}
	}
}
