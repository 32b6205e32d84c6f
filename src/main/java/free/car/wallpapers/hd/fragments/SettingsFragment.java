/*
 * Settings screen built from a preference XML resource. It fills in the app version and the
 * current sizes of the image cache and the local wallpaper directory. It also attaches click
 * listeners that clear those stores or show the changelog. formatSize turns byte counts into short
 * strings and is shared with the two clear listeners, which call it again to refresh their
 * summaries after clearing.
 */
package free.car.wallpapers.hd.fragments;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.b.a.a_2;
import com.google.android.gms.analytics.p;

import free.car.wallpapers.hd.AnalyticsTarget;
import free.car.wallpapers.hd.AnalyticsTrackers;
import free.car.wallpapers.hd.R;
import free.car.wallpapers.hd.ThemeApp;

public final class SettingsFragment extends PreferenceFragment {
    public SettingsFragment() {
    }

    public void onStart() {
        super.onStart();
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP)
                .a((new p("UI", "Open")).a("settings").a());
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // The background color follows the themetype integer resource: 0 gives light, 1 gives
        // dark, and any other value keeps the default.
        if (getResources().getInteger(R.integer.themetype) == 0) {
            v.setBackgroundColor(getResources().getColor(R.color.back_material_light));
        }
        if (getResources().getInteger(R.integer.themetype) == 1) {
            v.setBackgroundColor(getResources().getColor(R.color.back_material_dark));
        }
        return v;
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        findPreference("category_second");
        Preference cachePref = findPreference(getString(R.string.pref_cache));
        Preference wallpaperPref = findPreference(getString(R.string.pref_directory));
        Preference versionPref = findPreference(getString(R.string.pref_version));
        Preference changelogPref = findPreference(getString(R.string.pref_changelog));
        // A null PackageManager or a package that is not found both leave pInfo null, so the
        // version summary is set to null.
        PackageManager pm = getActivity().getPackageManager();
        PackageInfo pInfo = null;
        try {
            if (pm != null)
                pInfo = pm.getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            a_2.d().c.a(e);
        }
        String version = null;
        if (pInfo != null) {
            version = pInfo.versionName;
        }
        versionPref.setSummary(version);
        // The sizes are read once here; the clear listeners refresh the summaries after each
        // clear.
        long bytes = ThemeApp.getTotalCacheSize();
        long bytes1 = ThemeApp.getWallpaperCacheSize();
        cachePref.setSummary("Clear Cached Images. Currently: " + formatSize(bytes));
        wallpaperPref.setSummary("Clear Local Images. Currently: " + formatSize(bytes1));

        // Each clear listener receives its own preference, so it can ignore other preferences and
        // update that summary.
        cachePref.setOnPreferenceClickListener(new CacheClearListener(this, cachePref));
        wallpaperPref.setOnPreferenceClickListener(new DirectoryClearListener(this, wallpaperPref));
        changelogPref.setOnPreferenceClickListener(new ChangelogClickListener(this));
    }


    /**
     * Uses powers of 1000, not 1024. Below 1000 the byte count is printed as is, so 512 gives "512
     * B". Otherwise index is the truncated log base 1000 of size and selects the prefix letter at
     * index minus one. For example, 1,500,000 gives a log ratio of about 2.06, so index 2 and
     * prefix "M". Then 1,500,000 / 1000^2 = 1.5, which prints as "1.5 MB".
     */
    public static String formatSize(long size) {
        String sizeStr = "";
        if (size < 1000L) {
            sizeStr = size + " B";
        } else {
            int index = (int) (Math.log((double) size) / Math.log(1000.0D));
            String pre = (new StringBuilder()).append("").append("kMGTPE".charAt(index - 1)).toString();
            sizeStr = String.format("%.1f %sB", new Object[]{
                    Double.valueOf((double) size / Math.pow(1000.0D, (double) index)), pre
            });
        }
        return sizeStr;
    }

    private final int secondOption = 2;
    private final int firstOption = 1;
    private final int defaultOption = 1;
}
