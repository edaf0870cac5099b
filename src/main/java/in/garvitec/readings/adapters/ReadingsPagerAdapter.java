/*
 * Pages through days of readings, where position i pairs mTimestamps[i] with mReadings[i] and each
 * page is a new ReadingsListFragment given both as arguments plus the shared
 * ReadingModuleListener. updateData swaps both lists, and since getItemPosition returns
 * POSITION_NONE every page is rebuilt from the new data. getTabView builds a custom tab showing
 * weekday, day and month for a timestamp, while getPageTitle gives only the raw timestamp as text.
 */
package in.garvitec.readings.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import in.garvitec.R;
import in.garvitec.customviews.TabLayout;
import in.garvitec.models.Reading;
import in.garvitec.readings.fragments.ReadingsFragment;
import in.garvitec.readings.fragments.ReadingsListFragment;
import in.garvitec.readings.interfaces.ReadingModuleListener;
import in.garvitec.util.Utils;

import java.util.ArrayList;

public class ReadingsPagerAdapter extends FragmentStatePagerAdapter {

    private ReadingsFragment mFragment;
    private Context mContext;
    /**
     * Must stay the same length and order as mReadings, since getItem indexes both with one
     * position and the page count follows this list.
     */
    private ArrayList<Long> mTimestamps;
    private ArrayList<Reading> mReadings;
    private ReadingModuleListener mReadingModuleListener;

    public ReadingsPagerAdapter(FragmentManager fm, ReadingsFragment readingsFragment, ArrayList<Long> mTimestamps, ArrayList<Reading> mReadings, ReadingModuleListener listener) {
        super(fm);
        mFragment = readingsFragment;
        mContext = readingsFragment.getActivity();
        this.mTimestamps = mTimestamps;
        this.mReadings = mReadings;
        mReadingModuleListener = listener;
    }

    public void updateData(ArrayList<Long> timestamps, ArrayList<Reading> readings) {
        mTimestamps = timestamps;
        mReadings = readings;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {

        Bundle args = new Bundle();
        // Keys the list fragment reads; the listener is handed over by a setter, not in the
        // arguments.
        args.putLong("TIMESTAMP", mTimestamps.get(position));
        args.putSerializable("BUNDLE_READING", mReadings.get(position));
        ReadingsListFragment mFragment = new ReadingsListFragment();
        mFragment.setArguments(args);
        mFragment.setListener(mReadingModuleListener);
        return mFragment;
    }

    @Override
    public int getCount() {
        // A null timestamp list yields zero pages.
        return mTimestamps == null ? 0 : mTimestamps.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return String.valueOf(mTimestamps.get(position));
    }

    public View getTabView(TabLayout tabLayout, long timestamp) {
        // Inflated without a parent, as the tab layout attaches the view later.
        View view                = LayoutInflater.from(mContext).inflate(R.layout.tab_custom_view, null);
        TextView tabDay         = view.findViewById(R.id.tabDay);
        TextView tabText        = view.findViewById(R.id.tabText);
        TextView tabMonth       = view.findViewById(R.id.tabMonth);

        // Seconds times 1000 gives milliseconds; "EEE dd MM" yields three space-separated parts,
        // so "Mon 05 03" gives tabDay "Mon", tabText "05" and tabMonth "/03".
        String dateFormat       = Utils.parseDateTimeFromFormat(timestamp*1000, "EEE dd MM");
        String dates[]          = dateFormat.split(" ");

        tabDay.setText(dates[0]);
        tabText.setText(dates[1]);
        tabMonth.setText(String.format("/%1$s", dates[2]));

        // All three labels use the tab layout's text colours.
        tabDay.setTextColor(tabLayout.getTabTextColors());
        tabText.setTextColor(tabLayout.getTabTextColors());
        tabMonth.setTextColor(tabLayout.getTabTextColors());

        return view;
    }

    // Forces every page to be recreated when the data changes.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
    
}
