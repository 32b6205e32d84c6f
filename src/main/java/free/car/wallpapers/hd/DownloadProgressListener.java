/*
 * Shows the image loader's download progress in the activity's loadingDialog. Updates take effect
 * only while activity.loaded is true, which WallpaperLoadListener sets when it shows that dialog
 * for an uncached image and clears when loading completes. Each update reveals the counter views,
 * sets the bar's percentage, colours the byte counts to suit the theme and shows them in KB.
 */
package free.car.wallpapers.hd;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import free.car.wallpapers.hd.util.ThemeHelper;

final class DownloadProgressListener
  implements ImageLoadingProgressListener
{
  final WallpaperFullActivity activity;
  
  DownloadProgressListener(WallpaperFullActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onProgressUpdate(String uri, View view, int current, int total)
  {
    // Cached images get no dialog from onLoadingStarted, so progress for them is ignored.
    if (this.activity.loaded)
    {
      View dialogView = this.activity.loadingDialog.getCustomView();
      TextView currentText = (TextView)dialogView.findViewById(R.id.current);
      TextView totalText = (TextView)dialogView.findViewById(R.id.total);
      TextView slashText = (TextView)dialogView.findViewById(R.id.slash);
      ProgressBar progressBar = (ProgressBar)dialogView.findViewById(R.id.progressHorizontal);
      currentText.setVisibility(View.VISIBLE);
      totalText.setVisibility(View.VISIBLE);
      slashText.setVisibility(View.VISIBLE);
      progressBar.setVisibility(View.VISIBLE);
      // Float maths keeps the fraction: 512000 of 2048000 bytes gives 25.0, so the bar shows 25.
      progressBar.setProgress(Math.round(100.0F * current / total));
      // Theme index 0 gets the dark text colour; every other index gets the light one.
      if (ThemeHelper.getThemeIndex(this.activity) == 0)
      {
        currentText.setTextColor(this.activity.getResources().getColor(R.color.mat_text_dark));
        totalText.setTextColor(this.activity.getResources().getColor(R.color.mat_text_dark));
      }
      else
      {
        currentText.setTextColor(this.activity.getResources().getColor(R.color.mat_text_light));
        totalText.setTextColor(this.activity.getResources().getColor(R.color.mat_text_light));
      }
      // Integer division by 1000 truncates, so 1999 bytes shows as 1 KB.
      int currentKb = current / 1000;
      int totalKb = total / 1000;
      currentText.setText(Integer.toString(currentKb) + " KB");
      totalText.setText(Integer.toString(totalKb) + " KB");
      ProgressBar spinner = (ProgressBar)dialogView.findViewById(R.id.wall_progressSpinner);
      // The spinner is hidden once more than 5 bytes have arrived, leaving the bar and counters in
      // view.
      if (current > 5) {
        spinner.setVisibility(View.INVISIBLE);
      }
    }
  }
}
