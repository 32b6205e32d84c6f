/*
 * Keeps link navigation out of the changelog WebView: any non-null URL is handed to the system as
 * a VIEW intent.
 */
package free.car.wallpapers.hd.fragments;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ChangelogWebViewClient extends WebViewClient {
	final ChangelogClickListener clickListener;
	
	ChangelogWebViewClient(ChangelogClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean override = false;
		if (url != null) {
			view.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
			override = true;
		}
		
		// True tells the WebView not to load the URL itself; a null URL returns false.
		return override;
	}
}
