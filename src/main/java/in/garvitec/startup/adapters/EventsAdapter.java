/*
 * Shows a scrolling list of MultiEvent rows, each bound to an image, a name, an address and an
 * optional status icon. The list comes in through the constructor or setEvents, and setEvents
 * redraws every row. The click listener and icon tint are read only when a row binds, so rows
 * already on screen pick up a change only when they rebind. Each ViewHolder keeps the listener
 * from its last bind and reports a tap as the row's adapter position.
 */
package in.garvitec.startup.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import in.garvitec.R;
import in.garvitec.customviews.TextView;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.MultiEvent;

import java.util.ArrayList;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> {

    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private ArrayList<MultiEvent> mEvents = new ArrayList<>();
    private ItemClickListener mListener = null;
    private Drawable mFeaturedIcon = null;
    /**
     * Tint for the status icon, read each time a row binds and applied only for statuses 0 and 2.
     */
    private int mMultiEventColorSetup = 0;

    public EventsAdapter(Context context, ArrayList<MultiEvent> events) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mEvents = events;
    }

    /**
     * Keeps the caller's list object itself, so edits the caller makes to that list later appear
     * only after a notify.
     */
    public void setEvents(ArrayList<MultiEvent> events) {
        this.mEvents = events;
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    public void setFeaturedIcon(Drawable drawable) {
        mFeaturedIcon = drawable;
    }

    public void setMultiEventColorSetup(int color) {
        mMultiEventColorSetup = color;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.list_event_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Hands the adapter's current listener to the holder, so a later setListener reaches a row
        // only when that row binds again.
        holder.setItem(mEvents.get(position), mListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so getItemCount cannot fail after setEvents(null).
        return mEvents == null ? 0 : mEvents.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RelativeLayout relativeLayout;
        public ImageView imageView;
        public TextView title, subTitle;
        public AppCompatImageView featuredIcon;
        MultiEvent multiEvent;

        private ItemClickListener itemClickListener;

        public ViewHolder(View itemView) {
            super(itemView);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            imageView = itemView.findViewById(R.id.imageView);
            title = itemView.findViewById(R.id.title);
            subTitle = itemView.findViewById(R.id.subTitle);
            featuredIcon = itemView.findViewById(R.id.featuredIcon);
            // The whole row is the tap target; taps go to onClick below.
            itemView.setOnClickListener(this);
        }

        void setItem(MultiEvent evt, ItemClickListener listener) {
            multiEvent = evt;

            // With an image, Glide loads its iphone2x source as a bitmap and shows the placeholder
            // while loading and on error. Without one, the else branch runs instead.
            if (evt.realmGet$image() != null) {
                Glide
                        .with(imageView.getContext())
                        .asBitmap()
                        .load(evt.realmGet$image().realmGet$iphone2x())
                        .apply(new RequestOptions()
                                .dontAnimate()
                                .placeholder(R.drawable.img_event_placeholder)
                                .error(R.drawable.img_event_placeholder))
                        .into(new BitmapImageViewTarget(imageView) {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                // Sets the bitmap and CENTER_CROP before super, which then hands
                                // the bitmap to the target as well.
                                imageView.setImageBitmap(bitmap);
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                                super.onResourceReady(bitmap, transition);
                            }
                        });
            } else {
                // Cancels any request still tied to this recycled ImageView, so an older event's
                // image cannot land on this row later.
                Glide.with(imageView.getContext()).clear(imageView);
                imageView.setImageResource(R.drawable.img_event_placeholder);
            }

            title.setText(evt.realmGet$name());
            subTitle.setText(evt.realmGet$address());

            // Status 0 shows the tinted locked icon and status 2 the tinted expired icon. Any
            // other value hides the icon. Every branch sets visibility, so a recycled row never
            // keeps an icon from its previous event.
            switch (evt.realmGet$status()) {
                default:
                    featuredIcon.setVisibility(View.GONE);
                    break;
                case 0:
                    featuredIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_church_locked));
                    featuredIcon.setColorFilter(mMultiEventColorSetup);
                    featuredIcon.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    featuredIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_church_expired));
                    featuredIcon.setColorFilter(mMultiEventColorSetup);
                    featuredIcon.setVisibility(View.VISIBLE);
                    break;
            }
            this.itemClickListener = listener;

            // Stores the bound event on the row view, so code holding only the view can get the
            // item back.
            itemView.setTag(evt);
        }

        @Override
        public void onClick(View view) {

            if (itemClickListener != null) {
                // getAdapterPosition can be NO_POSITION (-1) while the data changes before layout;
                // the listener gets that value unchanged.
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
