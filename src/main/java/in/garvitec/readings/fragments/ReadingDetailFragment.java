/*
 * Shows one Reading as a tabbed pager and opens it on the tab named by a module identifier.
 * setArguments takes the identifier and the Reading from the bundle, and onCreateView inflates the
 * tabbed-pager layout and calls bindView. bindView builds the pager adapter from the Reading,
 * links the tabs to the pager, and then calls selectPagerItem, which turns the identifier into a
 * page index. The arguments must be set before the view is created, because both the adapter and
 * selectPagerItem read these fields.
 */
package in.garvitec.readings.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.TabLayout;
import in.garvitec.customviews.TextView;
import in.garvitec.models.Reading;
import in.garvitec.readings.adapters.ReadingDetailPagerAdapter;

public class ReadingDetailFragment extends TWRFragment {

    private String mModuleIdentifier;
    private Reading mReading;

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TextView mNoReadingsView;

    private ReadingDetailPagerAdapter mAdapter;
    private int mCurrentItem;

    public static ReadingDetailFragment newInstance() {
        return new ReadingDetailFragment();
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);

        if (bundle == null) {
            return;
        }

        // A missing key gives an empty string, which makes selectPagerItem return early and leave
        // the pager where it is.
        mModuleIdentifier = bundle.getString("BUNDLE_READING_ID", "");
        // Same keys that ReadingsFragment.openReadingDetail writes into its bundle.
        mReading = (Reading) bundle.getSerializable("BUNDLE_READING");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_tabbed_pager, container, false);

        mTabLayout = rootView.findViewById(R.id.tabLayout);
        mViewPager = rootView.findViewById(R.id.viewPager);
        mNoReadingsView = rootView.findViewById(R.id.empty_view);
        mNoReadingsView.setText(getString(R.string.READINGS_DETAIL_empty_view));

        bindView();

        return rootView;
    }

    private void bindView() {
        // The child fragment manager nests the adapter's page fragments inside this fragment.
        mAdapter = new ReadingDetailPagerAdapter(getChildFragmentManager(), this, mReading);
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
        // Page selection runs last, after the adapter and tabs are in place, so setCurrentItem has
        // pages to move to.
        mTabLayout.setupWithViewPager(mViewPager, true);
        mAdapter.notifyDataSetChanged();
        selectPagerItem();
    }

    /**
     * Compares the identifier, ignoring case, with five localized string resources in a fixed
     * order: first reading 0, psalm 1, second reading 2, alleluia 3, gospel 4. For example, an
     * identifier equal to the READINGS_psalm text opens page 1. Any identifier that matches none
     * of them opens page 0.
     */
    public void selectPagerItem() {
        if (mModuleIdentifier.isEmpty())
            return;

        int nav_id;
        if (mModuleIdentifier.equalsIgnoreCase(getString(R.string.READINGS_first_reading))) {
            nav_id = 0;
        } else if (mModuleIdentifier.equalsIgnoreCase(getString(R.string.READINGS_psalm))) {
            nav_id = 1;
        } else if (mModuleIdentifier.equalsIgnoreCase(getString(R.string.READINGS_second_reading))) {
            nav_id = 2;
        } else if (mModuleIdentifier.equalsIgnoreCase(getString(R.string.READINGS_alleluia))) {
            nav_id = 3;
        } else if (mModuleIdentifier.equalsIgnoreCase(getString(R.string.READINGS_gospel))) {
            nav_id = 4;
        } else {
            nav_id = 0;
        }

        mViewPager.setCurrentItem(nav_id);
    }
}
