/*
 * Binds Participant objects to rows of a RecyclerView. Each row shows the full name, a title built
 * from job title and company, and an avatar. The avatar is either loaded by Glide from the URL or
 * drawn as round initials in a colour derived from those initials. The participant and its colour
 * are stored as tags on the row view, and taps are forwarded to the ItemClickListener with the
 * row's adapter position.
 */
package in.garvitec.participants.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import in.garvitec.objects.Participant;

import java.util.ArrayList;

/**
 * Participant rows (avatar, full name, job title and company) in the speaker row layout. The list
 * is the fragment's own, so its notifyDataSetChanged shows new pages.
 */
public class ParticipantsAdapter extends RecyclerView.Adapter<ParticipantsAdapter.ViewHolder> {
    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private ArrayList<Participant> mParticipants = new ArrayList<>();
    private ItemClickListener mListener = null;
    /**
     * ColorGenerator keys colours on the string's hash, so the same initials always give the same
     * colour across binds and rows.
     */
    private ColorGenerator mGenerator = ColorGenerator.MATERIAL;

    public ParticipantsAdapter(Context context, ArrayList<Participant> participants) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mParticipants = participants;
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
        Participant participant = mParticipants.get(pos);

        holder.participantName.setText(participant.getFullName());

        // Job title and company, whichever are set, e.g. "Editor - Acme".
        String title = participant.jobTitle;
        // With only a job title the title stays as it is. With only a company the title becomes
        // the company. With both they are joined with " - ".
        if (!TextUtils.isEmpty(participant.company)) {
            title = TextUtils.isEmpty(title) ? participant.company : title + " - " + participant.company;
        }
        holder.participantTitle.setText(title);

        // Each part adds the first character only when it is non-empty: "Ada"/"Lovelace" gives
        // "AL", a surname only gives "L", and neither gives "", which still gets a colour.
        String initials = "";
        if (!TextUtils.isEmpty(participant.name)) {
            initials += participant.name.substring(0, 1);
        }
        if (!TextUtils.isEmpty(participant.surname)) {
            initials += participant.surname.substring(0, 1);
        }
        // The colour is computed even when an avatar URL exists, because it is also stored as the
        // row's tag_color.
        int color = mGenerator.getColor(initials);

        if (!TextUtils.isEmpty(participant.avatar)) {
            // Placeholder and error both show circular_image, so a recycled row shows that image,
            // not the previous participant's picture, while a load runs or after it fails.
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .placeholder(R.drawable.circular_image)
                    .error(R.drawable.circular_image);
            Glide.with(holder.imageView.getContext())
                    .load(participant.avatar)
                    .apply(options)
                    .into(holder.imageView);
        } else {
            // Clearing cancels any Glide request left from the recycled row before the initials
            // drawable is set, so a late load cannot overwrite it.
            Glide.with(holder.imageView.getContext()).clear(holder.imageView);
            TextDrawable drawable = TextDrawable.builder().beginConfig()
                    .textColor(Color.WHITE).endConfig().buildRound(initials, color);
            holder.imageView.setImageDrawable(drawable);
        }

        holder.relativeLayout.setPosition(pos);
        // The tags let click handlers get the participant and its colour from the clicked view
        // alone, without indexing the list.
        holder.itemView.setTag(R.id.tag_item, participant);
        holder.itemView.setTag(R.id.tag_color, color);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return (mParticipants == null) ? 0 : mParticipants.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout relativeLayout;
        private ImageView imageView;
        private TextView participantName;
        private TextView participantTitle;

        public ViewHolder(View view) {
            super(view);
            relativeLayout = view.findViewById(R.id.relativeLayout);
            imageView = view.findViewById(R.id.imageView);
            participantName = view.findViewById(R.id.speakerName);
            participantTitle = view.findViewById(R.id.speakerTitle);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The position is read at tap time, so it follows list changes made after the row
                // was bound.
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
