/*
 * RecyclerView adapter that shows venues with their name, address and a round image. A row loads
 * the venue's square image through Glide when it has one, and otherwise draws a letter avatar
 * coloured from the venue's first character. The bound venue and that colour are stored as tags on
 * the row view. Row clicks report the adapter position to the listener.
 */
package in.garvitec.venues.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.customviews.CircleImageView;
import in.garvitec.customviews.RelativeLayout;
import in.garvitec.customviews.TextView;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.Venue;

import java.util.ArrayList;

public class VenuesListAdapter extends RecyclerView.Adapter<VenuesListAdapter.ViewHolder> {

    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private ArrayList<Venue> mVenues = new ArrayList<>();
    private ItemClickListener mListener = null;
    private ColorGenerator mGenerator = ColorGenerator.MATERIAL;

    public VenuesListAdapter(Context context, ArrayList<Venue> venues) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mVenues = venues;
    }

    public void setListener(ItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.list_venue_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.itemView.getResources();
        int index = position;
        Venue venue = mVenues.get(index);

        holder.venueName.setText(venue.realmGet$name());
        holder.venueAddress.setText(venue.realmGet$address());

        // The first character of the name is both the avatar letter and the key for its colour;
        // ColorGenerator maps equal keys to equal colours, so venues starting with the same letter
        // share one.
        String alpha = venue.realmGet$name().substring(0, 1);
        int color = mGenerator.getColor(alpha);
        String resource = venue.realmGet$square2x();

        // The placeholder and error images are the same exhibitor placeholder, so a slow or failed
        // load shows that image.
        if (!TextUtils.isEmpty(resource)) {
            Glide.with(holder.imageView.getContext())
                    .load(resource)
                    .apply(new RequestOptions().dontAnimate()
                            .placeholder(R.drawable.img_exhibitor_placeholder)
                            .error(R.drawable.img_exhibitor_placeholder))
                    .into(holder.imageView
                    );
        } else {
            TextDrawable mDrawable = TextDrawable.builder().beginConfig()
                    .textColor(Color.WHITE)
                    .endConfig()
                    .buildRound(alpha, color);
            // Clearing first cancels any Glide load still pending from an earlier binding of this
            // recycled view, which could otherwise replace the letter avatar when it finishes.
            Glide.with(holder.imageView.getContext()).clear(holder.imageView);
            holder.imageView.setImageDrawable(mDrawable);
        }

        // The border takes the theme's colorPrimary when it resolves; when it is null, the view
        // keeps its current border colour.
        Integer border = TWRApplication.getColorByName(mContext, "colorPrimary");
        if (border != null)
            holder.imageView.setBorderColor(border);

        holder.relativeLayout.setPosition(index);
        holder.itemView.setTag(R.id.tag_item, venue);
        // The colour is stored even when a remote image was loaded, so every row carries it.
        holder.itemView.setTag(R.id.tag_color, color);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (mVenues == null) ? 0 : mVenues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout relativeLayout;
        private CircleImageView imageView;
        private TextView venueName;
        private TextView venueAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            imageView = itemView.findViewById(R.id.imageView);
            venueName = itemView.findViewById(R.id.venueName);
            venueAddress = itemView.findViewById(R.id.venueAddress);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Does nothing until setListener is called; reports the adapter position at click
            // time.
            if (mListener != null) mListener.onItemClick(view, getAdapterPosition());
        }
    }
}
