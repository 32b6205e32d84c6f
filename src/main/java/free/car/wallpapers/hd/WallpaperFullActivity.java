/*
 * Shows one wallpaper full screen. onCreate reads the WallpaperItem from the intent, adds and
 * requests an ad view, and wires the apply, save and close buttons. It then loads the item's URL
 * into a PhotoView through the shared ImageLoader, or shows a no-connection dialog when offline.
 * Permission results with request codes 2 and 3 start SaveWallpaperTask and ApplyWallpaperTask.
 * scaleBitmap is a static helper that fills a screen size with a bitmap.
 */
package free.car.wallpapers.hd;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.io.File;

import free.car.wallpapers.hd.core.ConnectionChecker;
import free.car.wallpapers.hd.core.ScaleMode;
import free.car.wallpapers.hd.core.WallpaperItem;
import free.car.wallpapers.hd.util.AdUtils;
import free.car.wallpapers.hd.util.ThemeHelper;

import uk.co.senab.photoview.PhotoView;

public class WallpaperFullActivity extends AppCompatActivity {

    public PhotoView wallpaperView;
    Bitmap wallpaperBitmap;
    /**
     * Written as a parcelable under the key bitmap in onSaveInstanceState.
     */
    Bitmap currentBitmap;
    int targetWidth;
    int targetHeight;
    MaterialDialog loadingDialog;
    /**
     * Set by ApplyClickListener or by a granted code-3 permission result. Each start replaces the
     * previous reference.
     */
    ApplyWallpaperTask downloadTask;
    WallpaperItem wallpaper;
    /**
     * Points at the wallpaper folder under external storage, built from the same three resources
     * as ThemeApp's wallpaper helpers.
     */
    File wallpaperFile;
    Boolean loaded = false;
    private com.facebook.ads.e adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, so the views are inflated
        // with it.
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        wallpaperFile = new File(Environment.getExternalStorageDirectory(), super.getResources().getString(R.string.main_external_storage_folder)
                + "/" + super.getResources().getString(R.string.theme_external_storage_folder)
                + "/" + super.getResources().getString(R.string.wallpaper_external_storage_folder));
        setContentView(R.layout.activity_wallpaper_full);

        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
        adView = new com.facebook.ads.e(this, "YOUR_PLACEMENT_ID", com.facebook.ads.d.BANNER_320_50);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        if (!adView.b) {
            adView.a.b();
            adView.b = true;
        } else if (adView.a != null) {
            com.facebook.ads.a.k adController = adView.a;
            adController.e();
            adController.b();
        }
        // The ad view is always created and requested. shouldShowAds only decides whether it is
        // hidden with GONE.
        if(!AdUtils.shouldShowAds(this))
            adView.setVisibility(View.GONE);

        final FloatingActionButton applyButton = (FloatingActionButton) findViewById(R.id.fab_apply);
        applyButton.setIcon(R.drawable.wallpaper_apply);
        // ApplyClickListener checks the write permission before starting ApplyWallpaperTask.
        applyButton.setOnClickListener(new ApplyClickListener(this));

        final FloatingActionButton saveButton = (FloatingActionButton) findViewById(R.id.fab_save);
        saveButton.setIcon(R.drawable.wallpaper_save);
        saveButton.setOnClickListener(new StorageDownloadClickListener(this));

        final FloatingActionButton closeButton = (FloatingActionButton) findViewById(R.id.fab_back);
        closeButton.setIcon(R.drawable.wallpaper_exit);
        closeButton.setOnClickListener(new CloseClickListener(this));

