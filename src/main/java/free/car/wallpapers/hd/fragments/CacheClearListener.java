/*
 * Handles a tap on the image cache preference. It clears the cache, shows a confirmation snackbar
 * and rewrites the preference summary with the size measured after clearing.
 */
package free.car.wallpapers.hd.fragments;

import android.preference.Preference;
import android.support.design.widget.Snackbar;

import free.car.wallpapers.hd.ThemeApp;

final class CacheClearListener implements Preference.OnPreferenceClickListener {
	final SettingsFragment settingsFragment;
	final Preference cachePreference;
	
	CacheClearListener(SettingsFragment settingsFragment, Preference cachePreference) {
		this.settingsFragment = settingsFragment;
		this.cachePreference = cachePreference;
	}
	
	@Override
	public final boolean onPreferenceClick(Preference preference) {
		// Acts only when the clicked preference is the one passed to the constructor; any other
		// preference is left untouched.
		if (preference.equals(this.cachePreference)) {
			ThemeApp.clearCache(this.settingsFragment.getActivity());
			Snackbar.make(this.settingsFragment.getActivity().findViewById(android.R.id.content), "Cache Cleared Successfully", Snackbar.LENGTH_LONG).show();
			String prefix = "Clear locally cached image content. Currently: ";
			// The size is read after clearing, so the summary shows what remains, formatted by
			// SettingsFragment.formatSize (0 gives "0 B").
			long bytes = ThemeApp.getTotalCacheSize();
			this.cachePreference.setSummary(prefix + SettingsFragment.formatSize(bytes));
		}
		
		return false;
	}
}
