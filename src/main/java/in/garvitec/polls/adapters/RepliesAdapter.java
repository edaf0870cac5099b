/*
 * Binds a poll's replies into a RecyclerView as radio-button or checkbox rows and tracks which row
 * positions are selected. The adapter never changes the selection on its own; it changes only
 * through setSelectedPositions. A row click just reports the position, the current selection and
 * the checked state to the listener, which decides the new selection and passes it back. Each bind
 * then checks or unchecks the row's control from that array, and getSelectedIds turns the
 * positions into reply ids for sending.
 */
package in.garvitec.polls.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.util.ColorGenerator;

import in.garvitec.R;
import in.garvitec.customviews.CheckBox;
import in.garvitec.customviews.RadioButton;
import in.garvitec.customviews.RelativeLayout;
import in.garvitec.customviews.TextView;
import in.garvitec.models.Poll;
import in.garvitec.models.Reply;
import in.garvitec.polls.interfaces.PollReplyInterface;

import java.util.ArrayList;
import java.util.List;

public class RepliesAdapter extends RecyclerView.Adapter<RepliesAdapter.ViewHolder> {
    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private Poll mPoll = null;
    private ArrayList<Reply> mReplies = null;
    private PollReplyInterface mListener = null;
    private ColorGenerator mGenerator = ColorGenerator.MATERIAL;
    
    /**
     * Holds row positions, not reply ids, of the checked rows. An empty array means nothing is
     * selected, and the order is whatever the caller supplied.
     */
    private int[] mSelectedPositions = new int[]{};

    public RepliesAdapter(Context context, Poll poll, ArrayList<Reply> events) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mPoll = poll;
        mReplies = events;
        mSelectedPositions = new int[]{};
    }

    public void setListener(PollReplyInterface listener) {
        mListener = listener;
    }
    
    /**
     * Replaces the selection by reference. Rows show it only after the caller triggers a rebind
     * such as notifyDataSetChanged.
     */
    public void setSelectedPositions(int [] pos){
        mSelectedPositions = pos;
    }
    
    /**
     * Maps selected positions to reply ids in list order rather than selection order. With
     * positions {2, 0} and reply ids [10, 11, 12], the outer loop visits index 0 and then 2, and
     * returns [10, 12].
     */
    public int[] getSelectedIds(){
        
        if(mSelectedPositions.length == 0) {
            return new int[]{};
        }
    
        int[] replies = new int[mSelectedPositions.length];
        int counter = 0;
        for (int i = 0; i < mReplies.size(); i++) {
            for (int pos : mSelectedPositions) {
                if(i == pos){
                    replies[counter] = mReplies.get(pos).realmGet$id();
                    counter++;
                }
            }
        }
        
        return replies;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the poll's type as its view type, so all rows of one adapter share a
        // layout. With no poll, the default type 0 is used.
        return mPoll == null ? super.getItemViewType(position) : mPoll.realmGet$pollType();
    }

    @Override
    public RepliesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 selects the checkbox layout; every other type, including 0, 2, 3 and 4, gets the
        // radio layout.
        int obj = viewType == 1 ? R.layout.list_reply_multiple_choice_item : R.layout.list_reply_single_choice_item;
        View itemView = mInflater.inflate(obj, parent, false);
        RepliesAdapter.ViewHolder vh = new RepliesAdapter.ViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(RepliesAdapter.ViewHolder holder, int position) {

        holder.itemView.getResources();
        Reply event = mReplies.get(position);
    
        // &#37; is the HTML entity for '%', so a statistic of 42 shows as "42%".
        holder.replyPercentage.setText(Html.fromHtml(String.format("%1$s&#37;", String.valueOf(event.realmGet$statistic()))));
        
        // An inflated layout has only one of the two controls, so the holder found the other one
        // as null.
        if (holder.replyRadio != null) {
            holder.replyRadio.setText(event.realmGet$content());
        } else if (holder.replyCheckbox != null) {
            holder.replyCheckbox.setText(event.realmGet$content());
        }
    
        // Percentages are shown only once the poll says the user has replied; mPoll must be
        // non-null here.
        if(!mPoll.realmGet$userReply()){
            holder.replyPercentage.setVisibility(View.GONE);
        } else {
            holder.replyPercentage.setVisibility(View.VISIBLE);
        }
        
        setSelectedInBaseOfPosition(position, holder);
        
        holder.relativeLayout.setPosition(position);
    }

    @Override
    public int getItemCount() {
        return mReplies == null ? 0 : mReplies.size();
    }
    
    /**
     * Sets the checked state explicitly in both directions because holders are recycled, so a row
     * reused from a checked position would otherwise keep its old check mark. Copying the
     * positions into a list gives a contains() lookup.
     */
    private void setSelectedInBaseOfPosition(int position, ViewHolder holder){
        if(mSelectedPositions.length != 0) {
            List<Integer> pos = new ArrayList<>();
            for (int j = 0; j < mSelectedPositions.length; j++) {
                pos.add(mSelectedPositions[j]);
            }
            if(pos.contains(position)){
                if(holder.replyRadio != null){
                    holder.replyRadio.setChecked(true);
                } else if(holder.replyCheckbox != null){
                    holder.replyCheckbox.setChecked(true);
                }
            } else {
                if(holder.replyRadio != null){
                    holder.replyRadio.setChecked(false);
                } else if(holder.replyCheckbox != null){
                    holder.replyCheckbox.setChecked(false);
                }
            }
        } else {
            if(holder.replyRadio != null){
                holder.replyRadio.setChecked(false);
            } else if(holder.replyCheckbox != null){
                holder.replyCheckbox.setChecked(false);
            }
        }
    }

    /**
     * Looks up the row's views once per holder and reports clicks on the row's control to the
     * adapter's listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        
        private RelativeLayout relativeLayout;
        private CheckBox replyCheckbox;
        private RadioButton replyRadio;
        private TextView replyPercentage;

        public ViewHolder(View itemView) {
            super(itemView);
            
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            replyCheckbox = itemView.findViewById(R.id.replyCheckbox);
            replyRadio = itemView.findViewById(R.id.replyRadio);
            replyPercentage = itemView.findViewById(R.id.replyPercentage);
    
            // Only the control present in the layout gets the click listener; the radio takes
            // precedence if both were found.
            if(replyRadio != null) {
                replyRadio.setOnClickListener(this);
            } else if(replyCheckbox != null) {
                replyCheckbox.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getAdapterPosition gives the row's current position, and the clicked view is
                // cast to Checkable so its checked state can be read at click time.
                mListener.onItemClick(v, getAdapterPosition(), mSelectedPositions, ((Checkable) v).isChecked());
            }
        }
    }
}
