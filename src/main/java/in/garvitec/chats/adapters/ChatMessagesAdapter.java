/*
 * Renders chat messages in a RecyclerView, using an author layout for the current user's own
 * messages and a standard layout for everything else. Each row shows the author's name and a time,
 * plus either the emoticon-aware message text or an image loaded with Glide from the message's
 * file. Avatars come from the author's avatar URL, or else from colored initials or a placeholder.
 * The bubble is tinted with theme colors looked up by name. onBindViewHolder calls getItemViewType
 * again to choose the tint, so the tint always matches the layout created for that row.
 */
package in.garvitec.chats.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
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
import in.garvitec.TWRApplication;
import in.garvitec.customviews.ADEmoticonTextView;
import in.garvitec.customviews.RelativeLayout;
import in.garvitec.customviews.TextView;
import in.garvitec.emoticongifkeyboard.emoticons.EmoticonProvider;
import in.garvitec.emoticongifkeyboard.ios.IosEmoticonProvider;
import in.garvitec.models.chats.Message;
import in.garvitec.models.chats.MessageAuthor;
import in.garvitec.util.DateUtils;
import in.garvitec.util.Utils;

import java.util.ArrayList;

public class ChatMessagesAdapter extends RecyclerView.Adapter<ChatMessagesAdapter.ViewHolder> {

    private Context mContext = null;
    private LayoutInflater mInflater = null;

    private ArrayList<Message> mMessages = new ArrayList<>();

    /**
     * Compared with each message's userId to tell the user's own messages from others.
     */
    private int mUserId = 0;

    private ColorGenerator mGenerator = ColorGenerator.MATERIAL;

    private EmoticonProvider mEmoticonProvider;

