/*
 * Starts MainActivity and finishes the splash screen, so pressing Back in MainActivity does not
 * return to the splash.
 */
package free.car.wallpapers.hd;

import android.content.Intent;

final class SplashRunnable implements Runnable {
    final SplashScreenActivity activity;

    SplashRunnable(SplashScreenActivity splashscreenactivity) {
        activity = splashscreenactivity;
    }

    public final void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
