/*
 * Handles both buttons of a LicenseActivity dialog. The reload flag fixed at construction decides
 * what the positive button does.
 */
package free.car.wallpapers.hd;

import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;

final class LicenseDialogCallback extends MaterialDialog.ButtonCallback {

    final LicenseActivity activity;
    final boolean reload;

    LicenseDialogCallback(LicenseActivity licenseActivity, boolean b) {
        activity = licenseActivity;
        reload = b;
    }

    @Override
    public final void onPositive(MaterialDialog dialog) {
        // With reload set, LicenseRunnable calls reloadLicense on the UI thread. Otherwise the
        // store's details page for this app's package is opened and the activity finishes.
        if (reload) {
            activity.runOnUiThread(new LicenseRunnable(this));
        } else {
            Intent i = new Intent("android.intent.action.VIEW",
                    Uri.parse((new StringBuilder("http://market.android.com/details?id="))
                            .append(activity.getPackageName()).toString()));
            activity.startActivity(i);
            activity.finish();
        }
    }

    @Override
    public final void onNegative(MaterialDialog dialog) {
        // The negative button finishes the activity whatever reload is.
        activity.finish();
    }
}
