/*
 * Robolectric tests of the full-screen wallpaper activity: loading and colouring online, leaving
 * when offline, saving with and without storage permission, applying through the crop activity,
 * failing on an unwritable folder, and closing. Every test gets its own WallpaperServer from up,
 * and open starts the activity on the item sports_red served by it; down stops the server.
 */
package free.car.wallpapers.hd;

import static android.content.DialogInterface.*;
import static free.car.wallpapers.hd.WallpaperServer.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.graphics.Palette;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.getbase.floatingactionbutton.FloatingActionButton;

import free.car.wallpapers.hd.core.WallpaperItem;
import free.car.wallpapers.hd.core.crop.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperFullTest {
	static final String W = "android.permission.WRITE_EXTERNAL_STORAGE";
	WallpaperServer s;
	Application app = RuntimeEnvironment.getApplication();
	/**
	 * Saving names the file after the item, so sports_red is written here.
	 */
	File png = new File(Environment.getExternalStorageDirectory(), "CarWallpapers/HD/wallpapers/sports_red.png");

	/**
	 * Records the bitmap passed to setBitmap instead of setting a wallpaper; the static field
	 * keeps the last one for the apply test to measure.
	 */
	@Implements(WallpaperManager.class)
	public static class Wm {
		static Bitmap b;
		@Implementation protected void setBitmap(Bitmap x) { b = x; }
	}

	/** The media store of a device that gives the app legacy storage: it takes the row (Robolectric's own refuses _data). */
	public static class Media extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		@Override public String getType(Uri u) { return null; }
		/**
		 * Returning the given URI rather than null lets the insert count as done.
		 */
		@Override public Uri insert(Uri u, ContentValues v) { return u; }
		@Override public int delete(Uri u, String s, String[] a) { return 0; }
		@Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	@Before public void up() throws Exception { s = new WallpaperServer(); }
	@After public void down() { s.close(); }

	WallpaperFullActivity open() {
		return Robolectric.buildActivity(WallpaperFullActivity.class, new Intent().putExtra("wallpaper_activity_data",
				new WallpaperItem("sports_red", s.base + "/sports/red.png"))).setup().get();
	}

	static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

	@Test public void online() {
		// With both caches empty, the image must come from the server, so the progress dialog runs
		// its full course.
		ImageLoader.getInstance().clearMemoryCache();
		ImageLoader.getInstance().clearDiskCache();
		WallpaperFullActivity a = open();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		waitFor(() -> a.currentBitmap != null);
		assertFalse(d.isShowing());
		// The dialog has closed with its bar at 100.
		assertEquals(100, ((ProgressBar) d.findViewById(R.id.progressHorizontal)).getProgress());
		assertSame(a.currentBitmap, ((BitmapDrawable) a.wallpaperView.getDrawable()).getBitmap());
		// Under the default qualifiers, the target size is wall_small_width by wall_small_height,
		// and the prepared wallpaperBitmap has exactly that size.
		int w = a.getResources().getInteger(R.integer.wall_small_width), h = a.getResources().getInteger(R.integer.wall_small_height);
		assertEquals(w, a.targetWidth);
		assertEquals(h, a.targetHeight);
		assertEquals(w, a.wallpaperBitmap.getWidth());
		assertEquals(h, a.wallpaperBitmap.getHeight());
		// Each button's colour must become the vibrant swatch of the shown bitmap; it may be set
		// after the bitmap appears, hence the waits.
		int c = Palette.from(a.currentBitmap).generate().getVibrantSwatch().getRgb();
		for (int id : new int[] {R.id.fab_apply, R.id.fab_save, R.id.fab_back})
			waitFor(() -> ((FloatingActionButton) a.findViewById(id)).getColorNormal() == c);
	}

	@Test public void offline() {
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		WallpaperFullActivity a = open();
		ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(a.isFinishing());
		assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.contains("label=No Connection")));
	}

	@Test public void save() {
		// Without storage permission, the save button asks with request code 2; a denied answer
		// (-1) leads to a toast once the looper runs.
		shadowOf(app).denyPermissions(W);
		WallpaperFullActivity a = open();
		a.findViewById(R.id.fab_save).performClick();
		assertEquals(2, shadowOf(a).getLastRequestedPermission().requestCode);
		a.onRequestPermissionsResult(2, new String[] {W}, new int[] {-1});
		idle();
		assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
		shadowOf(app).grantPermissions(W);
		// With permission and a media store that takes rows, saving ends with a media-scanner
		// broadcast for the file.
		ShadowContentResolver.registerProviderInternal("media", new Media());
		a.findViewById(R.id.fab_save).performClick();
		waitFor(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> i.getAction().equals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
				&& i.getData().equals(Uri.fromFile(png))));
		assertEquals(160, BitmapFactory.decodeFile(png.getPath()).getHeight());
		idle();
		assertEquals("Wallpaper saved to " + png, ShadowToast.getTextOfLatestToast());
	}

	@Test @Config(shadows = Wm.class) public void apply() {
		shadowOf(app).grantPermissions(W);
		WallpaperFullActivity a = open();
		waitFor(() -> a.wallpaperBitmap != null);
		// A do-nothing executor keeps the download task pending, so the negative button can cancel
		// it.
		ShadowPausedAsyncTask.overrideExecutor(r -> {});
		a.findViewById(R.id.fab_apply).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(a.downloadTask.isCancelled());
		// With the real executor back, apply saves the file, starts the crop activity for a result
		// and finishes.
		ShadowPausedAsyncTask.overrideExecutor(null);
		a.findViewById(R.id.fab_apply).performClick();
		waitFor(a::isFinishing);
		Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(CropImageActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(Uri.fromFile(png), i.getData());
		int w = a.targetWidth, h = a.targetHeight;
		// The crop's aspect and maximum size both equal the target size.
		assertEquals(w, i.getIntExtra("aspect_x", 0));
		assertEquals(h, i.getIntExtra("aspect_y", 0));
		assertEquals(w, i.getIntExtra("max_x", 0));
		assertEquals(h, i.getIntExtra("max_y", 0));
		// Finishing the crop hands WallpaperManager a bitmap that fits the target and keeps its
		// ratio within 0.01, and the output file exists.
		CropImageActivity c = Robolectric.buildActivity(CropImageActivity.class, i).setup().get();
		c.findViewById(R.id.crop_done).performClick();
		assertTrue(c.isFinishing());
		Bitmap b = Wm.b;
		assertTrue(b.getWidth() <= w && b.getHeight() <= h);
		assertEquals((float) w / h, (float) b.getWidth() / b.getHeight(), 0.01);
		assertTrue(new File(((Uri) i.getParcelableExtra("output")).getPath()).exists());
	}

	/** A file stands where the wallpaper folder goes: neither save nor apply can write, and both say so. */
	@Test public void unwritable() throws Exception {
		shadowOf(app).grantPermissions(W);
		// A plain file stands where the wallpapers folder must be created, so no file can be
		// written under it.
		png.getParentFile().getParentFile().mkdirs();
		new FileOutputStream(png.getParentFile()).close();
		ShadowContentResolver.registerProviderInternal("media", new Media());
		WallpaperFullActivity a = open();
		waitFor(() -> a.wallpaperBitmap != null);
		String error = a.getString(R.string.wallpaper_error);
		a.findViewById(R.id.fab_save).performClick();
		// Save reports wallpaper_error and sends no media scan.
		waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(shadowOf(app).getBroadcastIntents().stream().noneMatch(i -> i.getAction().equals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)));
		// Clears the toast so the next check sees only apply's message.
		ShadowToast.reset();
		a.findViewById(R.id.fab_apply).performClick();
		// The toast comes after the task has finished, so the looper is run once more.
		waitFor(() -> a.downloadTask.getStatus() == AsyncTask.Status.FINISHED);
		idle();
		assertEquals(error, ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
	}

	@Test public void close() {
		WallpaperFullActivity a = open();
		a.findViewById(R.id.fab_back).performClick();
		assertTrue(a.isFinishing());
	}
}
