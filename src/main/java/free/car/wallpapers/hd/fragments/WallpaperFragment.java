/*
 * Reads its wallpapers from the fragment arguments each time the view is built, and opens
 * WallpaperFullActivity with the tapped item. The grid's span count is read from AdUtils on every
 * view build. The columns dialog preselects that same stored value, so the dialog and the grid
 * agree after WallpaperChoiceListener rebuilds the view. Each new view also creates a c_2 on the
 * activity and gives it a WallpaperAdListener for this fragment. onStart sends an event to the app
 * tracker.
 */
package free.car.wallpapers.hd.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.analytics.p;
import com.pingstart.adsdk.c_2;

import free.car.wallpapers.hd.AnalyticsTarget;
import free.car.wallpapers.hd.AnalyticsTrackers;
import free.car.wallpapers.hd.R;
import free.car.wallpapers.hd.WallpaperFullActivity;
import free.car.wallpapers.hd.adapters.CategoryAdapter;
import free.car.wallpapers.hd.adapters.OnItemClickListener;
import free.car.wallpapers.hd.core.WallpaperItem;
import free.car.wallpapers.hd.util.AdUtils;

import java.util.ArrayList;

/**
 * Grid of one category's wallpapers (the "WallpaperFrag_data" argument). The column count comes
 * from AdUtils; WallpaperChoiceListener changes it and re-attaches this fragment.
 */
public final class WallpaperFragment extends Fragment implements OnItemClickListener, View.OnClickListener {
    /**
     * Filled in onViewCreated and read by onItemClick, so taps only work once the view exists.
     */
    ArrayList<WallpaperItem> wallpapers;

    /**
     * The framework re-creates fragments through this empty constructor, so data must arrive in
     * arguments, not constructor parameters.
     */
    public WallpaperFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallpaper, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The argument must be an ArrayList of WallpaperItem stored under "WallpaperFrag_data";
        // the cast is unchecked.
        wallpapers = (ArrayList<WallpaperItem>) getArguments().getSerializable("WallpaperFrag_data");
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The span count equals the stored option, which is 1 if it was never set.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), AdUtils.getWallpaperOption(getActivity())));
        CategoryAdapter adapter = new CategoryAdapter(getActivity(), wallpapers);
        // Taps come back to this fragment's onItemClick with the adapter position.
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.button_columns).setOnClickListener(this);
        new c_2(getActivity()).a(new WallpaperAdListener(this));
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), WallpaperFullActivity.class);
        // WallpaperItem is Serializable, so it goes into the extra under
        // "wallpaper_activity_data".
        intent.putExtra("wallpaper_activity_data", wallpapers.get(position));
        getActivity().startActivity(intent);
    }

    /**
     * The columns button: a single-choice dialog of 1 to 3 columns.
     */
    @Override
    public void onClick(View v) {
        // The stored column count is 1-based and the dialog index 0-based, hence the minus 1: 3
        // columns preselects "3" at index 2.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_columns)
                .items("1", "2", "3")
                .itemsCallbackSingleChoice(AdUtils.getWallpaperOption(getActivity()) - 1, new WallpaperChoiceListener(this))
                .build().show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, including after returning from WallpaperFullActivity.
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP)
                .a(new p("UI", "Open").a("wallpaper").a());
    }
}
