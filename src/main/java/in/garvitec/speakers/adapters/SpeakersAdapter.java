/*
 * Shows speakers in a RecyclerView, each row with full name, title and either a remote square
 * image or a round drawable of coloured initials. mSpeakers is what is displayed and mOriginal is
 * the full list. They start as the same list, and the filter from setFilter splits them before
 * narrowing mSpeakers by name or surname. Each row view carries its speaker and colour as tags,
 * and taps go with their adapter position to an optional ItemClickListener.
 */
package in.garvitec.speakers.adapters;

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
import in.garvitec.models.Speaker;

import java.util.ArrayList;

public class SpeakersAdapter extends RecyclerView.Adapter<SpeakersAdapter.ViewHolder> {
    private Context mContext = null;
    private LayoutInflater mInflater = null;
    /**
     * Full list used as the source for filtering; it shares the constructor's list until the first
     * filter run.
     */
    private ArrayList<Speaker> mOriginal = new ArrayList<Speaker>();
    private ArrayList<Speaker> mSpeakers = new ArrayList<Speaker>();
    private ItemClickListener mListener = null;
    /**
     * Maps a key string to a palette colour, so equal initials get the same colour.
     */
    private ColorGenerator mGenerator = ColorGenerator.MATERIAL;

    public SpeakersAdapter(Context context, ArrayList<Speaker> speakers) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mOriginal = speakers;
        mSpeakers = speakers;
    }

    public void setListener(ItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.list_speaker_item, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.getResources();

        // get the item at the position
        int pos = position;
        Speaker speaker = mSpeakers.get(pos);

        holder.speakerName.setText(speaker.getFullName());
        holder.speakerTitle.setText(speaker.getTitle());

        String initials = "";
        // Initials are the first letters of name and surname, e.g. Anna and Bose give AB; an empty
        // surname makes substring throw, and the catch then drops both letters.
        try {
            if (!TextUtils.isEmpty(speaker.getName())) {
                initials = speaker.getName().substring(0, 1) + speaker.getSurname().substring(0, 1);
            }
        } catch (Exception ex) {
            initials = "";
        }

        // The colour is worked out even when an image is shown, because it is also tagged onto the
        // row.
        int color = mGenerator.getColor(initials);

        String imageUrl = "";
        if (speaker.getImage() != null) {
            imageUrl = speaker.getImage().getSquare();
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .placeholder(R.drawable.circular_image)
                    .error(R.drawable.circular_image);
            Glide.with(holder.imageView.getContext())
                    .load(imageUrl)
                    .apply(options)
                    .into(holder.imageView);
        } else {
            TextDrawable drawable = TextDrawable.builder().beginConfig()
                    .textColor(Color.WHITE).endConfig().buildRound(initials, color);
            // Clearing cancels any load still pending for this recycled view, so a late image
            // cannot replace the initials.
            Glide.with(holder.imageView.getContext()).clear(holder.imageView);
            holder.imageView.setImageDrawable(drawable);
        }

        holder.relativeLayout.setPosition(pos);

        holder.itemView.setTag(R.id.tag_speaker, speaker);
        holder.itemView.setTag(R.id.tag_color, color);
    }

    @Override
    public int getItemCount() {
        if (mSpeakers == null) {
            return 0;
        }

        return mSpeakers.size();
    }

    /**
     * performFiltering returns empty results and all matching happens in publishResults, which
     * Filter runs on the UI thread, so the lists are only changed there.
     */
    public Filter setFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Before clearing, mOriginal must be a separate list; if both fields pointed at
                // one list, the clear below would also empty the full list.
                if (mOriginal == null) {
                    mOriginal = new ArrayList<Speaker>();
                    mOriginal.addAll(mSpeakers);
                } else if (mOriginal == mSpeakers) {
                    // keep the full list apart from the one being narrowed down
                    mOriginal = new ArrayList<Speaker>(mSpeakers);
                }
                mSpeakers.clear();

                // Matching is a case-insensitive substring test on name or surname, e.g. "an"
                // keeps Anna and Khan; a null constraint restores the full list.
                if (constraint != null) {
                    String searchString = constraint.toString();
                    if (mOriginal != null && mOriginal.size() > 0) {
                        for (Speaker speaker : mOriginal) {
                            if (speaker.getName().toLowerCase().contains(searchString.toLowerCase()) || speaker.getSurname().toLowerCase().contains(searchString.toLowerCase())) {
                                // add to the narrowed down list
                                mSpeakers.add(speaker);
                            }
                        }
                    }
                } else {
                    mSpeakers.addAll(mOriginal);
                }

                // Redraws every row, since the list may have changed anywhere.
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private RelativeLayout relativeLayout;
        private ImageView imageView;
        private TextView speakerName;
        private TextView speakerTitle;

        public ViewHolder(View view) {
            super(view);

            // find all the views
            relativeLayout = view.findViewById(R.id.relativeLayout);
            imageView = view.findViewById(R.id.imageView);
            speakerName = view.findViewById(R.id.speakerName);
            speakerTitle = view.findViewById(R.id.speakerTitle);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
