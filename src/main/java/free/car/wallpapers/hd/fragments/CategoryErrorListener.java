/*
 * Handles a failed manifest request for the category screen. It logs the error, then swaps the
 * spinner and list for the retry layout so the user can send the request again.
 */
package free.car.wallpapers.hd.fragments;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.b.a.a_2;

final class CategoryErrorListener implements Response.ErrorListener {
	final WallpaperCategoryFragment wallpaperCategoryFragment;
	
	CategoryErrorListener(WallpaperCategoryFragment wallpaperCategoryFragment) {
		this.wallpaperCategoryFragment = wallpaperCategoryFragment;
	}
	
	@Override
	public final void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		a_2.a(error);
		// INVISIBLE rather than GONE keeps the space of the spinner and list in the layout.
		this.wallpaperCategoryFragment.spinner.setVisibility(View.INVISIBLE);
		this.wallpaperCategoryFragment.recyclerView.setVisibility(View.INVISIBLE);
		this.wallpaperCategoryFragment.retryLayout.setVisibility(View.VISIBLE);
	}
}
