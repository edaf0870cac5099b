/*
 * Shows a set of readings as day tabs in a pager and is driven by a presenter through
 * ReadingsContract. The presenter may be set before or after onCreate, and whichever of the two
 * comes second starts it; mCreated records that onCreate has run. The presenter calls back into
 * loadReadings or showEmptyReadings, showLoader and hideLoader, and openReadingDetail. Module
 * clicks inside pages go back to the presenter through mReadingModuleListener. loadReadings takes
 * one timestamp per reading, refreshes the adapter, builds a custom view for each tab and moves to
 * today's page.
 */
package in.garvitec.readings.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.TabLayout;
import in.garvitec.customviews.TextView;
import in.garvitec.models.Reading;
import in.garvitec.readings.activity.ReadingsDetailActivity;
import in.garvitec.readings.adapters.ReadingsPagerAdapter;
import in.garvitec.readings.interfaces.ReadingModuleListener;
import in.garvitec.readings.presenter.ReadingsContract;
import in.garvitec.util.DateUtils;
import in.garvitec.util.Utils;

import java.util.ArrayList;
import java.util.Date;

public class ReadingsFragment extends TWRFragment implements ReadingsContract.View {
    private ReadingsContract.Presenter mPresenter;
    private boolean mCreated;

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TextView mNoReadingsView;

    private ReadingsPagerAdapter mAdapter;

    /**
     * Parallel lists: entry i of mTimestamps is the date of entry i of mReadings, and tab i is
     * built from timestamp i.
     */
    private ArrayList<Reading> mReadings = new ArrayList<>();
    private ArrayList<Long> mTimestamps = new ArrayList<>();

    private int mCurrentItem;

    /**
     * Handed to the pager adapter; each module click passes its position and identifier straight
     * to the presenter.
     */
    private ReadingModuleListener mReadingModuleListener = new ReadingModuleListener() {
        @Override
        public void onModuleClicked(int position, String identifier) {
            mPresenter.onReadingModulesClicked(position, identifier);
        }
    };

    public static ReadingsFragment newInstance() {
        return new ReadingsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_tabbed_pager, container, false);

        mTabLayout = rootView.findViewById(R.id.tabLayout);
        mViewPager = rootView.findViewById(R.id.viewPager);

        // The adapter starts with these same list objects; loadReadings later passes it the
        // current ones through updateData.
        mAdapter = new ReadingsPagerAdapter(getChildFragmentManager(), this,
                                            mTimestamps, mReadings, mReadingModuleListener);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                mCurrentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
        mTabLayout.setupWithViewPager(mViewPager, true);

        mNoReadingsView = rootView.findViewById(R.id.empty_view);
        mNoReadingsView.setText(getString(R.string.READINGS_empty_view));

        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If setPresenter has not been called yet, the presenter is started when it is set.
        mCreated = true;
        if (mPresenter != null)
            mPresenter.start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter that onCreate or setPresenter started.
        mPresenter.stop();
    }

    @Override
    public void loadReadings(ArrayList<Reading> readings) {
        // mReadings is replaced by the caller's list, while mTimestamps is cleared and refilled in
        // place, so it stays the object the adapter was built with.
        mReadings = readings;
        mTimestamps.clear();
        for (Reading reading : readings) {
            mTimestamps.add(reading.getDate());
        }
        mAdapter.updateData(mTimestamps, mReadings);
        // Runs after updateData so that the tab count reflects the new readings before custom tab
        // views are attached.
        createTabLayout();

        mViewPager.setVisibility(View.VISIBLE);
        mTabLayout.setVisibility(View.VISIBLE);
        mNoReadingsView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyReadings() {
        // INVISIBLE rather than GONE keeps the pager's and tabs' space in the layout while the
        // empty view shows.
        mViewPager.setVisibility(View.INVISIBLE);
        mTabLayout.setVisibility(View.INVISIBLE);
        mNoReadingsView.setVisibility(View.VISIBLE);
    }

    private void createTabLayout() {
        getView();
        // Tab i gets a custom view built from timestamp i, so this relies on there being no more
        // tabs than timestamps.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            View customView = mAdapter.getTabView(mTabLayout, mTimestamps.get(i));
            tab.setCustomView(customView);
        }
        setCurrentDayForPager();
    }

    /**
     * Timestamps are in seconds and are multiplied by 1000 to give the milliseconds Date expects,
     * and one Date object is reused for every check. The first pass picks today's page. If there
     * is none, the second pass picks the first day after today. If there is still none, the index
     * equals the list size, which ViewPager clamps to the last page. Example: past, today, future
     * selects index 1, while three past days ask for index 3 and land on page 2.
     */
    private void setCurrentDayForPager() {
        if (mViewPager == null)
            return;

        Date date = new Date();
        for (int i = 0; i < mTimestamps.size(); i++) {
            date.setTime(mTimestamps.get(i) * 1000);
            if (DateUtils.isToday(date)) {
                mViewPager.setCurrentItem(i);
                return;
            }
        }
        for (int i = 0; i < mTimestamps.size(); i++) {
            date.setTime(mTimestamps.get(i) * 1000);
            if (DateUtils.isAfterDay(date, new Date())) {
                mViewPager.setCurrentItem(i);
                return;
            }
        }
        mViewPager.setCurrentItem(mTimestamps.size());
    }

    @Override
    public void showLoader() {
        // A fragment with no activity shows no dialog.
        if (getActivity() == null) {
            return;
        }

        /* set progress dialog */
        MaterialDialog.Builder builder = Utils.createProgressDialog(getActivity(),
                null,
                getString(R.string.downloading_data));
        // Any failure reading or parsing the accent color leaves the builder's default widget
        // color.
        try {
            builder.widgetColor(Color.parseColor(mSetup.getColorByName("colorAccent").getColor()));
        } catch (Exception ignored) {}
        // Kept in the inherited twrDialog field so that hideLoader can close it through
        // dismissDialog.
        twrDialog = builder.show();
    }

    @Override
    public void hideLoader() {
        dismissDialog();
    }

    @Override
    public boolean isActive() {
        // The view counts as active only while the fragment is added to an activity.
        return isAdded();
    }

    @Override
    public void openReadingDetail(Reading reading, String moduleIdentifier) {

        // Uses the same bundle keys that ReadingDetailFragment.setArguments reads.
        Intent intent = new Intent(getActivity(), ReadingsDetailActivity.class);
        Bundle readingsDetailBundle = new Bundle();
        readingsDetailBundle.putSerializable("BUNDLE_READING", reading);
        readingsDetailBundle.putString("BUNDLE_READING_ID", moduleIdentifier);
        intent.putExtras(readingsDetailBundle);
        startActivity(intent);

    }

    @Override
    public void setPresenter(ReadingsContract.Presenter presenter) {
        mPresenter = presenter;
        // Starts only if onCreate has already run; otherwise onCreate starts the presenter.
        if (mCreated && mPresenter != null)
            mPresenter.start();
    }
}
