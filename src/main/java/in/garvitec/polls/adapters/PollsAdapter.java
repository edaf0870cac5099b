/*
 * Binds a list of polls to rows that show the title, the start to end time range and an icon for
 * the poll type. Row taps go to an ItemClickListener with the adapter position. The list is kept
 * by reference, so callers change it and then notify the adapter. Each bound row also stores its
 * poll on the item view under R.id.tag_item.
 */
package in.garvitec.polls.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.util.ColorGenerator;

import in.garvitec.R;
import in.garvitec.customviews.IconicsTextView;
import in.garvitec.customviews.RelativeLayout;
import in.garvitec.customviews.TextView;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.Poll;
import in.garvitec.util.Utils;

import java.util.ArrayList;

public class PollsAdapter extends RecyclerView.Adapter<PollsAdapter.ViewHolder> {

    // Context
    private Context mContext = null;

    // Layout inflater
    private LayoutInflater mInflater = null;

    // Polls
    private ArrayList<Poll> mPolls = null;

    // Listener
    private ItemClickListener mListener = null;

    // Color generator
    private ColorGenerator mGenerator = ColorGenerator.MATERIAL;

    public PollsAdapter(Context context, ArrayList<Poll> polls) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mPolls = polls;
    }

    public void setListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.list_poll_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.getResources();
        int pos = position;
        Poll poll = mPolls.get(pos);

        // Start and end times are in seconds; multiplying by the long 1000L gives milliseconds as
        // a long, so 1700000000 becomes 1700000000000 before it is formatted.
        String date = String.format("%s - %s",
                Utils.parseDateTimeFromFormat(poll.realmGet$startDate() * 1000L, "dd/MM/yyyy HH:mm"),
                Utils.parseDateTimeFromFormat(poll.realmGet$endDate() * 1000L, "dd/MM/yyyy HH:mm"));

        holder.pollTitle.setText(poll.realmGet$title());
        holder.pollDate.setText(date);

        // Types 1, 2 and 3 get the check-square, pencil and list icons; any other value, including
        // 0, falls back to the check-circle icon.
        if(poll.realmGet$pollType() == 1) {
            holder.pollIcon.setText("{faw-check-square-o}");
        } else if(poll.realmGet$pollType() == 2) {
            holder.pollIcon.setText("{faw-pencil}");
        } else if(poll.realmGet$pollType() == 3) {
            holder.pollIcon.setText("{faw-list-ul}");
        } else {
            holder.pollIcon.setText("{faw-check-circle-o}");
        }

        // The custom layout gets the row position, and the bound poll is kept on the row view
        // under R.id.tag_item.
        holder.relativeLayout.setPosition(pos);
        holder.itemView.setTag(R.id.tag_item, poll);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mPolls == null ? 0 : mPolls.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // Outlets
        private RelativeLayout relativeLayout;
        private TextView pollTitle;
        private TextView pollDate;
        private IconicsTextView pollIcon;

        public ViewHolder(View itemView) {
            super(itemView);

            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            pollTitle = itemView.findViewById(R.id.pollTitle);
            pollDate = itemView.findViewById(R.id.pollDate);
            pollIcon = itemView.findViewById(R.id.pollIcon);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped when no listener is set; getAdapterPosition can return NO_POSITION
            // (-1) while the row is being removed.
            if(mListener != null) mListener.onItemClick(v, getAdapterPosition());
        }
    }
}
