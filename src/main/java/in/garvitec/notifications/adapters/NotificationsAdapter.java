/*
 * Binds a list of Notification objects to RecyclerView rows showing title, date text and message,
 * with web URLs in the message made tappable. Row taps and link taps both go to the one
 * NotificationClickListener given through setListener; until one is set, taps are ignored. The
 * adapter keeps the caller's list itself rather than a copy, so the owner changes that list and
 * calls notifyDataSetChanged to refresh the rows. Each bound row also carries its Notification as
 * a view tag.
 */
package in.garvitec.notifications.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.util.ColorGenerator;

import in.garvitec.R;
import in.garvitec.customviews.RelativeLayout;
import in.garvitec.notifications.interfaces.NotificationClickListener;
import in.garvitec.objects.Notification;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder>
{
    private NotificationClickListener mListener = null;
    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private ArrayList<Notification> mNotifications = new ArrayList<>();
    private ColorGenerator mGenerator = ColorGenerator.MATERIAL;

    public NotificationsAdapter(Context context, ArrayList<Notification> notifications)
    {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // Held by reference, not copied; a null list yields zero rows in getItemCount.
        mNotifications = notifications;
    }

    public void setListener(NotificationClickListener listener)
    {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = mInflater.inflate(R.layout.list_notifications_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        Resources resources = holder.itemView.getResources();
        int adapterPosition = position;
        Notification notification = mNotifications.get(adapterPosition);
        String date = DateUtils.getRelativeTimeSpanString(TimeUnit.SECONDS.toMillis(notification.publicationDate), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE).toString();

        holder.notificationTitle.setText(notification.title);
        // Shows the notification's date string exactly as parsed.
        holder.notificationDate.setText(notification.date);
        holder.notificationMessage.setText(notification.message);

        // Turns web URLs in the message into links and sends each tapped URL to the listener;
        // returning true reports the click as handled, so the default link action does not also
        // run.
        BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, holder.notificationMessage).setOnLinkClickListener((TextView textView, String url) ->
        {
            if (mListener != null)
                mListener.onNotificationUrlClick(url);
            return true;
        });

        holder.relativeLayout.setPosition(adapterPosition);
        // Stores the bound Notification on the row view under tag_item, so code that holds only
        // the view can get its item.
        holder.itemView.setTag(R.id.tag_item, notification);
    }

    @Override
    public int getItemCount()
    {
        return mNotifications == null ? 0 : mNotifications.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private RelativeLayout relativeLayout = null;
        private in.garvitec.customviews.TextView notificationTitle = null;
        private in.garvitec.customviews.TextView notificationDate = null;
        private in.garvitec.customviews.TextView notificationMessage = null;

        public ViewHolder(View itemView)
        {
            super(itemView);

            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            notificationTitle = itemView.findViewById(R.id.notification_title);
            notificationDate = itemView.findViewById(R.id.notificationDate);
            notificationMessage = itemView.findViewById(R.id.notificationMessage);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view)
        {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row was removed
            // before the next layout, and that value is passed on as is.
            if (mListener != null)
                mListener.onItemClick(view, getAdapterPosition());
        }
    }
}
