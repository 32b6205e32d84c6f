/*
 * Fetches the manifest JSON through Volley and, only when the body parses, records the current
 * time as the last cache time before the listener receives the object.
 */
package free.car.wallpapers.hd.util;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import free.car.wallpapers.hd.ThemeApp;

/**
 * GET request for the manifest JSON, answering through the given listeners.
 */
public final class WallpaperLoader extends JsonObjectRequest {

    public WallpaperLoader(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // JsonObjectRequest decodes the body; invalid JSON yields an error response, which leaves
        // the old stamp in place.
        Response<JSONObject> parsed = super.parseNetworkResponse(response);
        // Stamps the fetch time that WallpaperCategoryFragment compares with js_reload.
        if (parsed.isSuccess()) {
            AdUtils.setLastCacheTime(ThemeApp.getAppContext(), System.currentTimeMillis());
        }
        return parsed;
    }
}
