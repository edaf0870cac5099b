/*
 * Binds a list of channels to RecyclerView rows. Each row shows the name, the text of the last
 * message with emoticons, a time, and a round avatar drawn from the name's initials. Row clicks
 * are forwarded to an optional ItemClickListener along with the adapter position. Each bound view
 * also carries its Channel as a tag.
 */
package in.garvitec.chats.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import in.garvitec.R;
import in.garvitec.customviews.ADEmoticonTextView;
import in.garvitec.customviews.ImageView;
import in.garvitec.customviews.TextView;
import in.garvitec.emoticongifkeyboard.emoticons.EmoticonProvider;
import in.garvitec.emoticongifkeyboard.ios.IosEmoticonProvider;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.chats.Channel;
import in.garvitec.util.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class ChannelsAdapter extends RecyclerView.Adapter<ChannelsAdapter.ViewHolder> {

    private Context mContext = null;
    private LayoutInflater mInflater = null;

    /**
     * Replaced by the constructor argument, which is kept by reference; callers that change that
     * list must notify the adapter.
     */
    private ArrayList<Channel> mChannels = new ArrayList<>();

    private ItemClickListener mListener = null;

    private ColorGenerator mGenerator = ColorGenerator.MATERIAL;

    private EmoticonProvider mEmoticonProvider;

    public ChannelsAdapter(Context context, ArrayList<Channel> data) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mChannels = data;
        // One emoticon provider is created per adapter and shared by every row's subtitle view.
        mEmoticonProvider = IosEmoticonProvider.create();
    }

    public void setListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = R.layout.list_channel_item;

        View itemView = mInflater.inflate(layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Channel channel = mChannels.get(position);
        Resources resources = mContext.getResources();

        holder.subTitle.setEmoticonProvider(mEmoticonProvider);

        // When the channel has a last message, the subtitle shows its "message" field and the time
        // shows the channel's own date as HH:mm, not a time taken from the message.
        JSONObject message = Channel.getLastMessageAsJsonObject(channel);

        holder.title.setText(channel.realmGet$name());
        // Subtitle and time are filled from the last message, and cleared when none exists.
        if(message != null) {

            String sMessage = message.optString("message");
            holder.subTitle.setText(sMessage);

            String time = Utils.parseDateWithFormat(channel.realmGet$date(), "HH:mm");
            holder.time.setText(time);
        } else {
            // Both fields are cleared explicitly, because a recycled holder would otherwise still
            // show another channel's text.
            holder.subTitle.setText("");
            holder.time.setText("");
        }

        // Initials use the first letter of the first two space-separated words, for example "Team
        // Alpha" gives "TA". A single word such as "general" gives "g", which the drawable then
        // shows in upper case.
        String initials = channel.realmGet$name().substring(0, 1);
        if(channel.realmGet$name().trim().split(" +").length > 1) {
            initials = channel.realmGet$name().trim().split(" +")[0].substring(0, 1) + channel.realmGet$name().trim().split(" +")[1].substring(0, 1);
        }

        // The color is derived from the initials string, so channels with the same initials always
        // get the same color.
        int color = mGenerator.getColor(initials);
        TextDrawable drawable = TextDrawable.builder().beginConfig().textColor(Color.WHITE).toUpperCase().endConfig().buildRound(initials, color);
        holder.imageView.setImageDrawable(drawable);

        // The count badge is hidden on every row.
        holder.numberContainer.setVisibility(View.GONE);
        // Storing the Channel on the view lets click handlers read it straight from the view.
        holder.itemView.setTag(channel);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if(mChannels == null) {
            return 0;
        }
        return mChannels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout numberContainer;
        public ImageView imageView;
        public TextView title, time, number;
        public ADEmoticonTextView subTitle;

        public ViewHolder(View view) {
            super(view);

            numberContainer = view.findViewById(R.id.numberContainer);
            imageView = view.findViewById(R.id.imageView);

            title = view.findViewById(R.id.title);
            subTitle = view.findViewById(R.id.subTitle);
            time = view.findViewById(R.id.time);
            number = view.findViewById(R.id.number);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // getAdapterPosition reports RecyclerView.NO_POSITION (-1) while the item is being
                // removed, and that value is passed on as is.
                mListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
