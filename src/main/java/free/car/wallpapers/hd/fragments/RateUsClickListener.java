/*
 * Starts an ACTION_VIEW intent for about_url_rate_us, formatted with this app's package name, so
 * the link points at this build's own listing.
 */
package free.car.wallpapers.hd.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import free.car.wallpapers.hd.R;

/**
 * Opens this app's store page to rate it.
 */
final class RateUsClickListener implements View.OnClickListener {
	final AboutFragment fragment;

	RateUsClickListener(AboutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		// The package name fills the format argument of the string resource.
		fragment.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getActivity().getString(R.string.about_url_rate_us, fragment.getActivity().getPackageName()))));
	}
}
