/*
 * Pager adapter for the saints screen, giving one page per saint. mTimestamps and mSaints are
 * index-aligned, so page i pairs timestamp i with saint i. Each page is a new SaintContentFragment
 * that receives both values through its arguments, and updateData swaps in new lists and makes the
 * pager rebuild every page. It also inflates the custom tab views that show a timestamp as
 * weekday, day and month.
 */
package in.garvitec.saints.adapter;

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
import in.garvitec.models.Saint;
import in.garvitec.saints.fragment.SaintContentFragment;
import in.garvitec.saints.fragment.SaintsFragment;
import in.garvitec.util.Utils;

import java.util.ArrayList;

public class SaintsPagerAdapter extends FragmentStatePagerAdapter {

	private Context mContext;
	private ArrayList<Saint> mSaints;
	/**
	 * Holds seconds, as getTabView multiplies by 1000. Its size alone sets the page count, so
	 * mSaints must be at least as long.
	 */
	private ArrayList<Long> mTimestamps;
	private SaintsFragment mFragment;

	public SaintsPagerAdapter(FragmentManager fm, SaintsFragment fragment, ArrayList<Long> timestamps, ArrayList<Saint> saints) {
		super(fm);
		mFragment = fragment;
		mContext = fragment.getActivity();
		mTimestamps = timestamps;
		mSaints = saints;
	}
	
	/**
	 * Keeps the given lists by reference, so later changes the caller makes to them show up in the
	 * adapter.
	 */
	public void updateData(ArrayList<Long> timestamps, ArrayList<Saint> saints)
	{
		mTimestamps = timestamps;
		mSaints = saints;
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		Bundle args = new Bundle();
		// These keys must match the ones read in SaintContentFragment.setArguments.
		args.putLong("TIMESTAMP", mTimestamps.get(position));
		args.putSerializable("BUNDLE_SAINT", mSaints.get(position));

		SaintContentFragment saintContentFragment = new SaintContentFragment();
		saintContentFragment.setArguments(args);

		return saintContentFragment;
	}

	@Override
	public int getItemPosition(Object item) {
		// Forces the pages to be recreated when the data changes
		return POSITION_NONE;
	}

	@Override
	public int getCount() {
		// Null timestamps mean zero pages.
		if (mTimestamps == null)
			return 0;

		return mTimestamps.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The title is the raw seconds value; the visible label comes from getTabView instead.
		return String.valueOf(mTimestamps.get(position));
	}

	public View getTabView(TabLayout tabs, long date)
	{
		View tab = LayoutInflater.from(mContext).inflate(R.layout.tab_custom_view, null);
		TextView tabDay = tab.findViewById(R.id.tabDay);
		TextView tabText = tab.findViewById(R.id.tabText);
		TextView tabMonth = tab.findViewById(R.id.tabMonth);

		// Seconds become milliseconds, and the pattern yields three space-separated fields, e.g.
		// "Mon 05 03". That splits into "Mon", "05" and "/03" for the day name, day number and
		// month.
		String dateString = Utils.parseDateTimeFromFormat(date * 1000, "EEE dd MM");
		String[] splits = dateString.split(" ");
		tabDay.setText(splits[0]);
		tabText.setText(splits[1]);
		tabMonth.setText(String.format("/%1$s", splits[2]));

		// Uses the tab layout's colour state list, so the custom labels follow the selected and
		// unselected tab colours.
		tabDay.setTextColor(tabs.getTabTextColors());
		tabText.setTextColor(tabs.getTabTextColors());
		tabMonth.setTextColor(tabs.getTabTextColors());
		return tab;
	}
}
