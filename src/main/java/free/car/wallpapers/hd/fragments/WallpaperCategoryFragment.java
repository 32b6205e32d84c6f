/*
 * Category list screen. When its view is created it either parses the cached manifest JSON, if an
 * entry exists and is fresh, or queues a network request. Both paths fill categoryItems and items
 * and then call populateList to lay out the RecyclerView. The response, error and retry listeners
 * in this package read and write its package-visible views and fields, so onCreateView must set
 * those views before any request can complete.
 */
package free.car.wallpapers.hd.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.volley.Cache;
import com.google.android.gms.analytics.p;
import com.pingstart.adsdk.c_2;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import free.car.wallpapers.hd.AnalyticsTarget;
import free.car.wallpapers.hd.AnalyticsTrackers;
import free.car.wallpapers.hd.R;
import free.car.wallpapers.hd.ThemeApp;
import free.car.wallpapers.hd.adapters.CategoryAdapter;
import free.car.wallpapers.hd.core.ConnectionChecker;
import free.car.wallpapers.hd.core.JsonParser;
import free.car.wallpapers.hd.util.AdUtils;
import free.car.wallpapers.hd.util.ScreenUtils;
import free.car.wallpapers.hd.util.WallpaperLoader;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class WallpaperCategoryFragment extends Fragment {
    /**
     * The parsed item list the adapter is built from; each successful parse replaces it.
     */
    public List items;
    /**
     * Parsed category entries; item clicks look up this list by adapter position.
     */
    public ArrayList categoryItems;
    RecyclerView recyclerView;
    CircularProgressBar spinner;
    LinearLayout retryLayout;
    Button retryButton;
    private c_2 adLoader;
    View.OnClickListener retryClickListener;

    public WallpaperCategoryFragment() {
        // Created once per fragment instance and attached to each new retry button in
        // onCreateView.
        this.retryClickListener = new RetryClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wall_cat_list, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        spinner = (CircularProgressBar) view.findViewById(R.id.spinner_explore);
        retryLayout = (LinearLayout) view.findViewById(R.id.retry_explore);
        retryButton = (Button) view.findViewById(R.id.button_retry);
        retryButton.setOnClickListener(retryClickListener);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reads Volley's cache entry for the manifest URL; null means nothing is cached for it.
        Cache.Entry cache = ThemeApp.getInstance().requestQueue.getCache().get(ThemeApp.manifestUrl);
        // Reload when nothing is cached or the cached JSON is older than the reload interval
        if (cache == null | System.currentTimeMillis() - AdUtils.getLastCacheTime(getActivity()).longValue() > getResources().getInteger(R.integer.js_reload)){
            spinner.setVisibility(View.VISIBLE);
            // When offline, the retry layout is shown at once; the request is still queued, and if
            // it fails CategoryErrorListener sets the same visibility.
            if (!ConnectionChecker.isConnected(getActivity())){
                spinner.setVisibility(View.INVISIBLE);
                retryLayout.setVisibility(View.VISIBLE);
            }
            ThemeApp.getInstance().requestQueue.add(createRequest());
        } else{
            try {
                // The cached bytes are decoded as UTF-8 and parsed with the same two calls as the
                // network response.
                JSONObject object = new JSONObject(new String(cache.data, "UTF-8"));
                JsonParser jsonParser = new JsonParser();
                categoryItems = jsonParser.parseCategories(object);
                JsonParser jsonParser1 = new JsonParser();
                items = jsonParser1.parseItems(object);

                populateList();
            } catch (UnsupportedEncodingException | JSONException e1) {
                e1.printStackTrace();
            }
        }
        // The ad loader is created on every view creation, whichever branch ran above.
        adLoader = new c_2(getActivity());
        adLoader.a(new CategoryAdListener(this));
    }

    void populateList() {
        // Two columns in landscape or on large or xlarge screens (a phone rotated to landscape
        // gets a 2-column grid); otherwise a single vertical list.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE || ScreenUtils.getScreenSize(getActivity()).equalsIgnoreCase("xlarge") || ScreenUtils.getScreenSize(getActivity()).equalsIgnoreCase("large")) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            recyclerView.setLayoutManager(gridLayoutManager);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        CategoryAdapter adapter = new CategoryAdapter(getActivity(), items);
        // The click listener is set on the adapter's field before the adapter is attached to the
        // view.
        adapter.listener = new CategoryItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds a new request on each call, always for the manifest URL, with success and error
     * callbacks that both update this fragment.
     */
    WallpaperLoader createRequest() {
        return new WallpaperLoader(ThemeApp.manifestUrl,
                new CategoryResponseListener(this), new CategoryErrorListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Passes a value built from "UI", "Open" and "wallpaper_cat" to the APP tracker each time
        // the fragment starts.
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP)
                .a(new p("UI", "Open")
                .a("wallpaper_cat")
                .a());
    }
}
