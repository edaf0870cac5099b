/*
 * Builds one CoursesListFragment page per entry in the timestamp list and hands each page the
 * timestamp, the speaker id, and the favourite filter and category ids. The filter and category
 * values are read from the owning CoursesFragment each time a page is built, so they reflect its
 * state at that moment. getItemPosition reports every page as changed, so notifyDataSetChanged
 * rebuilds all pages with fresh values. getTabView turns a timestamp in seconds into a custom
 * three-part tab label.
 */
package in.garvitec.courses.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import in.garvitec.R;
import in.garvitec.courses.fragment.CoursesFragment;
import in.garvitec.courses.fragment.CoursesListFragment;
import in.garvitec.customviews.TabLayout;
import in.garvitec.util.Utils;

import java.util.ArrayList;

public class CoursesPagerAdapter extends FragmentStatePagerAdapter {

    // <editor-fold desc="Variable definitions">
    private Context mContext = null;
    private CoursesFragment mFragment = null;
    private ArrayList<Long> mTimestamps = new ArrayList<>();
    private int mSpeakerId = -1;
    // </editor-fold>

    // <editor-fold desc="Constructors definitions">
    public CoursesPagerAdapter(FragmentManager fragmentManager,
                               CoursesFragment fragment,
                               ArrayList<Long> timestamps,
                               int speakerId) {
        super(fragmentManager);
        mFragment = fragment;
        mContext = fragment.getActivity();
        mTimestamps = timestamps;
        mSpeakerId = speakerId;
    }
    // </editor-fold>

    // <editor-fold desc="Over-ridden methods">
    @Override
    public Fragment getItem(int position) {

        Bundle arguments = new Bundle();
        // The position must be below getCount(), or the list lookup throws.
        arguments.putLong("TIMESTAMP", mTimestamps.get(position));
        // Read live from the owning fragment on every call, not cached at construction.
        arguments.putBoolean("BUNDLE_FILTER", mFragment.getFavouriteFlag());
        arguments.putSerializable("BUNDLE_LIST", mFragment.getCategoryIds());
        arguments.putInt("SPEAKER_ID", mSpeakerId);

        CoursesListFragment listFragment = new CoursesListFragment();
        listFragment.setArguments(arguments);
        return listFragment;

    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than a NullPointerException.
        if (mTimestamps == null) return 0;
        return mTimestamps.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is the raw seconds value as text, with no date formatting.
        return String.valueOf(mTimestamps.get(position));
    }

    public View getTabView(TabLayout layout, long time) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.tab_custom_view, null);
        TextView day = v.findViewById(R.id.tabDay);
        TextView dayOfWeek = v.findViewById(R.id.tabText);
        TextView month = v.findViewById(R.id.tabMonth);
        // Seconds are scaled to milliseconds. The split expects exactly the pattern's three
        // space-separated fields: weekday, day of month and month. Indexes 0 to 2 depend on that.
        String[] date = Utils.parseDateTimeFromFormat(time * 1000, "EEE dd MM").split(" ");
        String mDay = date[0];
        String mDayOfWeek = date[1];
        String mMonth = date[2];

        day.setText(mDay);
        dayOfWeek.setText(mDayOfWeek);
        // A month value of "03" is shown as "/03".
        month.setText(String.format("/%1$s", mMonth));

        day.setTextColor(layout.getTabTextColors());
        dayOfWeek.setTextColor(layout.getTabTextColors());
        month.setTextColor(layout.getTabTextColors());

        return v;

    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Forces every existing page to be dropped and recreated on notifyDataSetChanged.
        return POSITION_NONE;
    }
    // </editor-fold>

}
