/*
 * Opens the wallpaper screen for a tapped category. It checks the matching drawer item, records
 * the position and replaces the current fragment with a WallpaperFragment whose arguments carry
 * that entry's data.
 */
package free.car.wallpapers.hd.fragments;

import android.os.Bundle;

import free.car.wallpapers.hd.MainActivity;
import free.car.wallpapers.hd.adapters.OnItemClickListener;
import free.car.wallpapers.hd.core.WallpaperEntry;

final class CategoryItemClickListener implements OnItemClickListener {
	final WallpaperCategoryFragment wallpaperCategoryFragment;
	
	CategoryItemClickListener(WallpaperCategoryFragment wallpaperCategoryFragment) {
		this.wallpaperCategoryFragment = wallpaperCategoryFragment;
	}
	
	@Override
	public final void onItemClick(int position) {
		((MainActivity)this.wallpaperCategoryFragment.getActivity()).drawerList.setItemChecked(position, true);
		// The position goes into a static MainActivity field, so it outlives this listener and the
		// fragment.
		MainActivity.launchCount = position;
		WallpaperFragment wallpaperFragment = new WallpaperFragment();
		Bundle args = new Bundle();
		// The position indexes categoryItems, so it must be below that list's size or get()
		// throws.
		args.putSerializable("WallpaperFrag_data", ((WallpaperEntry) this.wallpaperCategoryFragment.categoryItems.get(position)).data);
		// The new fragment is added under the tag "wallpaper", which WallpaperChoiceListener looks
		// up later to reload it; the entry's title is passed along as well.
		wallpaperFragment.setArguments(args);
		((MainActivity)this.wallpaperCategoryFragment.getActivity()).replaceFragment(wallpaperFragment, "wallpaper", true, ((WallpaperEntry) this.wallpaperCategoryFragment.categoryItems.get(position)).title);
	}
}
