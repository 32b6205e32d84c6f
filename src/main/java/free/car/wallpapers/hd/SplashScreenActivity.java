/*
 * Keeps the splash layout up for 1500 ms, timed by a Handler created in onCreate on the main
 * thread, before SplashRunnable runs with this activity.
 */
package free.car.wallpapers.hd;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * Shows the splash image, then SplashRunnable opens MainActivity.
 */
public class SplashScreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(new SplashRunnable(this), 1500L);
    }
}
