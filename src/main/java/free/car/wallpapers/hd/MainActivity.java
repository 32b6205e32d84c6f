/*
 * Main screen. onCreate sets up the views, puts a loading fragment in the content frame and adds a
 * manifest request to the app-wide queue; both of that request's callbacks hold this activity.
 * Most screens replace the content frame through replaceFragment and the fragmentManager field.
 * Settings goes through the platform fragment manager instead. onBackPressed therefore checks the
 * platform back stack first, then fragmentManager.b(), and only then asks whether to exit.
 */
package free.car.wallpapers.hd;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.as;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.afollestad.materialdialogs.MaterialDialog;

import free.car.wallpapers.hd.fragments.AboutFragment;
import free.car.wallpapers.hd.fragments.LoadingFragment;
import free.car.wallpapers.hd.fragments.SettingsFragment;
import free.car.wallpapers.hd.fragments.WallpaperCategoryFragment;
import free.car.wallpapers.hd.util.ThemeHelper;
import free.car.wallpapers.hd.util.WallpaperLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawer of categories beside a content frame. Shows LoadingFragment until the manifest arrives,
 * then the category list (MainDataCallback) or the retry screen (MainErrorListener).
 */
public class MainActivity extends AppCompatActivity {

    public static int launchCount;
    public List drawerItems;
    public ArrayList wallpapers;
    public ListView drawerList;
    public DrawerLayout drawerLayout;
    public FragmentManager fragmentManager;
    public ProgressBar progressBar;
    public Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme goes on before super.onCreate and setContentView, so the inflated layout is
        // built with it.
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.drawer_list);
        progressBar = (ProgressBar) findViewById(R.id.base_progressSpinner);
        handler = new Handler();
        // Bound to content_frame, the same container the settings transaction replaces.
        fragmentManager = new FragmentManager(this, R.id.content_frame);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        fragmentManager.a().b(new LoadingFragment(), "loading").d();
        // The request runs on ThemeApp's shared queue; its data and error callbacks both get this
        // activity, so the result comes back here.
        ThemeApp.getInstance().requestQueue.add(createWallpaperLoader());
    }

    public WallpaperLoader createWallpaperLoader() {
        return new WallpaperLoader(ThemeApp.manifestUrl, new MainDataCallback(this), new MainErrorListener(this));
    }

    /**
     * Uses one plain row per item, with a row layout that can show an activated state; taps go to
     * MainItemClickListener built on this activity.
     */
    public void setupDrawer(List items) {
        drawerList.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_activated_1, items));
        drawerList.setOnItemClickListener(new MainItemClickListener(this));
    }

    /**
     * The intent isn't read; the category list always replaces the content, with no back-stack
     * entry.
     */
    public void handleIntent(Intent intent) {
        replaceFragment(new WallpaperCategoryFragment(), "category", false, getString(R.string.title_categories));
    }

    /**
     * Builds a transaction from fragmentManager for the fragment and tag, calls a(null) on it only
     * when addToBackStack is set, then d(), and sets the title last. handleIntent passes false for
     * the category list, and About passes true.
     */
    public void replaceFragment(Fragment fragment, String tag, boolean addToBackStack, String title) {
        as transaction = fragmentManager.a().b(fragment, tag);
        if (addToBackStack) {
            transaction.a(null);
        }
        transaction.d();
        setTitle(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                drawerLayout.a();
                return true;
            case R.id.action_about:
                replaceFragment(new AboutFragment(), "about", true, getString(R.string.menu_about));
                return true;
            case R.id.action_settings:
                // A platform PreferenceFragment, so the platform manager and back stack
                getFragmentManager().beginTransaction().replace(R.id.content_frame, new SettingsFragment()).addToBackStack(null).commit();
                // The title is set here because this path bypasses replaceFragment.
                setTitle(R.string.menu_settings);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Only the settings transaction uses the platform back stack, so a non-empty stack means
        // settings is showing and popping returns from it.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else if (!fragmentManager.b()) {
            // Reached only when nothing was popped and fragmentManager.b() returned false;
            // MainExitCallback handles the two buttons.
            new MaterialDialog.Builder(this)
                    .title(getString(R.string.exit_title))
                    .content(getString(R.string.exit_msg))
                    .positiveText(R.string.exit_yes)
                    .negativeText(R.string.exit_no)
                    .callback(new MainExitCallback(this))
                    .build().show();
        }
    }
}
