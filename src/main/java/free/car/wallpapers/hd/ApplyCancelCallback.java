/*
 * Handles the Cancel button of the apply progress dialog: it calls cancel(true) on the activity's
 * downloadTask, then dismisses the ApplyWallpaperTask's progressDialog.
 */
package free.car.wallpapers.hd;

import com.afollestad.materialdialogs.MaterialDialog;

final class ApplyCancelCallback
  extends MaterialDialog.ButtonCallback
{
  final ApplyWallpaperTask task;
  
  ApplyCancelCallback(ApplyWallpaperTask task)
  {
    this.task = task;
  }
  
  @Override
  public final void onNegative(MaterialDialog dialog)
  {
    this.task.activity.downloadTask.cancel(true);
    this.task.progressDialog.dismiss();
  }
}
