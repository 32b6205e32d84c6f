package free.car.wallpapers.hd;

import android.view.View;

import com.a.b.ab;

import free.car.wallpapers.hd.fragments.RetryFragment;

final class MainErrorListener implements com.a.b.v
{

    final MainActivity activity;

    MainErrorListener(MainActivity mainActivity)
    {
        activity = mainActivity;
    }

    @Override
    public final void a(ab volleyerror)
    {
        volleyerror.printStackTrace();
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.fragmentManager.a().b(new RetryFragment(), "retry").e();
        com.b.a.a_2.a(volleyerror);
    }
}
