package free.car.wallpapers.hd;

final class MainExitCallback extends com.afollestad.materialdialogs.n
{

    final MainActivity activity;

    MainExitCallback(MainActivity mainActivity)
    {
        activity = mainActivity;
    }

    /**
     * The positive button closes MainActivity.
     */
    @Override
    public final void a(com.afollestad.materialdialogs.h dialog)
    {
        activity.finish();
    }
}
