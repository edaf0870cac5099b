/*
 * Shows a tabbed pager of saints, one page per saint keyed by its date, as the view side of a
 * SaintsContract presenter. The presenter starts once onCreate has run and setPresenter has been
 * called, in either order, and stops in onDestroy. loadSaints rebuilds the timestamp list,
 * refreshes the adapter, gives each tab a date view and jumps to today or the next upcoming day.
 * showEmptySaints hides the pager and tabs behind an empty message, and the loader dialog is
 * stored in twrDialog until dismissDialog closes it.
 */
package in.garvitec.saints.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.TabLayout;
import in.garvitec.customviews.TextView;
import in.garvitec.models.Saint;
import in.garvitec.saints.adapter.SaintsPagerAdapter;
import in.garvitec.saints.presenter.SaintsContract;
import in.garvitec.util.DateUtils;
import in.garvitec.util.Utils;

import java.util.ArrayList;
import java.util.Date;

public class SaintsFragment extends TWRFragment implements SaintsContract.View {

	private ViewPager mViewPager;
	private SaintsPagerAdapter mAdapter;
	private TabLayout mTabLayout;
	/**
	 * The adapter gets these same list objects. mTimestamps is cleared and refilled in place,
	 * while mSaints is replaced and passed again through updateData.
	 */
	private ArrayList<Saint> mSaints = new ArrayList<>();
	private ArrayList<Long> mTimestamps = new ArrayList<>();
	private TextView mNoSaintsView;
	/**
	 * Updated by the page-change listener with the selected position.
	 */
	private int mCurrentItem;
	private SaintsContract.Presenter mPresenter;
	/**
	 * Set in onCreate so that setPresenter knows whether it may start the presenter itself.
	 */
	private boolean mCreated;

	public static SaintsFragment newInstance(){
		return new SaintsFragment();
	}

	public SaintsFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View rootView = inflater.inflate(
				R.layout.fragment_tabbed_pager, container, false);

		mTabLayout = rootView.findViewById(R.id.tabLayout);
		mViewPager = rootView.findViewById(R.id.viewPager);

		// The child fragment manager is used because the pages are fragments nested inside this
		// one.
		mAdapter = new SaintsPagerAdapter(getChildFragmentManager(), this, mTimestamps, mSaints);
		mViewPager.setAdapter(mAdapter);

		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int i2) {

			}

			@Override
			public void onPageSelected(int position) {
				mCurrentItem = position;
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});

		mTabLayout.setupWithViewPager(mViewPager, true);
		mNoSaintsView = rootView.findViewById(R.id.empty_view);
		mNoSaintsView.setText(getString(R.string.SAINTS_empty_view));
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// If setPresenter has not been called yet, the presenter is started when it is set.
		mCreated = true;
		// This covers a presenter that was set before onCreate; setPresenter covers the opposite
		// order.
		if (mPresenter != null)
			mPresenter.start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		mPresenter.stop();
	}

	@Override
	public void loadSaints(ArrayList<Saint> saints) {
		// Each saint adds its date in seconds, so index i in both lists refers to the same saint.
		mSaints = saints;
		mTimestamps.clear();
		for (Saint s : mSaints) {
			mTimestamps.add(s.getDate());
		}

		// The adapter gets the new data before createTabLayout walks the tabs by index into
		// mTimestamps.
		mAdapter.updateData(mTimestamps, mSaints);
		createTabLayout();
		mViewPager.setVisibility(View.VISIBLE);
		mTabLayout.setVisibility(View.VISIBLE);
		// Reverses showEmptySaints so that a later load brings the pager back.
		mNoSaintsView.setVisibility(View.GONE);
	}

	@Override
	public void showEmptySaints() {
		mViewPager.setVisibility(View.INVISIBLE);
		mTabLayout.setVisibility(View.INVISIBLE);
		mNoSaintsView.setVisibility(View.VISIBLE);
	}

	private void createTabLayout()
	{
		View root = getView();

		for (int i = 0; i < mTabLayout.getTabCount(); i++) {
			// Tab i gets a custom view for timestamp i, so the tab count must not exceed the
			// timestamp list.
			mTabLayout.getTabAt(i).setCustomView(mAdapter.getTabView(mTabLayout, mTimestamps.get(i)));
		}

		setCurrentDayForPager();
	}

	// Selects today's page, else the first future day, else the end of the list
	private void setCurrentDayForPager()
	{
		if(mViewPager==null)
			return;

		Date date = new Date();
		int i;
		// First pass: timestamps are seconds, scaled to milliseconds for Date, and the first entry
		// falling on today is selected.
		for (i = 0; i < mTimestamps.size(); i++) {
			date.setTime(mTimestamps.get(i) * 1000);
			if (DateUtils.isToday(date)) {
				mViewPager.setCurrentItem(i);
				return;
			}
		}


		for (i = 0; i < mTimestamps.size(); i++) {
			date.setTime(mTimestamps.get(i) * 1000);
			// Second pass: the first entry dated after today, compared against a fresh current
			// date on each check.
			if (DateUtils.isAfterDay(date, new Date())) {
				mViewPager.setCurrentItem(i);
				return;
			}
		}

		// When every date is past, the index equals the list size; ViewPager clamps an index past
		// the end to the last page.
		mViewPager.setCurrentItem(mTimestamps.size());
	}

	@Override
	public void showLoader() {
		if(getActivity()==null)
			return;

        MaterialDialog.Builder builder = Utils.createProgressDialog(getActivity(), null, getString(R.string.downloading_data));
		try {
			// If the accent colour lookup throws, the exception is swallowed and the dialog keeps
			// its default widget colour.
			builder.widgetColor(Color.parseColor(mSetup.getColorByName("colorAccent").getColor()));
		}catch (Exception e){}

		twrDialog = builder.show();
	}

	@Override
	public void hideLoader() {
		dismissDialog();
	}

	@Override
	public void setPresenter(SaintsContract.Presenter presenter) {
		mPresenter = presenter;
		// Starts at once only if onCreate has already run; otherwise onCreate starts it.
		if (mCreated && mPresenter != null)
			mPresenter.start();
	}

	@Override
	public boolean isActive() {
		return false;
	}
}
