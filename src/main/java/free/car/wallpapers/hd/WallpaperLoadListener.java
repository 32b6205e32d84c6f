/*
 * Follows the image loader's lifecycle for the full-screen wallpaper. onLoadingStarted shows a
 * download dialog only when the URL has no usable disk-cache file, and marks that by setting
 * activity.loaded. onLoadingComplete closes the dialog and starts palette extraction for the
 * buttons. It also picks a target size from screen size and density and stores the target size,
 * the source bitmap and the bitmap to apply on the activity for ApplyWallpaperTask.
 * onLoadingFailed closes the dialog and the activity.
 */
package free.car.wallpapers.hd;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;
import android.view.View;
import android.widget.ProgressBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.a.a.c_2;
import com.daimajia.a.a.d_2;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import free.car.wallpapers.hd.util.ScreenUtils;

import java.io.File;

final class WallpaperLoadListener
  extends SimpleImageLoadingListener
{
  final WallpaperFullActivity activity;
  /**
   * Kept so SaveDialogCallback can cancel the display task started with this listener.
   */
  final ImageLoader imageLoader;
  /**
   * These three buttons are recoloured by PaletteColorListener once the palette is ready.
   */
  final FloatingActionButton fabPrimary;
  final FloatingActionButton fabSecondary;
  final FloatingActionButton fabTertiary;
  
  WallpaperLoadListener(WallpaperFullActivity activity, ImageLoader imageLoader, FloatingActionButton fabPrimary, FloatingActionButton fabSecondary, FloatingActionButton fabTertiary)
  {
    this.activity = activity;
    this.imageLoader = imageLoader;
    this.fabPrimary = fabPrimary;
    this.fabSecondary = fabSecondary;
    this.fabTertiary = fabTertiary;
  }
  
  @Override
  public final void onLoadingComplete(String uri, View view, Bitmap bitmap)
  {
    // The flag is cleared after dismissing so later progress updates skip the closed dialog.
    if (this.activity.loaded)
    {
      this.activity.loadingDialog.dismiss();
      this.activity.loaded = false;
    }
    // Palette generation runs asynchronously, so the buttons change colour some time after this
    // method returns.
    Palette.generateAsync(bitmap, new PaletteColorListener(this));
    WallpaperFullActivity activity = this.activity;
    // Four size pairs come from integer resources, largest first; the branches below choose one
    // pair by screen bucket.
    int maxWidth = activity.getResources().getInteger(R.integer.wall_max_width);
    int maxHeight = activity.getResources().getInteger(R.integer.wall_max_height);
    int largeWidth = activity.getResources().getInteger(R.integer.wall_large_width);
    int largeHeight = activity.getResources().getInteger(R.integer.wall_large_height);
    int mediumWidth = activity.getResources().getInteger(R.integer.wall_medium_width);
    int mediumHeight = activity.getResources().getInteger(R.integer.wall_medium_height);
    int smallWidth = activity.getResources().getInteger(R.integer.wall_small_width);
    int smallHeight = activity.getResources().getInteger(R.integer.wall_small_height);
    // currentBitmap keeps the full loaded image; wallpaperBitmap is either a scaled copy of it or
    // the same object.
    activity.currentBitmap = bitmap;
    // Pick the target wallpaper size from the screen size and density
    if ((ScreenUtils.getScreenSize(activity).equalsIgnoreCase("small")) && ((ScreenUtils.getDensity(activity).equalsIgnoreCase("hdpi")) || (ScreenUtils.getDensity(activity).equalsIgnoreCase("mdpi"))))
    {
      // Small screens at mdpi or hdpi get the small size, with the bitmap scaled to it.
      activity.targetHeight = smallHeight;
      activity.targetWidth = smallWidth;
      activity.wallpaperBitmap = WallpaperFullActivity.scaleBitmap(activity.currentBitmap, activity.targetWidth, activity.targetHeight);
    }
    else if ((ScreenUtils.getScreenSize(activity).equalsIgnoreCase("normal")) && ((ScreenUtils.getDensity(activity).equalsIgnoreCase("hdpi")) || (ScreenUtils.getDensity(activity).equalsIgnoreCase("mdpi"))))
    {
      // Normal screens at mdpi or hdpi also get the small size, scaled.
      activity.targetHeight = smallHeight;
      activity.targetWidth = smallWidth;
      activity.wallpaperBitmap = WallpaperFullActivity.scaleBitmap(activity.currentBitmap, activity.targetWidth, activity.targetHeight);
    }
    else if ((ScreenUtils.getScreenSize(activity).equalsIgnoreCase("normal")) && (ScreenUtils.getDensity(activity).equalsIgnoreCase("xhdpi")))
    {
      // Normal xhdpi, large hdpi and xlarge hdpi all map to the medium size.
      activity.targetHeight = mediumHeight;
      activity.targetWidth = mediumWidth;
      activity.wallpaperBitmap = WallpaperFullActivity.scaleBitmap(activity.currentBitmap, activity.targetWidth, activity.targetHeight);
    }
    else if ((ScreenUtils.getScreenSize(activity).equalsIgnoreCase("normal")) && (ScreenUtils.getDensity(activity).equalsIgnoreCase("xxhdpi")))
    {
      // Normal xxhdpi uses the large size; large and xlarge screens at xhdpi or xxhdpi do too.
      activity.targetHeight = largeHeight;
      activity.targetWidth = largeWidth;
      activity.wallpaperBitmap = WallpaperFullActivity.scaleBitmap(activity.currentBitmap, activity.targetWidth, activity.targetHeight);
    }
    else if ((ScreenUtils.getScreenSize(activity).equalsIgnoreCase("normal")) && (ScreenUtils.getDensity(activity).equalsIgnoreCase("xxxhdpi")))
    {
      // Max-size cases keep the loaded bitmap unscaled.
      activity.targetHeight = maxHeight;
      activity.targetWidth = maxWidth;
      activity.wallpaperBitmap = activity.currentBitmap;
    }
    else if ((ScreenUtils.getScreenSize(activity).equalsIgnoreCase("large")) && (ScreenUtils.getDensity(activity).equalsIgnoreCase("hdpi")))
    {
      activity.targetHeight = mediumHeight;
      activity.targetWidth = mediumWidth;
      activity.wallpaperBitmap = WallpaperFullActivity.scaleBitmap(activity.currentBitmap, activity.targetWidth, activity.targetHeight);
    }
    else if ((ScreenUtils.getScreenSize(activity).equalsIgnoreCase("large")) && ((ScreenUtils.getDensity(activity).equalsIgnoreCase("xxhdpi")) || (ScreenUtils.getDensity(activity).equalsIgnoreCase("xhdpi"))))
    {
      activity.targetHeight = largeHeight;
      activity.targetWidth = largeWidth;
      activity.wallpaperBitmap = WallpaperFullActivity.scaleBitmap(activity.currentBitmap, activity.targetWidth, activity.targetHeight);
    }
    else if ((ScreenUtils.getScreenSize(activity).equalsIgnoreCase("large")) && ((ScreenUtils.getDensity(activity).equalsIgnoreCase("xxxhdpi")) || (ScreenUtils.getDensity(activity).equalsIgnoreCase("xxhdpi"))))
    {
      // Large xxhdpi is caught by the branch above, so only large xxxhdpi reaches here.
      activity.targetHeight = maxHeight;
      activity.targetWidth = maxWidth;
      activity.wallpaperBitmap = activity.currentBitmap;
    }
    else if ((ScreenUtils.getScreenSize(activity).equalsIgnoreCase("xlarge")) && (ScreenUtils.getDensity(activity).equalsIgnoreCase("hdpi")))
    {
      activity.targetHeight = mediumHeight;
      activity.targetWidth = mediumWidth;
      activity.wallpaperBitmap = WallpaperFullActivity.scaleBitmap(activity.currentBitmap, activity.targetWidth, activity.targetHeight);
    }
    else if ((ScreenUtils.getScreenSize(activity).equalsIgnoreCase("xlarge")) && ((ScreenUtils.getDensity(activity).equalsIgnoreCase("xxhdpi")) || (ScreenUtils.getDensity(activity).equalsIgnoreCase("xhdpi"))))
    {
      activity.targetHeight = largeHeight;
      activity.targetWidth = largeWidth;
      activity.wallpaperBitmap = WallpaperFullActivity.scaleBitmap(activity.currentBitmap, activity.targetWidth, activity.targetHeight);
    }
    else if ((ScreenUtils.getScreenSize(activity).equalsIgnoreCase("xlarge")) && ((ScreenUtils.getDensity(activity).equalsIgnoreCase("xxxhdpi")) || (ScreenUtils.getDensity(activity).equalsIgnoreCase("xxhdpi"))))
    {
      // As for large screens, xlarge xxhdpi stops at the earlier branch and only xxxhdpi gets
      // here.
      activity.targetHeight = maxHeight;
      activity.targetWidth = maxWidth;
      activity.wallpaperBitmap = activity.currentBitmap;
    }
    else
    {
      // Any other pair, e.g. small xhdpi or an ldpi screen, falls back to the max size with no
      // scaling.
      activity.targetHeight = maxHeight;
      activity.targetWidth = maxWidth;
      activity.wallpaperBitmap = activity.currentBitmap;
    }
    // Plays the FadeIn effect on the activity's wallpaperView.
    d_2 composer = c_2.a(com.daimajia.a.a.b_2.FadeIn);
    composer.c = 500L;
    composer.a(activity.wallpaperView);
  }
  
  @Override
  public final void onLoadingFailed(String uri, View view, FailReason reason)
  {
    reason.getType().name();
    // A failed load ends the screen: the download dialog is dismissed and the activity finishes.
    this.activity.loadingDialog.dismiss();
    this.activity.finish();
  }
  
  @Override
  public final void onLoadingStarted(String uri, View view)
  {
    File cached = ImageLoader.getInstance().getDiskCache().get(uri);
    // A cache entry whose file no longer exists counts as uncached, so the download dialog is
    // still shown.
    if ((cached == null) || (!cached.exists())) {
      cached = null;
    }
    // Only show the download dialog when the image is not cached yet
    if (cached == null)
    {
      // Set before the dialog is built so that DownloadProgressListener and onLoadingComplete know
      // a dialog is on screen.
      this.activity.loaded = true;
      this.activity.loadingDialog = new MaterialDialog.Builder(this.activity).title(R.string.wallpaper_dialog_downloading).negativeText(R.string.cancel).customView(R.layout.dialog_loading_full, false).callback(new SaveDialogCallback(this)).cancelable(false).theme(this.activity.getDialogTheme()).build();
      ((ProgressBar)this.activity.loadingDialog.getCustomView().findViewById(R.id.progressHorizontal)).setProgress(0);
      // The bar is set to 0 before the dialog first appears, then DownloadProgressListener moves
      // it.
      this.activity.loadingDialog.show();
    }
  }
}
