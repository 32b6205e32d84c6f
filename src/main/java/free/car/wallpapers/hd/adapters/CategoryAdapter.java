/*
 * Binds a list of WallpaperItem to RecyclerView cards. Each card shows the item's name and loads
 * its url into the image through the shared ImageLoader. The list is kept by reference, not
 * copied, so later changes to it show up on the next bind. Taps go to the public listener field;
 * WallpaperFragment sets it to itself.
 */
package free.car.wallpapers.hd.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import free.car.wallpapers.hd.R;
import free.car.wallpapers.hd.core.WallpaperItem;

import java.util.List;

/**
 * Cards of image and title, one per WallpaperItem; a tap reports the card's position.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CardHolder> {
    private final LayoutInflater inflater;
    private final List<WallpaperItem> items;
    /**
     * Must be set before the first tap, since CardHolder calls it directly.
     */
    public OnItemClickListener listener;

    public CategoryAdapter(Context context, List items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself; the parent still
        // supplies the layout params.
        return new CardHolder(inflater.inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        WallpaperItem item = items.get(position);
        holder.title.setText(item.name);
        // The three nulls mean no display options, loading listener or progress listener, so the
        // loader's defaults apply.
        ImageLoader.getInstance().displayImage(item.url, new ImageViewAware(holder.image), null, null, null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner, not static, so it can reach the adapter's listener; the whole card view is the click
     * target.
     */
    final class CardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView image;
        final TextView title;

        CardHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.card_image);
            title = (TextView) view.findViewById(R.id.card_title);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Passes the holder's current adapter position, which reflects later inserts and moves
            // rather than the position at bind time.
            listener.onItemClick(getAdapterPosition());
        }
    }
}
