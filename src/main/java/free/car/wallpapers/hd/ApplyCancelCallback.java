package free.car.wallpapers.hd;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;

/**
 * Cancel stops the activity's downloadTask, then dismisses the apply dialog.
 */
final class ApplyCancelCallback
  extends n
{
  final ApplyWallpaperTask task;
  
  ApplyCancelCallback(ApplyWallpaperTask task)
  {
    this.task = task;
  }
  
  @Override
  public final void b(h dialog)
  {
    this.task.activity.downloadTask.cancel(true);
    this.task.progressDialog.dismiss();
  }
}
