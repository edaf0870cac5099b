/*
 * Binds exhibitors into the speaker row layout and narrows the shown rows by a search text.
 * onBindViewHolder fills name, stand and an image (a loaded picture or a round letter tile), then
 * tags each row with its exhibitor and colour. The ViewHolder forwards taps, with the adapter
 * position, to the ItemClickListener. The Filter from setFilter rebuilds mExhibitors from
 * mOriginal and then refreshes the whole list.
 */
package in.garvitec.exhibitors.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import in.garvitec.R;
import in.garvitec.customviews.RelativeLayout;
import in.garvitec.customviews.TextView;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.Exhibitor;

import java.util.ArrayList;

/**
 * Exhibitor list with a name and stand search, in the speaker row layout. mExhibitors is the list
 * shown and mOriginal the full list; both start as the list passed in.
 */
public class ExhibitorsAdapter extends RecyclerView.Adapter<ExhibitorsAdapter.ViewHolder> {
    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private ArrayList<Exhibitor> mOriginal = new ArrayList<Exhibitor>();
    private ArrayList<Exhibitor> mExhibitors = new ArrayList<Exhibitor>();
    private ItemClickListener mListener = null;
    /**
     * MATERIAL maps a key to one colour of a fixed palette, so the same name gets the same colour
     * on every bind.
     */
    private ColorGenerator mGenerator = ColorGenerator.MATERIAL;

    public ExhibitorsAdapter(Context context, ArrayList<Exhibitor> exhibitors) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // Both fields hold the caller's list itself, so a later filter pass clears and refills
        // that caller's list in place.
        mOriginal = exhibitors;
        mExhibitors = exhibitors;
    }

    public void setListener(ItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.list_speaker_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int pos = position;
        Exhibitor exhibitor = mExhibitors.get(pos);

        holder.exhibitorName.setText(exhibitor.realmGet$name());
        holder.exhibitorStand.setText(exhibitor.realmGet$stand());

        // The colour is keyed on the name, as the push handlers do when they open the detail.
        int color = mGenerator.getColor(exhibitor.realmGet$name() == null ? "" : exhibitor.realmGet$name());

        // Falls back to the letter tile when there is no image object or when its square address
        // is null or empty.
        String imageUrl = "";
        if (exhibitor.realmGet$image() != null) {
            imageUrl = exhibitor.realmGet$image().realmGet$square();
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .placeholder(R.drawable.img_exhibitor_placeholder)
                    .error(R.drawable.img_exhibitor_placeholder);
            Glide.with(holder.imageView.getContext())
                    .load(imageUrl)
                    .apply(options)
                    .into(holder.imageView);
        } else {
            // Cancels any load still pending for this recycled view, so an earlier row's picture
            // cannot arrive later and replace the letter tile.
            Glide.with(holder.imageView.getContext()).clear(holder.imageView);
            // First character of the name, or no letter at all for a null or empty name; for
            // "Orbit" the tile shows "O" on the name's colour.
            String initial = TextUtils.isEmpty(exhibitor.realmGet$name()) ? "" : exhibitor.realmGet$name().substring(0, 1);
            TextDrawable drawable = TextDrawable.builder().beginConfig()
                    .textColor(Color.WHITE).endConfig().buildRound(initial, color);
            holder.imageView.setImageDrawable(drawable);
        }

        holder.relativeLayout.setPosition(pos);

        // ExhibitorsFragment reads both tags from the clicked row.
        holder.itemView.setTag(R.id.tag_item, exhibitor);
        holder.itemView.setTag(R.id.tag_color, color);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        if (mExhibitors == null) {
            return 0;
        }
        return mExhibitors.size();
    }

    public Filter setFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The narrowing happens in publishResults, on the main thread.
                return new FilterResults();
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The first narrowing copies the full list apart, so clearing mExhibitors keeps it.
                if (mOriginal == mExhibitors) {
                    mOriginal = new ArrayList<Exhibitor>(mExhibitors);
                }
                mExhibitors.clear();

                // Case-insensitive substring match on name or stand; a null constraint restores all.
                if (constraint != null) {
                    // For the constraint "ab", an exhibitor named "Tabula" or with stand "AB12" is
                    // kept, since both sides are lowercased before contains; an empty constraint
                    // keeps every row.
                    String searchString = constraint.toString().toLowerCase();
                    for (Exhibitor exhibitor : mOriginal) {
                        String name = exhibitor.realmGet$name() == null ? "" : exhibitor.realmGet$name();
                        String stand = exhibitor.realmGet$stand() == null ? "" : exhibitor.realmGet$stand();
                        if (name.toLowerCase().contains(searchString) || stand.toLowerCase().contains(searchString)) {
                            mExhibitors.add(exhibitor);
                        }
                    }
                } else {
                    mExhibitors.addAll(mOriginal);
                }

                // The whole list is redrawn because rows can be dropped or come back at any
                // position.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Caches the row's views once per inflated row and acts as that row's click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private RelativeLayout relativeLayout;
        private ImageView imageView;
        private TextView exhibitorName;
        private TextView exhibitorStand;

        public ViewHolder(View view) {
            super(view);

            relativeLayout = view.findViewById(R.id.relativeLayout);
            imageView = view.findViewById(R.id.imageView);
            // The row layout is shared with speakers, so name and stand go into the speaker name
            // and title views.
            exhibitorName = view.findViewById(R.id.speakerName);
            exhibitorStand = view.findViewById(R.id.speakerTitle);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getAdapterPosition is RecyclerView.NO_POSITION (-1) while the row has no bound
                // position, and that value is passed on unchanged; no call is made when no
                // listener is set.
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
