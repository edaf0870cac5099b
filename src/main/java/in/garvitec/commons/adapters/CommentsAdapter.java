/*
 * Binds a list of comments to RecyclerView rows, each showing the author's name, trimmed text, a
 * date, and an avatar. The avatar is loaded by Glide from the author's URL or, failing that, drawn
 * as a round letter image colored from the author's initials. Rows whose comment belongs to the
 * session user get an actions icon that opens a popup menu, and the chosen item and its comment go
 * to the listener set through setListener. The adapter holds a reference to the list it was given
 * rather than a copy.
 */
package in.garvitec.commons.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import in.garvitec.R;
import in.garvitec.customviews.RelativeLayout;
import in.garvitec.customviews.TextView;
import in.garvitec.interfaces.OnPopupMenuItemClickListener;
import in.garvitec.models.Author;
import in.garvitec.models.Comment;
import in.garvitec.util.SessionManager;
import in.garvitec.util.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.ViewHolder> {
    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private ArrayList<Comment> mComments = new ArrayList<>();
    private OnPopupMenuItemClickListener mListener = null;
    /**
     * MATERIAL maps an equal key string to an equal color, so an author's letter avatar keeps its
     * color across binds.
     */
    private ColorGenerator mGenerator = ColorGenerator.MATERIAL;

    public CommentsAdapter(Context context, ArrayList<Comment> comments) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mComments = comments;
    }

    public void setListener(OnPopupMenuItemClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.list_gallery_comment_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        String currentDate = "";
        holder.itemView.getResources();

        int pos = position;
        final Comment currentComment = mComments.get(pos);

        final Author author = currentComment.realmGet$author();
        Calendar cal = Calendar.getInstance();
        cal.setTime(Utils.parseDateTimeFromFormat(currentComment.realmGet$createdAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
        // A comment made today shows its own date string; older ones show the day and full month
        // name with no year.
        currentDate = DateUtils.isToday(cal.getTimeInMillis()) ? currentComment.realmGet$date() : Utils.parseDateTimeFromFormat(cal.getTimeInMillis(), "dd MMMM");

        holder.authorText.setText(currentComment.getFullName());
        holder.contentText.setText(currentComment.realmGet$content().trim());
        holder.dateText.setText(currentDate);

        String name = "";
        try {
            // Initials are the first letter of name plus the first of surname. If surname is null
            // or empty the call throws, name stays empty, and the drawable has no letters.
            if (!TextUtils.isEmpty(author.realmGet$name()))
                name = author.realmGet$name().substring(0, 1) +
                        author.realmGet$surname().substring(0, 1);
        }catch (Exception e){
            // missing name parts: no initials are shown
        }

        // An empty name still yields a color, shared by every author without initials.
        int color = mGenerator.getColor(name);
        String avatarUrl = "";
        avatarUrl = !TextUtils.isEmpty(author.realmGet$avatar()) ? author.realmGet$avatar(): avatarUrl;

        // While loading and on a failed load, Glide shows the circular placeholder drawable.
        if (!TextUtils.isEmpty(avatarUrl))
            Glide.with(holder.authorAvatar.getContext())
                    .load(avatarUrl)
                    .apply(new RequestOptions().dontAnimate().placeholder(R.drawable.circular_image).error(R.drawable.circular_image))
                    .into(holder.authorAvatar);
        else {
            TextDrawable drawable = TextDrawable
                    .builder()
                    .beginConfig()
                    .textColor(Color.WHITE)
                    .endConfig()
                    .buildRound(name, color);
            // Clearing cancels a Glide load still pending for this recycled view, so a late image
            // from an earlier row cannot replace the letter drawable.
            Glide.with(holder.authorAvatar.getContext()).clear(holder.authorAvatar);
            holder.authorAvatar.setImageDrawable(drawable);
        }

        // The session user id is read as a string and parsed here; a non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        Integer currentId = Integer.valueOf(SessionManager.getInstance(mContext).getUserId());
        if (currentComment.isAuthor(currentId)) {
            holder.userActions.setVisibility(View.VISIBLE);
            holder.userActions.setOnClickListener(v -> {
                showPopupMenu(holder.userActions, currentComment);
            });
        } else {
            holder.userActions.setVisibility(View.GONE);
            // Removing the handler keeps a recycled view from opening a menu for another row's
            // comment.
            holder.userActions.setOnClickListener(null);
        }

        holder.relativeLayout.setPosition(pos);
        // The tag lets code that holds only the row view get its comment.
        holder.itemView.setTag(R.id.tag_item, currentComment);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout relativeLayout;
        AppCompatImageView authorAvatar;
        TextView authorText, dateText, contentText;
        in.garvitec.customviews.IconicsTextView userActions;

        public ViewHolder(View parent) {
            super(parent);
            relativeLayout = parent.findViewById(R.id.relativeLayout);
            authorAvatar = parent.findViewById(R.id.authorAvatar);
            authorText = parent.findViewById(R.id.authorText);
            contentText = parent.findViewById(R.id.contentText);
            dateText = parent.findViewById(R.id.dateText);
            userActions = parent.findViewById(R.id.userActions);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a crash.
        return mComments == null ? 0 : mComments.size();
    }

    private void showPopupMenu(View view, final Comment comment) {
        PopupMenu popup = new PopupMenu(mContext, view);
        popup.setOnMenuItemClickListener((item) -> {
            if (mListener != null) {
                mListener.onMenuItemClick(item, comment);
            }
            // Returning false reports the click as not consumed here.
            return false;
        });
        popup.inflate(R.menu.menu_author_actions);
        // Icons from the menu resource are hidden by default; this forces them to show before the
        // menu opens.
        setForceShowIcon(popup);
        popup.show();
    }

    /**
     * Finds PopupMenu's private mPopup field by name and calls setForceShowIcon(true) on the held
     * helper through reflection. If the field is absent the loop ends with no effect; any other
     * failure is caught and printed, and the menu shows without icons.
     */
    public static void setForceShowIcon(PopupMenu popupMenu) {
        try {
            Field[] fields = popupMenu.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
