package free.car.wallpapers.hd.fragments;

import com.pingstart.adsdk.a_2;

/**
 * Holds the owning WallpaperFragment so callbacks can reach it.
 */
final class WallpaperAdListener implements a_2 {
	final WallpaperFragment wallpaperFragment;
	
	WallpaperAdListener(WallpaperFragment wallpaperFragment) {
		this.wallpaperFragment = wallpaperFragment;
	}
}
