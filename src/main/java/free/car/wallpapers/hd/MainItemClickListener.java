/*
 * Opens a wallpaper list for a clicked drawer row. It may show an ad first, checks the row, builds
 * a WallpaperFragment from the entry at that position and swaps it in, then posts
 * DelayedDrawerRunnable.
 */
package free.car.wallpapers.hd;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import free.car.wallpapers.hd.core.WallpaperEntry;
import free.car.wallpapers.hd.fragments.WallpaperFragment;
import free.car.wallpapers.hd.util.ads.AdHelper;

final class MainItemClickListener implements AdapterView.OnItemClickListener
{
    final MainActivity activity;

    MainItemClickListener(MainActivity mainActivity)
    {
        activity = mainActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // AdHelper.adReady is static, and only when it is set do fragmentManager.b() and showAd
        // run before the fragment swap.
        if(AdHelper.adReady){
            activity.fragmentManager.b();
            AdHelper.showAd();
        }
        activity.drawerList.setItemChecked(i, true);
        // The clicked position is stored in MainActivity's static launchCount field.
        MainActivity.launchCount = i;
        Fragment wallpaperfragment = new WallpaperFragment();
        Bundle wallpaperbundle = new Bundle();
        // Position i indexes activity.wallpapers directly, so the drawer rows and that list must
        // be in the same order, and the list must have at least as many entries as rows.
        wallpaperbundle.putSerializable("WallpaperFrag_data", ((WallpaperEntry)activity.wallpapers.get(i)).data);
        wallpaperfragment.setArguments(wallpaperbundle);
        activity.replaceFragment(wallpaperfragment, "wallpaper", true, ((WallpaperEntry)activity.wallpapers.get(i)).title);
        // The 150 ms delay makes drawerLayout.b() run after this click handler has returned.
        activity.handler.postDelayed(new DelayedDrawerRunnable(this), 150L);
    }
}
