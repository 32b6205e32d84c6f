/*
 * Calls b() on MainActivity's drawerLayout. MainItemClickListener posts it with a 150 ms delay
 * after each drawer item click.
 */
package free.car.wallpapers.hd;

final class DelayedDrawerRunnable implements Runnable {
    final MainItemClickListener itemClickListener;

    DelayedDrawerRunnable(MainItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public final void run() {
        itemClickListener.activity.drawerLayout.b();
    }
}
