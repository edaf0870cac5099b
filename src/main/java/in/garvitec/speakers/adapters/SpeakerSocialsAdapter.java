/*
 * Lists a speaker's social links in a RecyclerView, showing an icon for the link type next to its
 * value. The adapter holds the caller's list directly and binds each row by position. It tags the
 * row view with its SpeakerSocial and forwards row taps, with their adapter position, to an
 * optional ItemClickListener.
 */
package in.garvitec.speakers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.R;
import in.garvitec.customviews.IconicsTextView;
import in.garvitec.customviews.RelativeLayout;
import in.garvitec.customviews.TextView;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.objects.SpeakerSocial;

import java.util.ArrayList;

public class SpeakerSocialsAdapter extends RecyclerView.Adapter<SpeakerSocialsAdapter.ViewHolder> {

    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private ArrayList<SpeakerSocial> mSocials = new ArrayList<>();
    private ItemClickListener mListener = null;

    public SpeakerSocialsAdapter(Context context, ArrayList<SpeakerSocial> socials) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // Keeps the caller's list rather than a copy, so later changes to it show once the adapter
        // is notified.
        mSocials = socials;
    }

    public void setListener(ItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.list_speaker_social_item, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.getResources();

        // get the item at the position
        int pos = position;
        SpeakerSocial social = mSocials.get(pos);

        // Icon text uses the iconics brace syntax; types other than Twitter and LinkedIn set no
        // icon here.
        switch (social.socialType) {
            case TWITTER:
                holder.icon.setText("{faw-twitter}");
                break;

            case LINKEDIN:
                holder.icon.setText("{faw-linkedin}");
                break;

            default:
                break;
        }

        holder.socialValue.setText(social.value);
        holder.relativeLayout.setPosition(pos);

        // Tags the row view with its item so code holding only the view can recover the
        // SpeakerSocial.
        holder.itemView.setTag(R.id.tag_item, social);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        if (mSocials == null) {
            return 0;
        }

        return mSocials.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private RelativeLayout relativeLayout;
        private IconicsTextView icon;
        private TextView socialValue;

        public ViewHolder(View view) {
            super(view);

            // find all the views
            relativeLayout = view.findViewById(R.id.relativeLayout);
            icon = view.findViewById(R.id.icon);
            socialValue = view.findViewById(R.id.socialValue);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped when no listener is set; the position can be
            // RecyclerView.NO_POSITION if the row is being removed or laid out.
            if (mListener != null) {
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
