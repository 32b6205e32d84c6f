/*
 * Starts a SaveWallpaperTask when the user taps download. On Android 6.0 and later it first checks
 * the WRITE_EXTERNAL_STORAGE runtime permission; if the permission is missing, it requests it with
 * request code 2 instead of saving. Earlier versions grant the permission at install, so the task
 * runs at once.
 */
package free.car.wallpapers.hd;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

final class StorageDownloadClickListener
  implements View.OnClickListener
{
  final WallpaperFullActivity activity;
  
  StorageDownloadClickListener(WallpaperFullActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    WallpaperFullActivity activity = this.activity;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
    {
      if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
      {
        ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 2);
      }
      else
      {
        new SaveWallpaperTask(activity).execute(new Void[0]);
      }
    }
    else
    {
      new SaveWallpaperTask(activity).execute(new Void[0]);
    }
  }
}
