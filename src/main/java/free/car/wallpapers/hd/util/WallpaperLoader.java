package free.car.wallpapers.hd.util;

import com.a.b.ab;
import com.a.b.v;
import com.a.b.w;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import free.car.wallpapers.hd.ThemeApp;

/**
 * GET request for the manifest JSON, answering through the app's listener interfaces.
 */
public final class WallpaperLoader extends JsonObjectRequest {

    public WallpaperLoader(String url, w listener, v errorListener) {
        super(url, response -> listener.a(response), error -> errorListener.a(new ab(error)));
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> parsed = super.parseNetworkResponse(response);
        // Stamps the fetch time that WallpaperCategoryFragment compares with js_reload.
        if (parsed.isSuccess()) {
            AdUtils.setLastCacheTime(ThemeApp.getAppContext(), System.currentTimeMillis());
        }
        return parsed;
    }
}
