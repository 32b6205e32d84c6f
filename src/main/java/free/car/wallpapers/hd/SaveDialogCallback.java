package free.car.wallpapers.hd;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * Cancel handler for the download dialog. After dismissing it, it also ends the activity.
 */
final class SaveDialogCallback
  extends n
{
  final WallpaperLoadListener loadListener;
  
  SaveDialogCallback(WallpaperLoadListener loadListener)
  {
    this.loadListener = loadListener;
  }
  
  @Override
  public final void b(h dialog)
  {
    this.loadListener.imageLoader.cancelDisplayTask(new ImageViewAware(this.loadListener.activity.wallpaperView));
    dialog.dismiss();
    this.loadListener.activity.finish();
  }
}
