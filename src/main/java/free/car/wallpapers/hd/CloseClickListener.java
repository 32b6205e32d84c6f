/*
 * Finishes the WallpaperFullActivity it was built with whenever the view it is attached to is
 * clicked.
 */
package free.car.wallpapers.hd;

import android.view.View;

final class CloseClickListener
  implements View.OnClickListener
{
  final WallpaperFullActivity activity;
  
  CloseClickListener(WallpaperFullActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
