/*
 * Retries the manifest request from the category screen's retry button. It hides the retry layout,
 * shows the spinner and queues a new request whose callbacks update the same fragment.
 */
package free.car.wallpapers.hd.fragments;

import android.view.View;

import free.car.wallpapers.hd.ThemeApp;

final class RetryClickListener implements View.OnClickListener {
	final WallpaperCategoryFragment wallpaperCategoryFragment;
	
	RetryClickListener(WallpaperCategoryFragment wallpaperCategoryFragment) {
		this.wallpaperCategoryFragment = wallpaperCategoryFragment;
	}
	
	@Override
	public final void onClick(View view) {
		this.wallpaperCategoryFragment.retryLayout.setVisibility(View.INVISIBLE);
		this.wallpaperCategoryFragment.spinner.setVisibility(View.VISIBLE);
		ThemeApp.getInstance().requestQueue.add(this.wallpaperCategoryFragment.createRequest());
	}
}
