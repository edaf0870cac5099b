/*
 * Lists the speaker groups of a course in a RecyclerView using two row layouts: a president row
 * with a photo or a round initials badge, name and title, and a plain row with an icon, label and
 * counter. getItemViewType maps each CourseSpeaker's type to 1 or 0, onCreateViewHolder picks the
 * layout from that value, and onBindViewHolder fills only the views of that layout. Each bound row
 * carries its CourseSpeaker and a color in two view tags, and taps go to the ItemClickListener
 * with the holder's adapter position.
 */
package in.garvitec.courses.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import in.garvitec.R;
import in.garvitec.customviews.IconicsTextView;
import in.garvitec.customviews.RelativeLayout;
import in.garvitec.customviews.TextView;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.Speaker;
import in.garvitec.objects.CourseSpeaker;

import java.util.ArrayList;

/**
 * RecyclerView Adapter for {@link CourseSpeaker} objects
 *
 */
public class CourseSpeakersAdapter extends RecyclerView.Adapter<CourseSpeakersAdapter.ViewHolder> {

    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private ArrayList<CourseSpeaker> mObjects = new ArrayList<>();
    private ItemClickListener mListener = null;
    /**
     * MATERIAL palette: getRandomColor gives any of its colors, while getColor(key) picks one from
     * the key's hash, so the same initials always get the same color.
     */
    private ColorGenerator mGenerator = ColorGenerator.MATERIAL;

    public CourseSpeakersAdapter(Context context,
                                 ArrayList<CourseSpeaker> objects) {
        super();

        this.mContext = context;
        mInflater = LayoutInflater.from(context);

        this.mObjects = objects;
    }

    public void setListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {

        CourseSpeaker object = mObjects.get(position);

        // 1 selects the president layout and 0 the plain one; any other value falls through to the
        // default, which returns 0, the plain layout.
        switch (object.speakerType) {
            case PRESIDENT:
                return 1;
            case MODERATOR:
            case SPEAKER:
                return 0;
        }

        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // inflate the row Layout
        int layout = R.layout.list_course_speakers_item;
        // type is the value produced by getItemViewType for this row; only 1 gets the president
        // layout.
        if (type == 1) {
            layout = R.layout.list_course_speakers_president_item;
        }
        final View itemView = mInflater.inflate(layout, parent, false);

        // Return a new holder instance
        ViewHolder itemRowHolder = new ViewHolder(itemView);
        return itemRowHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String imageUrl = "";
        Resources res = holder.itemView.getResources();

        // Indexes by the position passed in; the same value is stored on the layout and
        // used for tagging.
        final int adapterPosition = position;
        CourseSpeaker obj = mObjects.get(adapterPosition);
        Speaker speaker = obj.speaker;

        // Plain rows get a fresh random color on every bind, so their tag_color can change when a
        // row is rebound; president rows replace it below with a color derived from the initials.
        int color = mGenerator.getRandomColor();
        if (holder.getItemViewType() == 1) {

            // init color
            String initText = "";
            // Initials are the first letter of name and surname, e.g. a name starting with M and a
            // surname starting with D give "MD". An empty surname makes substring throw, and the
            // catch then leaves initText empty.
            try {
                if (!TextUtils.isEmpty(speaker.realmGet$name())) {
                    initText = speaker.realmGet$name().substring(0, 1) + speaker.realmGet$surname().substring(0, 1);
                }
            } catch (Exception e) {
                initText = "";
            }
            // getColor hashes initText, so even an empty string maps to one fixed palette color.
            color = mGenerator.getColor(initText);

            // set image
            if (speaker.realmGet$image() != null) {
                // Only the square variant is used; a speaker with no image keeps imageUrl empty
                // and falls to the initials badge.
                imageUrl = speaker.realmGet$image().realmGet$square();
            }
            // The placeholder and the error image are the same circular drawable, so a failed load
            // looks like a pending one.
            if (!TextUtils.isEmpty(imageUrl)) {
                holder.presidentImage.setVisibility(View.VISIBLE);

                Glide.with(holder.presidentImage.getContext())
                        .load(imageUrl)
                        .apply(new RequestOptions()
                                .dontAnimate()
                                .placeholder(R.drawable.circular_image)
                                .error(R.drawable.circular_image))
                        .into(holder.presidentImage);
            } else {
                holder.presidentImage.setVisibility(View.VISIBLE);
                TextDrawable drawable = TextDrawable.builder()
                        .beginConfig()
                        .textColor(Color.WHITE)
                        .endConfig()
                        .buildRound(initText, color);
                // Clearing cancels any Glide load still pending for this recycled view, otherwise
                // a late image for the previous speaker could replace the badge.
                Glide.with(holder.presidentImage.getContext()).clear(holder.presidentImage);
                holder.presidentImage.setImageDrawable(drawable);
            }

            // set president label
            holder.presidentName.setText(speaker.getFullName());
            // Plain rows take icon, label and counter straight from the CourseSpeaker; only
            // president rows read the Speaker.
            holder.presidentTitle.setText(speaker.realmGet$title());
        } else {

            // set course icon
            holder.icon.setText(obj.icon);

            // set course label
            holder.courseLabel.setText(obj.label);

            // set course counter
            holder.counter.setText(String.valueOf(obj.counter));
        }

        // The bound position is stored on the custom layout as well as being used to index the
        // list.
        holder.relativeLayout.setPosition(adapterPosition);

        // assign tag on item
        holder.itemView.setTag(R.id.tag_item, obj);
        // The color stored here is the same one used for the badge on president rows.
        holder.itemView.setTag(R.id.tag_color, color);
    }

    @Override
    public int getItemCount() {
        // A null list reads as empty.
        if (mObjects == null) {
            return 0;
        } else {
            return mObjects.size();
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout relativeLayout;
        private IconicsTextView icon;
        private TextView courseLabel;
        private TextView counter;
        private AppCompatImageView presidentImage;
        private TextView presidentName, presidentTitle;

        public ViewHolder(View view) {
            super(view);

            // find views
            relativeLayout = view.findViewById(R.id.relativeLayout);
            // findViewById returns null for ids that are not in the inflated layout, so a
            // president holder has null icon, courseLabel and counter, a plain holder has null
            // president views, and binding touches only those of the holder's own type.
            icon = view.findViewById(R.id.icon);
            courseLabel = view.findViewById(R.id.courseLabel);
            counter = view.findViewById(R.id.counter);
            presidentImage = view.findViewById(R.id.presidentImage);
            presidentName = view.findViewById(R.id.presidentName);
            presidentTitle = view.findViewById(R.id.presidentTitle);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the item is no
                // longer in the adapter, and that value is passed on as it is.
                mListener.onItemClick(view, getAdapterPosition());
            }
        }

    }

}
