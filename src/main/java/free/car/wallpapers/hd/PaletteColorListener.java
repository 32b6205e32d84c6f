/*
 * Receives the palette generated asynchronously for the loaded wallpaper. When the palette has a
 * vibrant swatch, it sets that swatch's RGB as the normal colour of all three of
 * WallpaperLoadListener's floating action buttons; otherwise the buttons keep their colours.
 */
package free.car.wallpapers.hd;

import android.support.v7.graphics.Palette;

final class PaletteColorListener
  implements Palette.PaletteAsyncListener
{
  final WallpaperLoadListener loadListener;
  
  PaletteColorListener(WallpaperLoadListener loadListener)
  {
    this.loadListener = loadListener;
  }
  
  @Override
  public final void onGenerated(Palette palette)
  {
    Palette.Swatch vibrantSwatch = palette.getVibrantSwatch();
    if (vibrantSwatch != null)
    {
      this.loadListener.fabPrimary.setColorNormal(vibrantSwatch.getRgb());
      this.loadListener.fabSecondary.setColorNormal(vibrantSwatch.getRgb());
      this.loadListener.fabTertiary.setColorNormal(vibrantSwatch.getRgb());
    }
  }
}
