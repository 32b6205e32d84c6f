/*
 * Handles a tap on the local wallpaper directory preference. It deletes the stored wallpapers,
 * confirms with a snackbar and updates the summary with the directory size read after clearing.
 */
package free.car.wallpapers.hd.fragments;

import android.preference.Preference;
import android.support.design.widget.Snackbar;

import free.car.wallpapers.hd.ThemeApp;

final class DirectoryClearListener implements Preference.OnPreferenceClickListener {
	final SettingsFragment settingsFragment;
	final Preference directoryPreference;
	
	DirectoryClearListener(SettingsFragment settingsFragment, Preference directoryPreference) {
		this.settingsFragment = settingsFragment;
		this.directoryPreference = directoryPreference;
	}
	
	@Override
	public final boolean onPreferenceClick(Preference preference) {
		// Any preference other than the one given to the constructor is ignored.
		if (preference.equals(this.directoryPreference)) {
			ThemeApp.clearWallpapers();
			Snackbar.make(this.settingsFragment.getActivity().findViewById(android.R.id.content), "Directory Cleared Successfully", Snackbar.LENGTH_LONG).show();
			String prefix = "Clear local app directory content. Currently: ";
			long bytes = ThemeApp.getWallpaperCacheSize();
			this.directoryPreference.setSummary(prefix + SettingsFragment.formatSize(bytes));
		}
		
		// Returning false leaves the click reported as not handled.
		return false;
	}
}
