/*
 * Calls reloadLicense on the callback's LicenseActivity. LicenseDialogCallback hands it to
 * runOnUiThread, so the reload runs on the UI thread.
 */
package free.car.wallpapers.hd;

final class LicenseRunnable implements Runnable
{

    final LicenseDialogCallback callback;

    LicenseRunnable(LicenseDialogCallback licenseDialogCallback)
    {
        callback = licenseDialogCallback;
    }

    @Override
    public final void run()
    {
        callback.activity.reloadLicense();
    }
}
