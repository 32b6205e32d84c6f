/*
 * Handles the Cancel button of the download dialog built by WallpaperLoadListener: it stops the
 * pending display into the activity's wallpaperView, dismisses the dialog and finishes the
 * activity.
 */
package free.car.wallpapers.hd;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

final class SaveDialogCallback
  extends MaterialDialog.ButtonCallback
{
  final WallpaperLoadListener loadListener;
  
  SaveDialogCallback(WallpaperLoadListener loadListener)
  {
    this.loadListener = loadListener;
  }
  
  @Override
  public final void onNegative(MaterialDialog dialog)
  {
    // A fresh ImageViewAware around the same ImageView lets the loader find the display task bound
    // to that view.
    this.loadListener.imageLoader.cancelDisplayTask(new ImageViewAware(this.loadListener.activity.wallpaperView));
    dialog.dismiss();
    this.loadListener.activity.finish();
  }
}
