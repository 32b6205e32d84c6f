/*
 * Declares an empty final class with no members.
 */
package free.car.wallpapers.hd;

public final class Constants {
}
