package free.car.wallpapers.hd.adapters;

/**
 * Receives from CategoryAdapter the adapter position of a tapped card.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
