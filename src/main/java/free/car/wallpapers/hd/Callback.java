/*
 * Declares a single onDone method with no arguments and no result.
 */
package free.car.wallpapers.hd;

public interface Callback {

	void onDone();

}
