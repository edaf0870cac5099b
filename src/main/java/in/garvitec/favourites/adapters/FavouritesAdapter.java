/*
 * Binds each MultiEvent of a list to a row showing a round image, the name, the address and a
 * status badge. The list is the caller's own object, so rows reflect changes the caller makes to
 * it once a notify call is made. Taps and long presses on a row are passed on with the row's
 * adapter position to whichever listeners were set; with no listener set, they are dropped.
 */
package in.garvitec.favourites.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import in.garvitec.R;
import in.garvitec.customviews.TextView;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.interfaces.LongPressListener;
import in.garvitec.models.MultiEvent;

import java.util.ArrayList;

public class FavouritesAdapter extends RecyclerView.Adapter<FavouritesAdapter.ViewHolder> {

    private Context mContext = null;
    private LayoutInflater mInflater = null;
    /**
     * Replaced by the caller's list in the constructor; that list is held by reference, not
     * copied, and getItemCount treats null as empty.
     */
    private ArrayList<MultiEvent> mEvents = new ArrayList<>();
    private ItemClickListener mItemClickListener = null;
    private LongPressListener mLongPressListener = null;
    private Drawable mFeaturedIcon = null;
    /**
     * Colour filter applied to the status badge; it stays 0 until setMultiEventColorSetup is
     * called.
     */
    private int mMultiEventColorSetup = 0;

    public FavouritesAdapter(Context context, ArrayList<MultiEvent> events) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mEvents = events;
    }

    public void setListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setListener(LongPressListener listener) {
        this.mLongPressListener = listener;
    }

    public void setFeaturedIcon(Drawable featuredIcon) {
        this.mFeaturedIcon = featuredIcon;
    }

    public void setMultiEventColorSetup(int multiEventColor) {
        this.mMultiEventColorSetup = multiEventColor;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.list_favourite_item, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MultiEvent event = mEvents.get(position);
        holder.itemView.getResources();

        // A non-null image field selects loading favouriteImgUrl; otherwise the placeholder
        // drawable itself is loaded. Both paths crop to a circle and show the placeholder while
        // loading or on error.
        if (event.realmGet$image() != null) {
            Glide.with(holder.imageView.getContext())
                    .asBitmap()
                    .apply(new RequestOptions().dontAnimate().circleCrop()
                            .placeholder(R.drawable.img_event_placeholder)
                            .error(R.drawable.img_event_placeholder))
                    .load(event.realmGet$favouriteImgUrl())
                    .into(holder.imageView);

        } else {

            Glide.with(holder.imageView.getContext())
                    .asBitmap()
                    .apply(new RequestOptions().dontAnimate().circleCrop()
                            .placeholder(R.drawable.img_event_placeholder)
                            .error(R.drawable.img_event_placeholder))
                    .load(R.drawable.img_event_placeholder)
                    .into(holder.imageView);
        }

        holder.title.setText(event.realmGet$name());
        holder.subtitle.setText(event.realmGet$address());


        // Status 0 shows the locked badge and 2 the expired badge, both tinted. Any other status
        // hides it. The hide branch matters because recycled rows may still show a badge from an
        // earlier item.
        switch (event.realmGet$status()) {

            case 0:

                holder.featuredIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_church_locked));
                holder.featuredIcon.setColorFilter(mMultiEventColorSetup);
                holder.featuredIcon.setVisibility(View.VISIBLE);
                break;

            case 2:

                holder.featuredIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_church_expired));
                holder.featuredIcon.setColorFilter(mMultiEventColorSetup);
                holder.featuredIcon.setVisibility(View.VISIBLE);
                break;

            default:

                holder.featuredIcon.setVisibility(View.GONE);
                break;

        }


        // The event is kept on the row view so a click handler can read it back from the view's
        // tag.
        holder.itemView.setTag(event);
    }

    @Override
    public int getItemCount() {
        if (mEvents == null) return 0;
        return mEvents.size();
    }

    /**
     * -1 appends at the end: with 3 items the event goes to index 3.
     */
    public void add(MultiEvent event, int position) {
        position = position == -1 ? getItemCount() : position;
        mEvents.add(position, event);
        notifyItemInserted(position);
    }

    /**
     * Positions at or past the count are ignored; with 3 items, remove(3) changes nothing.
     */
    public void remove(int position) {
        if (position < getItemCount()) {
            mEvents.remove(position);
            notifyItemRemoved(position);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener {

        public ImageView imageView;
        public TextView title;
        public TextView subtitle;
        public AppCompatImageView featuredIcon;


        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (android.widget.ImageView) itemView.findViewById(R.id.imageView);
            title = (in.garvitec.customviews.TextView) itemView.findViewById(R.id.title);
            subtitle = (in.garvitec.customviews.TextView) itemView.findViewById(R.id.subTitle);
            featuredIcon = itemView.findViewById(R.id.featuredIcon);

            itemView.setOnLongClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // getAdapterPosition is relative to the adapter set on the RecyclerView. When this
                // adapter is wrapped in a sectioned adapter, that position counts the headers as
                // well.
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mLongPressListener != null) {
                mLongPressListener.onLongPress(v, getAdapterPosition());
            }
            // Returning true consumes the long press, so no click is delivered after it.
            return true;
        }

    }

}