    public ChatMessagesAdapter(Context context, ArrayList<Message> data, int userId) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mMessages = data;
        this.mUserId = userId;
        mEmoticonProvider = IosEmoticonProvider.create();
    }

    @Override
    public int getItemViewType(int position) {
        Message message = mMessages.get(position);
        // Type 1 (author layout) needs a matching userId and a table other than "user"; with
        // mUserId 5, a message from user 5 whose table is "user" still gets type 0.
        return message.realmGet$userId() == mUserId && !message.realmGet$table().equalsIgnoreCase("user") ? 1 : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.list_chat_message_author_item : R.layout.list_chat_message_item;
        View itemView = mInflater.inflate(layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Message message = mMessages.get(position);
        Resources resources = mContext.getResources();
        MessageAuthor author = message.realmGet$author();

        // Today's messages show only HH:mm, while older ones also show day and month in "dd MMM
        // HH:mm" form.
        String date = Utils.parseDateWithFormat(message.realmGet$date(), "HH:mm");
        if (!DateUtils.isToday(message.realmGet$date())) {
            date = Utils.parseDateWithFormat(message.realmGet$date(), "dd MMM HH:mm");
        }

        holder.message.setEmoticonProvider(mEmoticonProvider);

        holder.fullname.setText(author != null ? author.realmGet$fullname() : "n/a");
        holder.message.setText(message.realmGet$message());
        holder.time.setText(date);

        // Any non-empty fileType makes the row show the image from the file field in place of the
        // text; the two visibilities are always set as a pair so recycled rows don't keep the
        // other state.
        if (!TextUtils.isEmpty(message.realmGet$fileType())) {

            Glide.with(mContext).asBitmap()
                 .apply(new RequestOptions().dontAnimate().placeholder(R.drawable.img_gallery).error(R.drawable.img_gallery))
                 .load(message.realmGet$file()).into(holder.fileView);

            holder.fileView.setVisibility(View.VISIBLE);
            holder.message.setVisibility(View.GONE);
        } else {

            holder.message.setVisibility(View.VISIBLE);
            holder.fileView.setVisibility(View.GONE);
        }

        if(author != null) {

            if (!TextUtils.isEmpty(author.realmGet$avatar())) {

                Glide.with(mContext).asBitmap()
                     .apply(new RequestOptions().dontAnimate().placeholder(R.drawable.img_avatar_placeholder).error(R.drawable.img_avatar_placeholder))
                     .load(author.realmGet$avatar()).into(holder.avatar);
            } else {

                // Same initials rule as the channel list: the first letters of the first two
                // words, or just the first letter of a one-word name.
                String initials = author.realmGet$fullname().substring(0, 1);
                if (author.realmGet$fullname().trim().split(" +").length > 1) {
                    initials = author.realmGet$fullname().trim().split(" +")[0].substring(0, 1) + author.realmGet$fullname().trim().split(" +")[1].substring(0, 1);
                }

                int color = mGenerator.getColor(initials);
                TextDrawable drawable = TextDrawable.builder().beginConfig().textColor(Color.WHITE).toUpperCase().endConfig().buildRound(initials, color);
                // Clearing the Glide request on this view stops an avatar load still running for
                // the holder's previous row from overwriting the initials drawable.
                Glide.with(mContext).clear(holder.avatar);
                holder.avatar.setImageDrawable(drawable);
            }
        } else {

            // A message without an author shows the placeholder, again after cancelling any
            // pending avatar load.
            Glide.with(mContext).clear(holder.avatar);
            holder.avatar.setImageResource(R.drawable.img_avatar_placeholder);
        }

        // The chatBox background must be a LayerDrawable with a GradientDrawable layer under the
        // cell_background id, or these casts fail.
        LayerDrawable layer = (LayerDrawable) holder.chatBox.getBackground();
        GradientDrawable gradientDrawable = (GradientDrawable) layer.findDrawableByLayerId(R.id.cell_background);

        // Both colors are looked up by theme attribute name and may be null; when the matching
        // color is null, the background is left as it is.
        Integer accentColor = TWRApplication.getColorByName(mContext, "colorAccent");
        Integer oddCellColor = TWRApplication.getColorByName(mContext, "listColorOdd");

        if (this.getItemViewType(position) == 1 && accentColor != null) {

            gradientDrawable.setColor(accentColor);
            holder.chatBox.setBackground(layer);
        } else if (this.getItemViewType(position) == 0 && oddCellColor != null) {

            gradientDrawable.setColor(oddCellColor);
            holder.chatBox.setBackground(layer);
        }

        // The admin label may be missing from one of the two layouts, so it is only touched when
        // it exists.
        if (holder.admin != null) {

            // Messages whose table is "user" show the admin label; getItemViewType always puts
            // these messages in the standard layout.
            if (message.realmGet$table().equalsIgnoreCase("user")) {

                holder.admin.setVisibility(View.VISIBLE);
            } else {

                holder.admin.setVisibility(View.GONE);
            }
        }

        // The Message is stored on the view so handlers can get it back from the view alone.
        holder.itemView.setTag(message);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if(mMessages == null) {
            return 0;
        }
        return mMessages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        public RelativeLayout relativeLayout;
        public android.widget.RelativeLayout chatBox;
        public TextView fullname,time, admin;
        public ADEmoticonTextView message;

        public AppCompatImageView fileView;
        public AppCompatImageView avatar;

        public ViewHolder(View view) {
            super(view);

            relativeLayout  =  (RelativeLayout) view.findViewById(R.id.relativeLayout);
            chatBox         =  (android.widget.RelativeLayout) view.findViewById(R.id.chatBox);

            fullname        =  (TextView) view.findViewById(R.id.fullname);
            message         =  (ADEmoticonTextView) view.findViewById(R.id.message);
            time            =  (TextView) view.findViewById(R.id.time);
            admin           =  (TextView) view.findViewById(R.id.admin);
            fileView        =  (AppCompatImageView) view.findViewById(R.id.fileView);
            avatar          =  (AppCompatImageView) view.findViewById(R.id.avatar);

            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning false leaves the long press unconsumed, so the view's own long-press
            // handling still runs.
            return false;
        }
    }
}
