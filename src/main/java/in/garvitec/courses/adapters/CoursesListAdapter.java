/*
 * Shows a course schedule in a RecyclerView, one card per course with name, start and end time,
 * location name, favourite marker and a left strip in the color of the course's category. Times
 * are stored in seconds and turned into milliseconds before use. While binding, the adapter also
 * records the first positions seen for morning and afternoon starts, judged in GMT, and shows the
 * "morning" or "afternoon" header only on those rows. Taps on the card go to the ItemClickListener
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.R;
import in.garvitec.customviews.CardView;
import in.garvitec.customviews.IconicsTextView;
import in.garvitec.customviews.ImageView;
import in.garvitec.customviews.LinearLayout;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.Course;
import in.garvitec.models.Location;
import in.garvitec.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * RecyclerView Adapter for {@link Course} objects
 *
 */
public class CoursesListAdapter extends RecyclerView.Adapter<CoursesListAdapter.ViewHolder> {

    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private ArrayList<Course> mCourses = new ArrayList<>();
    private ItemClickListener mListener = null;
    /**
     * -1 means no row of that slot has been bound yet. Each is set the first time such a row is
     * bound and never reset, so it holds the lowest such position only when rows are bound from
     * the top down. Example: rows 0 to 2 start in the morning and rows 3 to 5 in the afternoon,
     * giving 0 and 3.
     */
    private int morningPosition = -1, afternoonPosition = -1;

    public CoursesListAdapter(Context context, ArrayList<Course> categories) {
        super();

        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mCourses = categories;
    }

    public void setListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        final View itemView = mInflater.inflate(R.layout.list_course_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        Resources res = holder.itemView.getResources();

        final int adapterPosition = position;
        Course object = mCourses.get(adapterPosition);

        int categoryId = object.realmGet$categoryId();
        int locationID = -1;
        String categoryColor = "";

        // The location is stored as numeric text; an empty value keeps locationID at -1 so no
        // location is shown, and non-numeric text makes Integer.valueOf throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(object.realmGet$location())) {
            locationID = Integer.valueOf(object.realmGet$location());
        }

        // The strip color is looked up from the course's category rather than stored on the
        // course.
        categoryColor = Course.getCategoryById(categoryId).realmGet$color();

        // set course location
        holder.courseLocation.setText("");
        // The label was cleared just above, so a recycled card shows no stale location when this
        // course has no id or no matching Location.
        if (locationID > 0) {
            Location location = Course.getLocationById(locationID);
            if (location != null) {
                holder.courseLocation.setText(location.realmGet$name());
            }
        }

        // background color
        int courseColor = Color.parseColor(categoryColor);
        holder.leftContainer.setBackgroundColor(courseColor);

        // set times
        String startTime = Utils.parseDateTimeFromFormat(object.realmGet$timeStart() * 1000L, "HH:mm");
        // Both times are seconds scaled to milliseconds and formatted as 24-hour "HH:mm".
        String endTime = Utils.parseDateTimeFromFormat(object.realmGet$timeEnd() * 1000L, "HH:mm");

        holder.courseName.setText(object.realmGet$name());
        holder.courseFromHour.setText(startTime);
        holder.courseToHour.setText(endTime);

        // set icon
        holder.courseClockIcon.setText("{faw-clock-o}");

        // show course favourite icon if favorite
        if (object.realmGet$favourite()) {
            // Both branches set visibility, so a recycled card never keeps the previous course's
            // favourite marker.
            holder.favourite.setVisibility(View.VISIBLE);
        } else {
            holder.favourite.setVisibility(View.GONE);
        }

        // The 1000L factor makes the product a long, e.g. 1,700,000,000 s becomes
        // 1,700,000,000,000 ms instead of overflowing as int arithmetic would.
        long timeInMilliseconds = object.realmGet$timeStart() * 1000L;
        boolean am = false, pm = false;
        // AM_PM is read in GMT whatever the device zone: timeStart 3600 gives 01:00, so AM, and
        // 43200 gives 12:00, so PM.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        calendar.setTimeInMillis(timeInMilliseconds);
        calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        // AM_PM is always AM or PM, so exactly one of the two flags ends up true.
        if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
            am = true;
        } else if (calendar.get(Calendar.AM_PM) == Calendar.PM) {
            pm = true;
        }

        if (am) {
            holder.timeSlot.setText(res.getString(R.string.morning));
            if (morningPosition == -1) {
                morningPosition = adapterPosition;
            }
        } else if (pm) {
            holder.timeSlot.setText(res.getString(R.string.afternoon));
            if (afternoonPosition == -1) {
                afternoonPosition = adapterPosition;
            }
        }

        // Only the recorded first row of each slot shows its header; the else branch hides it on
        // every other card, including recycled ones that showed it before.
        if (morningPosition == adapterPosition) {
            holder.timeSlot.setVisibility(View.VISIBLE);
        } else if (afternoonPosition == adapterPosition) {
            holder.timeSlot.setVisibility(View.VISIBLE);
        } else {
            // The bound Course is stored as the card's tag right after this.
            holder.timeSlot.setVisibility(View.GONE);
        }

        // assign tag
        holder.cardView.setTag(object);
    }

    @Override
    public int getItemCount() {
        if (mCourses == null) {
            return 0;
        } else {
            return mCourses.size();
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CardView cardView;
        private TextView timeSlot;
        private TextView courseFromHour, courseToHour;
        private TextView courseName, courseLocation;
        private IconicsTextView courseClockIcon;
        private LinearLayout leftContainer;
        private ImageView favourite;

        public ViewHolder(View view) {
            super(view);

            // find views
            cardView = view.findViewById(R.id.cardView);
            // All rows share one layout, so every view found here exists for every holder.
            timeSlot = view.findViewById(R.id.timeSlot);
            courseFromHour = view.findViewById(R.id.courseFromHour);
            courseToHour = view.findViewById(R.id.courseToHour);
            courseName = view.findViewById(R.id.courseName);
            courseLocation = view.findViewById(R.id.courseLocation);
            courseClockIcon = view.findViewById(R.id.courseClockIcon);
            leftContainer = view.findViewById(R.id.leftContainer);
            favourite = view.findViewById(R.id.favourite);

            // Clicks are registered through the custom CardView's setCustomClickListener instead
            // of the row's root view.
            cardView.setCustomClickListener(this);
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
