/*
 * Takes the main JSON response and parses it twice, once into MainActivity's drawer items and once
 * into its wallpaper entries, then builds the drawer and handles the launch intent.
 */
package free.car.wallpapers.hd;

import com.android.volley.Response;

import free.car.wallpapers.hd.core.JsonParser;

import org.json.JSONObject;

final class MainDataCallback implements Response.Listener<JSONObject>
{

    final MainActivity activity;

    MainDataCallback(MainActivity mainActivity)
    {
        activity = mainActivity;
    }

    @Override
    public final void onResponse(JSONObject response)
    {
        activity.drawerItems = (new JsonParser()).parseDrawerItems(response);
        activity.wallpapers = (new JsonParser()).parseWallpapers(response);
        // Both fields are assigned before setupDrawer and handleIntent run, so those calls see
        // this response's data.
        activity.setupDrawer(activity.drawerItems);
        activity.handleIntent(activity.getIntent());
    }
}
