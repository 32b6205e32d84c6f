/*
 * Checks the licence before anything else is shown. onCreate starts a check, and the checker
 * reports back through allow or dontAllow on this same activity. allow opens the splash screen and
 * finishes this activity, so Back never returns to it. dontAllow shows a dialog whose buttons are
 * handled by LicenseDialogCallback, which gets this activity and the retry flag.
 */
package free.car.wallpapers.hd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.Policy;

/**
 * Launcher. Goes on to the splash screen only when the licence check allows it; a refusal shows a
 * dialog that retries (offline) or opens the store.
 */
public class LicenseActivity extends Activity implements LicenseCheckerCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reloadLicense();
    }

    void reloadLicense() {
        // Each call builds a fresh checker with this activity as both context and callback.
        new LicenseChecker(this).checkAccess(this);
    }

    @Override
    public void allow(int reason) {
        startActivity(new Intent(this, SplashScreenActivity.class));
        finish();
    }

    @Override
    public void dontAllow(int reason) {
        // Only Policy.RETRY counts as retryable; every other reason puts the buy text on the
        // positive button.
        boolean retry = reason == Policy.RETRY;
        // cancelable(false) keeps Back and outside taps from closing the dialog, so the user has
        // to pick one of its two buttons.
        new MaterialDialog.Builder(this)
                .title(R.string.license_title)
                .content(getString(R.string.license_content))
                .positiveText(retry ? R.string.license_retry : R.string.license_buy)
                .negativeText(R.string.license_exit)
                .callback(new LicenseDialogCallback(this, retry))
                .cancelable(false)
                .build().show();
    }
}
