/*
 * Keeps one shared AnalyticsTrackers and caches one object per AnalyticsTarget. getInstance throws
 * until initialize has run. The two static methods lock on the class and getTracker locks on the
 * instance, so two threads asking for the same target at the same moment still build it once.
 */
package free.car.wallpapers.hd;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide holder created once by initialize. Trackers are built on first request and cached
 * per target.
 */
public final class AnalyticsTrackers {

	/**
	 * Stays null until initialize runs. After that it never changes, because a second initialize
	 * throws before assigning.
	 */
	private static AnalyticsTrackers instance;

	public static synchronized void initialize(Context context) {
		if (instance != null) {
			throw new IllegalStateException(
					"Extra call to initialize analytics trackers");
		}

		instance = new AnalyticsTrackers(context);
	}

	public static synchronized AnalyticsTrackers getInstance() {
		if (instance == null) {
			throw new IllegalStateException(
					"Call initialize() before getInstance()");
		}

		return instance;
	}

	private final Context context;
	private final Map trackers = new HashMap();

	private AnalyticsTrackers(Context context) {
		// Hold the application context rather than the caller's
		this.context = context.getApplicationContext();
	}

	/**
	 * Looks the target up in the map first. On a miss it builds the object through
	 * l.a(context).b() with the application context and stores it, so every later call for that
	 * target returns the same object.
	 */
	public synchronized com.google.android.gms.analytics.u getTracker(AnalyticsTarget target) {
		if (!trackers.containsKey(target)) {
			com.google.android.gms.analytics.u tracker = null;
			switch (target) {
			case APP:
				tracker = com.google.android.gms.analytics.l.a(context).b();
				break;
			// An enum constant added without its own case lands here and throws, and nothing is
			// stored in the map for it.
			default:
				throw new IllegalArgumentException(
						"Unhandled analytics target " + target);
			}

			trackers.put(target, tracker);
		}
		return ((com.google.android.gms.analytics.u) (trackers.get(target)));
	}

}
