/*
 * Lists the targets AnalyticsTrackers can build, with APP the only one.
 */
package free.car.wallpapers.hd;

public enum AnalyticsTarget {
	APP
}
