/*
 * Handles a failed Volley request for MainActivity. It prints the error, hides the progress bar
 * and adds a RetryFragment under the tag retry.
 */
package free.car.wallpapers.hd;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import free.car.wallpapers.hd.fragments.RetryFragment;

final class MainErrorListener implements Response.ErrorListener
{

    final MainActivity activity;

    MainErrorListener(MainActivity mainActivity)
    {
        activity = mainActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyerror)
    {
        volleyerror.printStackTrace();
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.fragmentManager.a().b(new RetryFragment(), "retry").e();
        // The error also goes to com.b.a.a_2.a, the same call ThemeApp uses for the exceptions it
        // catches.
        com.b.a.a_2.a(volleyerror);
    }
}
