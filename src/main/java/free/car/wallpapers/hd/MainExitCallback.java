/*
 * Finishes MainActivity when the dialog's positive button is pressed. No other button is
 * overridden.
 */
package free.car.wallpapers.hd;

import com.afollestad.materialdialogs.MaterialDialog;

final class MainExitCallback extends MaterialDialog.ButtonCallback
{

    final MainActivity activity;

    MainExitCallback(MainActivity mainActivity)
    {
        activity = mainActivity;
    }

    @Override
    public final void onPositive(MaterialDialog dialog)
    {
        activity.finish();
    }
}
