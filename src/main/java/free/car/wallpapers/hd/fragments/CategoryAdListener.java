/*
 * Ad callback object registered by the category fragment; it only keeps a reference to that
 * fragment.
 */
package free.car.wallpapers.hd.fragments;

import com.pingstart.adsdk.b_2;

final class CategoryAdListener implements b_2 {
	final WallpaperCategoryFragment wallpaperCategoryFragment;
	
	CategoryAdListener(WallpaperCategoryFragment wallpaperCategoryFragment) {
		this.wallpaperCategoryFragment = wallpaperCategoryFragment;
	}
}
