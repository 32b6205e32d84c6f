/*
 * Starts an ACTION_VIEW intent for the URL in about_url_terms2, read through the fragment, and
 * lets the system choose the app that opens it.
 */
package free.car.wallpapers.hd.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import free.car.wallpapers.hd.R;

/**
 * Opens the second terms page.
 */
final class SecondTermsClickListener implements View.OnClickListener {
	final AboutFragment fragment;

	SecondTermsClickListener(AboutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		fragment.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.about_url_terms2))));
	}
}
