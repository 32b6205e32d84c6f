/*
 * Handles a successful manifest response. It parses the JSON into the fragment's category list and
 * item list, makes the list visible and rebuilds the adapter.
 */
package free.car.wallpapers.hd.fragments;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONObject;

import free.car.wallpapers.hd.core.JsonParser;

final class CategoryResponseListener implements Response.Listener<JSONObject> {
	final WallpaperCategoryFragment wallpaperCategoryFragment;
	
	CategoryResponseListener(WallpaperCategoryFragment wallpaperCategoryFragment) {
		this.wallpaperCategoryFragment = wallpaperCategoryFragment;
	}
	
	@Override
	public final void onResponse(JSONObject response) {
		JsonParser jsonParser = new JsonParser();
		// Each parse uses its own JsonParser, and both read the same response object.
		this.wallpaperCategoryFragment.categoryItems = jsonParser.parseCategories(response);
		JsonParser jsonParser1 = new JsonParser();
		this.wallpaperCategoryFragment.items = jsonParser1.parseItems(response);
		this.wallpaperCategoryFragment.recyclerView.setVisibility(View.VISIBLE);
		// populateList has to run after both fields are set, because it builds the adapter from
		// items.
		this.wallpaperCategoryFragment.populateList();
	}
}
