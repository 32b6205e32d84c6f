/*
 * Handles a choice in the wallpaper option dialog. It stores option 1 for index 0, 2 for index 1
 * and 3 for any other index, then reloads the fragment tagged "wallpaper" and closes the dialog.
 */
package free.car.wallpapers.hd.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.as;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import free.car.wallpapers.hd.util.AdUtils;

final class WallpaperChoiceListener implements MaterialDialog.ListCallbackSingleChoice {
	final WallpaperFragment wallpaperFragment;
	
	WallpaperChoiceListener(WallpaperFragment wallpaperFragment) {
		this.wallpaperFragment = wallpaperFragment;
	}
	
	@Override
	public final boolean onSelection(MaterialDialog materialDialog, View itemView, int i, CharSequence text) {
		// Any index beyond 1, for example 2, stores option 3.
		if (i == 0)
			AdUtils.setWallpaperOption(this.wallpaperFragment.getActivity(), 1);
		else if (i == 1)
			AdUtils.setWallpaperOption(this.wallpaperFragment.getActivity(), 2);
		else
			AdUtils.setWallpaperOption(this.wallpaperFragment.getActivity(), 3);
		// Detach and re-attach the wallpaper fragment so it reloads with the new option
		Fragment wallpaperFragment = this.wallpaperFragment.getFragmentManager().a("wallpaper");
		as fta = this.wallpaperFragment.getFragmentManager().a();
		fta.b(wallpaperFragment);
		fta.c(wallpaperFragment);
		fta.d();
		// The dialog is closed here after the fragment transaction has been set up.
		materialDialog.dismiss();
		return true;
	}
}
