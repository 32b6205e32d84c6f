/*
 * Opens the changelog in a MaterialDialog whose custom view holds a WebView that loads a bundled
 * HTML asset. The dialog theme follows the app's theme type, and links in the page are handed off
 * by ChangelogWebViewClient.
 */
package free.car.wallpapers.hd.fragments;

import android.preference.Preference;
import android.webkit.WebView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import free.car.wallpapers.hd.R;
import free.car.wallpapers.hd.util.ThemeHelper;

final class ChangelogClickListener implements Preference.OnPreferenceClickListener {
	final SettingsFragment settingsFragment;
	
	ChangelogClickListener(SettingsFragment settingsFragment) {
		this.settingsFragment = settingsFragment;
	}
	
	@Override
	public final boolean onPreferenceClick(Preference preference) {
		// Theme type 0 selects the light dialog theme; any other value selects dark.
		boolean theme = ThemeHelper.getThemeType(this.settingsFragment.getActivity()) == 0;
		Theme theme_value = Theme.LIGHT;
		if (!theme)
            theme_value = Theme.DARK;
		MaterialDialog dialog = (new MaterialDialog.Builder(this.settingsFragment.getActivity())).title(R.string.changelog).customView(R.layout.dialog_changelog, false).positiveText(android.R.string.ok).theme(theme_value).build();
		WebView changelog = (WebView) dialog.getCustomView().findViewById(R.id.webview);
		changelog.getSettings();
		// A transparent page background lets the dialog's own background show through.
		changelog.setBackgroundColor(this.settingsFragment.getResources().getColor(R.color.transparent));
		changelog.loadUrl("file:///android_asset/changelog.html");
		// Link taps inside the page are sent to external viewers instead of loading inside the
		// dialog.
		changelog.setWebViewClient(new ChangelogWebViewClient(this));
		dialog.show();
		return false;
	}
}
