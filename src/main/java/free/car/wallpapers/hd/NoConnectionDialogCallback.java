/*
 * Handles the positive button of the no-connection dialog: it sends an event built from "Event",
 * "open" and "No Connection" to the APP tracker from AnalyticsTrackers, then dismisses the dialog
 * and finishes the activity.
 */
package free.car.wallpapers.hd;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.analytics.p;

final class NoConnectionDialogCallback
  extends MaterialDialog.ButtonCallback
{
  final WallpaperFullActivity activity;
  
  NoConnectionDialogCallback(WallpaperFullActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onPositive(MaterialDialog dialog)
  {
    AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP).a(new p("Event", "open").a("No Connection").a());
    dialog.dismiss();
    this.activity.finish();
  }
}
