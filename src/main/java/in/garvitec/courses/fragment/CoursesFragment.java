/*
 * Shows the current event's courses as a tabbed ViewPager with one page per distinct course date.
 * The dates can be narrowed to categories marked as filters, to favourite courses, and to one
 * speaker. bindView drives each refresh: it looks up the pager and tabs, then calls getData to
 * rebuild mCategoryIds and mTimestamps from Realm. It then hands mTimestamps to a new
 * CoursesPagerAdapter and picks the starting page. The options menu and the category dialog change
 * the filters and then rebind, while an activity result only moves the pager to a given date.
 * Delayed rebinds posted on mHandler are cancelled in onStop.
 */
package in.garvitec.courses.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.courses.adapters.CategoriesListAdapter;
import in.garvitec.courses.adapters.CoursesPagerAdapter;
import in.garvitec.customviews.TabLayout;
import in.garvitec.customviews.TextView;
import in.garvitec.customviews.Toolbar;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.Category;
import in.garvitec.models.Course;
import in.garvitec.models.Speaker;
import in.garvitec.util.DateUtils;
import in.garvitec.util.Utils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;

public class CoursesFragment extends TWRFragment implements ItemClickListener {

    /**
     * Runs delayed rebinds on the thread that created the fragment; mRunnable keeps the last
     * posted one so onStop can cancel it.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable = null;

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private TextView mNoCoursesView;

    private boolean mFavourite = false;
    /**
     * Ids of this event's categories whose filter flag is set, in ascending order; refilled by
     * getData on every bind.
     */
    private Integer[] mCategoryIds = new Integer[0];
    /**
     * Distinct course dates in ascending order, one per pager tab; they are multiplied by 1000 to
     * build a Date, so they are held in seconds.
     */
    private ArrayList<Long> mTimestamps = new ArrayList<>();
    /**
     * Any value up to 0 means no speaker filter, because getData looks a speaker up only when the
     * id is above 0.
     */
    private int mSpeakerId = -1;
    private Speaker mSpeaker = null;
    /**
     * Index of the selected page, set by the page listener and by selectPageWithTimestamp.
     */
    private int mCurrentItem = 0;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }

        // Only the speaker id comes from the arguments; the favourite flag starts false and
        // survives recreation through the saved state.
        this.mSpeakerId = args.getInt("SPEAKER_ID", -1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean("BUNDLE_BOOLEAN", mFavourite);
        // mCategoryIds and mTimestamps are not saved, because getData recomputes both from Realm
        // on every bind.
        outState.putInt("SPEAKER_ID", mSpeakerId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();

        // On first creation onViewCreated has already bound the view; this rebind refreshes the
        // data only for a resumed fragment whose view is shown.
        if (isResumed() && isVisible()) {
            bindView();
        }
    }

    @Override
    public void onStop() {
        // Cancels a rebind posted from the category dialog, so bindView does not run after the
        // fragment stops.
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        super.onStop();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_courses, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {

            // Restore value of members from saved state
            this.mFavourite = savedInstanceState.getBoolean("BUNDLE_BOOLEAN", false);
            this.mSpeakerId = savedInstanceState.getInt("SPEAKER_ID", -1);
        }

        bindView();
    }

    private void bindView() {
        View view = getView();

        // The tab layout and pager are looked up once and reused on later rebinds.
        if (mTabLayout == null) {
            mTabLayout = view.findViewById(R.id.tabLayout);
        }

        if (mViewPager == null) {
            mViewPager = view.findViewById(R.id.viewPager);
        }

        // Must run before the adapter is built, because the adapter is given mTimestamps, which
        // getData has just refilled.
        getData();

        CoursesPagerAdapter adapter = new CoursesPagerAdapter(getChildFragmentManager(), this, mTimestamps, mSpeakerId);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager, true);

        mNoCoursesView = view.findViewById(R.id.empty_view);
        mNoCoursesView.setText(getString(R.string.COURSES_empty_view));

        adapter.notifyDataSetChanged();
        // Tab i gets the view built for mTimestamps.get(i), so tab order follows the ascending
        // date order.
        for(int i=0; i<mTabLayout.getTabCount(); i++) {
            mTabLayout.getTabAt(i).setCustomView(adapter.getTabView(mTabLayout, mTimestamps.get(i)));
        }

        // Runs after the adapter is set, because it moves the pager to today's date or the next
        // one.
        setCurrentDayForPager();
        // Only the selected index is recorded; scroll events are ignored.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // With no dates, the pager and tabs are made INVISIBLE so they keep their space, and the
        // empty message is shown.
        if (mTimestamps.isEmpty()) {
            showEmptyCourses();
        } else {
            showPager();
        }
    }

    private void getData() {
        Realm realm = Realm.getDefaultInstance();
        // The speaker is copied out of Realm because a managed object cannot be used once
        // realm.close() runs at the end of this method.
        if (this.mSpeakerId > 0) {
            Speaker speaker = realm.where(Speaker.class).equalTo("id", this.mSpeakerId).findFirst();
            if (speaker != null) {
                this.mSpeaker = realm.copyFromRealm(speaker);
            }
        }

        // Only this event's categories with the filter flag set count; distinct on id plus the
        // ascending sort gives one id per category, in id order.
        RealmResults<Category> categories = realm.where(Category.class).equalTo("event_id", Utils.getEventIdFromShared(mActivity)).equalTo("filter", true).distinct("id").findAll().sort("id", Sort.ASCENDING);
        mCategoryIds = new Integer[categories.size()];
        int i = 0;
        for(Category category : categories) {
            this.mCategoryIds[i] = category.getId();
            i++;
        }

        RealmQuery<Course> query = realm.where(Course.class).equalTo("event_id", Utils.getEventIdFromShared(mActivity));
        if (this.mFavourite) {
            query = query.equalTo("favourite", true);
        }

        // Realm's in() is never given an empty array: with no marked category, the query matches
        // categoryId -1 instead.
        query = (mCategoryIds.length > 0) ? query.in("categoryId", mCategoryIds) : query.equalTo("categoryId", -1);

        // One course is kept per distinct courseDate, so each date appears once; for example,
        // courses on dates 200, 100 and 200 give mTimestamps [100, 200].
        RealmResults<Course> results = Course.getCoursesFromSpeaker(this.mSpeaker, query).distinct("courseDate").findAll().sort("courseDate", Sort.ASCENDING);
        this.mTimestamps.clear();
        for (Course course : results) {
            this.mTimestamps.add(course.getCourseDate());
        }
        // The list now holds plain Long values, so it stays valid after the Realm is closed.
        realm.close();
    }

    public void showPager() {
        this.mViewPager.setVisibility(View.VISIBLE);
        this.mTabLayout.setVisibility(View.VISIBLE);
        this.mNoCoursesView.setVisibility(View.GONE);
    }

    public void showEmptyCourses() {
        this.mViewPager.setVisibility(View.INVISIBLE);
        this.mTabLayout.setVisibility(View.INVISIBLE);
        this.mNoCoursesView.setVisibility(View.VISIBLE);
    }

    private void showCategoryFilterView() {
        // This Realm stays open while the dialog is shown, because the item callback writes to it;
        // the last callback closes it.
        Realm realm = Realm.getDefaultInstance();
        // Unlike getData, every category of the event is listed, marked or not, so each one can be
        // toggled.
        RealmResults<Category> categories = realm.where(Category.class).equalTo("event_id", Utils.getEventIdFromShared(mActivity)).findAll().sort("id", Sort.ASCENDING);

        CategoriesListAdapter adapter = new CategoriesListAdapter(mActivity, categories);
        DialogPlus dialog = Utils.createListDialogPlus(mActivity, adapter, R.layout.app_toolbar, Gravity.TOP, new ListHolder(),
                (dialog1, view) -> { },
                (dialog1, item, view, position) -> {
                    Category category = (Category)item;
                    // Each tap flips the category's filter flag inside a write transaction and
                    // redraws the list; the pager is not rebuilt until the last callback.
                    realm.beginTransaction();
                    category.setFilter(!category.isFilter());
                    realm.copyToRealmOrUpdate(category);
                    realm.commitTransaction();

                    adapter.notifyDataSetChanged();
                },
                dialog12 -> {
                    realm.close();
                    // The rebind is delayed 250 ms and kept in mRunnable, so onStop can cancel it
                    // if the fragment stops first.
                    mRunnable = CoursesFragment.this::bindView;
                    mHandler.postDelayed(mRunnable, 250);
                });

        Toolbar toolbar = (Toolbar) dialog.getHeaderView();
        toolbar.setNavigationIcon(R.drawable.ic_close_white);
        // The close icon in the toolbar header dismisses the dialog.
        toolbar.setNavigationOnClickListener(v -> {
            try {
                dialog.dismiss();
            } catch (Exception e) {}
        });
        dialog.show();
    }

    /**
     * The page is chosen in this order: the first date that is today, else the first date after
     * today, else position mTimestamps.size(), past every date. For example, dates for yesterday,
     * tomorrow and the day after select index 1.
     */
    private void setCurrentDayForPager() {
        if (this.mViewPager == null) return;

        Date date = new Date();
        for(int i=0; i<mTimestamps.size(); i++) {
            // Dates are stored in seconds, and Date needs milliseconds.
            date.setTime(mTimestamps.get(i) * 1000);
            if (DateUtils.isToday(date)) {
                this.mViewPager.setCurrentItem(i);
                return;
            }
        }

        for(int i=0; i<mTimestamps.size(); i++) {
            date.setTime(mTimestamps.get(i) * 1000);
            if (DateUtils.isAfterDay(date, new Date())) {
                this.mViewPager.setCurrentItem(i);
                return;
            }
        }

        this.mViewPager.setCurrentItem(mTimestamps.size());
    }

    private void selectPageWithTimestamp(long timestamp) {
        // Each entry is compared, but mTimestamps is distinct, so at most one index can match.
        for(int i=0; i<this.mTimestamps.size(); i++) {
            if (this.mTimestamps.get(i) == timestamp) {
                // The pager moves only if the adapter actually has that page.
                if (i < this.mViewPager.getAdapter().getCount()) {
                    this.mCurrentItem = i;
                    // Posted, so the pager moves after onResume has rebuilt it on today's day.
                    final int item = i;
                    mHandler.post(() -> mViewPager.setCurrentItem(item));
                }
            }
        }
    }

    public boolean getFavouriteFlag() {
        return this.mFavourite;
    }

    public Integer[] getCategoryIds() {
        return this.mCategoryIds;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu comes from the two setup flags: both give menu_courses_all, favourite only
        // gives menu_courses_favourites, filter only gives menu_courses_categories, and neither
        // gives menu_empty.
        inflater.inflate((mSetup.getSessions_favourite() && mSetup.getSessions_filter()) ? R.menu.menu_courses_all : (mSetup.getSessions_favourite() && !mSetup.getSessions_filter()) ? R.menu.menu_courses_favourites : (!mSetup.getSessions_favourite() && mSetup.getSessions_filter()) ? R.menu.menu_courses_categories : R.menu.menu_empty, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_categories:
                showCategoryFilterView();
                break;

            case R.id.menu_favourites:
                // The pager is rebuilt so that, while the flag is on, only dates with favourite
                // courses remain; the star icon then switches to match the new state.
                mFavourite = !mFavourite;
                bindView();

                if (mFavourite) {
                    item.setIcon(R.drawable.ic_star_black);
                } else {
                    item.setIcon(R.drawable.ic_star_border_black);
                }

                updateMenuColors();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Request code 999 with RESULT_OK carries the date to return to in the TIMESTAMP extra; a
        // missing extra reads as 0, which matches a page only if a course date is 0.
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                long timestamp = data.getLongExtra("TIMESTAMP", 0);
                selectPageWithTimestamp(timestamp);
            }
        }
    }

}
