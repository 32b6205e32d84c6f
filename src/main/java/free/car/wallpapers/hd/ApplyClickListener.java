/*
 * Starts applying the shown wallpaper from WallpaperFullActivity when the write-external-storage
 * permission is held, and otherwise asks the user for it.
 */
package free.car.wallpapers.hd;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

final class ApplyClickListener implements View.OnClickListener
{

    final WallpaperFullActivity activity;

    ApplyClickListener(WallpaperFullActivity wallpaperfullactivity)
    {
        activity = wallpaperfullactivity;
    }

    @Override
    public final void onClick(View view)
    {
        WallpaperFullActivity activity1 = activity;
        // The runtime check runs only on API 23 (M) and later, because the && skips it on older
        // releases, where the permission comes with the install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(activity1, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            // WallpaperFullActivity.onRequestPermissionsResult matches request code 3 and starts
            // ApplyWallpaperTask itself once the user grants.
            ActivityCompat.requestPermissions(activity, new String[] {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 3);
            return;
        } else
        {
            // The new task replaces any earlier one held in the activity's downloadTask field.
            activity.downloadTask = new ApplyWallpaperTask(activity);
            activity.downloadTask.execute();
            return;
        }
    }
}
