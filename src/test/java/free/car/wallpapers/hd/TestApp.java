/*
 * Resets AnalyticsTrackers' static instance field by reflection, then runs ThemeApp's own startup;
 * a missing field fails with an AssertionError rather than silently skipping the reset.
 */
package free.car.wallpapers.hd;

import java.lang.reflect.Field;

/**
 * ThemeApp as the tests start it. Robolectric creates the application for every test in one class
 * loader, while AnalyticsTrackers.initialize allows one call per process: the holder is cleared
 * first, as a new process would have it.
 */
public class TestApp extends ThemeApp {
	@Override
	public void onCreate() {
		try {
			Field instance = AnalyticsTrackers.class.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		super.onCreate();
	}
}
