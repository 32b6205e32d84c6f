// Stand-in for the app's interstitial ad helper (no ad network here): never ready, shows nothing.
package free.car.wallpapers.hd.util.ads;

public final class AdHelper {
    public static boolean adReady;

    public static void showAd() {
    }
}
