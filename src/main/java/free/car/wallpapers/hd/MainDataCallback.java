package free.car.wallpapers.hd;

import free.car.wallpapers.hd.core.JsonParser;

import org.json.JSONObject;

final class MainDataCallback implements com.a.b.w
{

    final MainActivity activity;

    MainDataCallback(MainActivity mainActivity)
    {
        activity = mainActivity;
    }

    @Override
    public final void a(Object obj)
    {
        JSONObject response = (JSONObject) obj;
        activity.drawerItems = (new JsonParser()).parseDrawerItems(response);
        activity.wallpapers = (new JsonParser()).parseWallpapers(response);
        activity.setupDrawer(activity.drawerItems);
        activity.handleIntent(activity.getIntent());
    }
}