        wallpaperView = (PhotoView) findViewById(R.id.wp_image);
        // CENTER_CROP fills the view and trims whichever side overflows.
        wallpaperView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The item arrives as a Serializable extra under wallpaper_activity_data, the same key
        // onSaveInstanceState writes.
        wallpaper = (WallpaperItem) getIntent().getSerializableExtra("wallpaper_activity_data");
        assert wallpaper != null;
        // With no connection only the dialog appears and no image load starts.
        if (!ConnectionChecker.isConnected(this)) {
            new MaterialDialog.Builder(this)
                    .title(getString(R.string.noconnection))
                    .content(getString(R.string.noconnection_msg))
                    .positiveText(R.string.okay)
                    .callback(new NoConnectionDialogCallback(this))
                    .theme(getDialogTheme())
                    .build().show();
        } else {
            ImageLoader imageLoader = ImageLoader.getInstance();
            String currentUrl = wallpaper.url;
            PhotoView pwb = wallpaperView;
            WallpaperLoadListener wallpaperLoadListener = new WallpaperLoadListener(this, imageLoader, applyButton, closeButton, saveButton);
            DownloadProgressListener downloadProgressListener = new DownloadProgressListener(this);
            ImageViewAware taskAware = new ImageViewAware(pwb);
            // displayImage loads in the background. The load listener also holds the loader and
            // the three buttons, and the progress listener holds this activity.
            imageLoader.displayImage(currentUrl, taskAware, null, wallpaperLoadListener, downloadProgressListener);
        }
    }

    /**
     * ThemeHelper index 0 gives the light dialog theme, and any other index gives dark.
     */
    final Theme getDialogTheme() {
        return ThemeHelper.getThemeIndex(this) == 0 ? Theme.LIGHT : Theme.DARK;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing in onStop ends the activity whenever it leaves the screen, so it is never
        // resumed later.
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start builds a p from UX and open, adds wallpaperfull through a(), and passes the
        // result to a() on the cached APP object.
        com.google.android.gms.analytics.u tracker = AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP);
        tracker.a((new com.google.android.gms.analytics.p("UX", "open").a("wallpaperfull")).a());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the same key under which the intent delivers the item.
        outState.putSerializable("wallpaper_activity_data", wallpaper);
        outState.putParcelable("bitmap", currentBitmap);
        super.onSaveInstanceState(outState);
    }

    /**
     * Scales so the width matches screenwidth. If the height then falls short, it scales further
     * until the height matches screenheight. Example: a 1000x2000 bitmap on a 1080x1920 screen
     * gives ratio 8, so the height is 2000 * 8 / 100 + 2000 = 2160 and the scaled size 1080x2160.
     * That is then centre-cropped to 1080x1920.
     */
    static Bitmap scaleBitmap(Bitmap bitmap, int screenwidth, int screenheight) {

        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        // ratio_width is the percentage change that brings the width to screenwidth. It is
        // negative when the bitmap is wider than the screen.
        float ratio_width = (float) (screenwidth - imageWidth) / imageWidth * 100;
        float modified_imageheigh = imageHeight * ratio_width / 100 + imageHeight;
        float modified_width = screenwidth;
        // Example: 2000x1000 on 1080x1920 gives ratio -46 and height 540. Adding (1920 - 540) /
        // 1000 * 100 = 138 makes ratio 92, so the height becomes 1920 and the width 3840. That
        // result is returned uncropped and wider than the screen.
        if (modified_imageheigh < screenheight) {
            ratio_width += (screenheight - modified_imageheigh) / imageHeight * 100;
            modified_imageheigh = imageHeight * ratio_width / 100 + imageHeight;
            modified_width = ratio_width * imageWidth / 100 + imageWidth;
        }
        // The casts truncate toward zero, so a float like 2159.9 becomes 2159.
        int scaledHeight = (int) modified_imageheigh;
        int scaledWidth = (int) modified_width;
        int scaleMode = ScaleMode.FIT;
        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();
        Rect sourceRect;
        if (scaleMode == ScaleMode.CROP) {
            // Take a centred part of the source with the target's aspect ratio
            float targetRatio = (float) scaledWidth / scaledHeight;
            if ((float) sourceWidth / sourceHeight > targetRatio) {
                int cropWidth = (int) (sourceHeight * targetRatio);
                int left = (sourceWidth - cropWidth) / 2;
                sourceRect = new Rect(left, 0, cropWidth + left, sourceHeight);
            } else {
                int cropHeight = (int) (sourceWidth / targetRatio);
                int top = (sourceHeight - cropHeight) / 2;
                sourceRect = new Rect(0, top, sourceWidth, cropHeight + top);
            }
        } else {
            sourceRect = new Rect(0, 0, sourceWidth, sourceHeight);
        }
        Rect targetRect = new Rect(0, 0, scaledWidth, scaledHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(targetRect.width(), targetRect.height(), Bitmap.Config.ARGB_8888);
        // FILTER_BITMAP_FLAG smooths the scaled pixels instead of picking the nearest ones.
        new Canvas(resizedBitmap).drawBitmap(bitmap, sourceRect, targetRect, new Paint(Paint.FILTER_BITMAP_FLAG));
        // Only extra height triggers the crop. The offsets centre it: 1080x2160 into 1080x1920
        // starts at x 0 and y 120.
        if (resizedBitmap.getHeight() > screenheight) {
            return Bitmap.createBitmap(resizedBitmap, (resizedBitmap.getWidth() - screenwidth) / 2, (resizedBitmap.getHeight() - screenheight) / 2, screenwidth,
                    screenheight);
        } else {
            return resizedBitmap;
        }
    }

    /**
     * A request counts as granted only when exactly one result comes back and it is granted. An
     * empty array, as happens when the request is interrupted, shows Permission Denied. Codes
     * other than 2 and 3 are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 2: {
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new SaveWallpaperTask(WallpaperFullActivity.this).execute();

                } else {
                    Snackbar.make(getWindow().findViewById(android.R.id.content), "Permission Denied", Snackbar.LENGTH_LONG).show();
                }
                break;
            }
            // Code 3 matches the request ApplyClickListener makes, so a grant carries on with the
            // apply the user asked for.
            case 3: {
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadTask = new ApplyWallpaperTask(WallpaperFullActivity.this);
                    downloadTask.execute();
                } else {
                    Snackbar.make(getWindow().findViewById(android.R.id.content), "Permission Denied", Snackbar.LENGTH_LONG).show();
                }
                break;
            }
        }
    }
}
