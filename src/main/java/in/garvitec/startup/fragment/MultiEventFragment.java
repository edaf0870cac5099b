/*
 * Shows a two-tab pager, with tab 0 driving the events list and tab 1 the map, styled with colors
 * from a MultiEventSetup row read from Realm, plus a toolbar search box and filter button. A
 * submitted search text of three or more characters goes to EventsViewModel.searchByText, and the
 * close button removes it again. The filter dialog reports back through the DialogClickListener
 * callbacks, whose chosen indexes and lists are kept here so the dialog reopens with the same
 * choice. Before the setup's colors are used, mMultiSetup is reloaded whenever it reports not
 * valid. The options menu, and with it search and filter, is shown only while the list tab is
 * selected.
 */
package in.garvitec.startup.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.AppCompatSearchView;
import in.garvitec.customviews.LinearLayout;
import in.garvitec.models.GenericArea;
import in.garvitec.models.MultiEventSetup;
import in.garvitec.startup.adapters.MultiEventsPagerAdapter;
import in.garvitec.startup.dialog.FilterChurchesDialog;
import in.garvitec.startup.interfaces.DialogClickListener;
import in.garvitec.startup.viewmodel.AreasViewModel;
import in.garvitec.startup.viewmodel.EventsViewModel;

import io.realm.Realm;

import java.util.ArrayList;

public class MultiEventFragment extends TWRFragment implements DialogClickListener {
	/**
	 * Last submitted search text, where empty means no text search is applied. It refills the box
	 * when the search view expands, and the close button checks it to decide whether the view
	 * model must drop a search.
	 */
	private String mSearchFilter = "";

	private TabLayout mTabLayout;
	private ViewPager mViewPager;
	private AppCompatSearchView mSearchView;
	private MultiEventSetup mMultiSetup;
	private MenuItem mFilterButton;
	private Menu mOptionsMenu;

	private EventsViewModel mEventsViewModel;
	private AreasViewModel mAreasViewModel;
	/**
	 * -1 means nothing chosen at that level. The three indexes are passed into
	 * FilterChurchesDialog and set by its callbacks.
	 */
	private int mRegionSelectedIndex = -1;
	private int mProvinceSelectedIndex = -1;
	private int mCitySelectedIndex = -1;
	/**
	 * Province and city lists returned with the last positive choice, handed back to the dialog so
	 * it can reopen on the same lists.
	 */
	private ArrayList<GenericArea> mProvinces = new ArrayList<>();
	private ArrayList<GenericArea> mCities = new ArrayList<>();

	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, onCreateOptionsMenu is never called; the tab listener later switches it
		// off and on.
		setHasOptionsMenu(true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the area filter held by the view model once the fragment is destroyed.
		mAreasViewModel.resetFilter();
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
		// Reapplies the search colors on every resume, because the menu and its search view may
		// already exist from before.
		if (!mMultiSetup.isValid())
			getMultiSetupFromUuid();
		setupSearchColors();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_multi_event, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The setup must be loaded before these colors are parsed; Color.parseColor throws
		// IllegalArgumentException on a string it cannot read.
		getMultiSetupFromUuid();
		final int COLOR_BACKGROUND = Color.parseColor(mMultiSetup.getBackground());
		final int COLOR_PRIMARY = Color.parseColor(mMultiSetup.getColorPrimary());
		final int COLOR_TEXT_PRIMARY = Color.parseColor(mMultiSetup.getTextColorPrimary());

		mTabLayout = view.findViewById(R.id.tabLayout);
		mViewPager = view.findViewById(R.id.viewPager);
		LinearLayout relativeLayout = view.findViewById(R.id.linearLayout);
		android.widget.LinearLayout tabContainer = view.findViewById(R.id.tabContainer);

		final MultiEventsPagerAdapter adapter = new MultiEventsPagerAdapter(getChildFragmentManager(), mActivity);
		mViewPager.setAdapter(adapter);
		// Keeps every page but the current one alive, so switching tabs does not recreate them;
		// for example, 2 pages give a limit of 1.
		mViewPager.setOffscreenPageLimit(adapter.getCount() - 1);

		mTabLayout.setupWithViewPager(mViewPager);
		mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
		mTabLayout.setTabMode(TabLayout.MODE_FIXED);
		// Unselected tabs use the text color and the selected tab uses the primary color.
		mTabLayout.setTabTextColors(COLOR_TEXT_PRIMARY, COLOR_PRIMARY);

		tabContainer.setBackgroundColor(COLOR_PRIMARY);
		relativeLayout.setBackgroundColor(COLOR_BACKGROUND);

		// Must come after setupWithViewPager, which creates the tabs that receive these custom
		// views.
		for (int i = 0; i < mTabLayout.getTabCount(); i++) {
			TabLayout.Tab tab = mTabLayout.getTabAt(i);
			tab.setCustomView(adapter.getTabView(mTabLayout, i, mMultiSetup));
		}
		// ViewModelProviders.of(this) scopes both view models to this fragment.
		mEventsViewModel = ViewModelProviders.of(this).get(EventsViewModel.class);
		mAreasViewModel = ViewModelProviders.of(this).get(AreasViewModel.class);

		mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Tab 0 is the events list, tab 1 the map
				switch (tab.getPosition()) {
					case 0:
						mEventsViewModel.restoreListState();
						// Showing or hiding the whole options menu makes search and filter
						// available on the list tab only.
						setHasOptionsMenu(true);
						break;

					case 1:
						mEventsViewModel.restoreMapState();
						setHasOptionsMenu(false);
						break;
				}
			}


			@Override
			public void onTabUnselected(TabLayout.Tab tab) {}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {}
		});
	}

	/**
	 * Finds the setup by the uuid in R.string.COMPANY_UUID, and findFirst returns null when no row
	 * matches. The Realm is closed right away, so a detached copy of the row is kept for later
	 * use.
	 */
	private void getMultiSetupFromUuid() {
		Realm realm = Realm.getDefaultInstance();
		MultiEventSetup setup = realm.where(MultiEventSetup.class).equalTo("uuid", getString(R.string.COMPANY_UUID)).findFirst();
		mMultiSetup = setup != null ? realm.copyFromRealm(setup) : null;
		realm.close();
	}

	private void showFilterDialog() {
		if (!mMultiSetup.isValid())
			getMultiSetupFromUuid();

		// Starts the dialog from the current selection; setTargetFragment lets the dialog reach
		// this fragment as its target.
		FilterChurchesDialog dialog = new FilterChurchesDialog(mActivity, mMultiSetup, mRegionSelectedIndex, mProvinceSelectedIndex, mCitySelectedIndex, mProvinces, mCities);
		dialog.setTargetFragment(this, 0);
		dialog.show(getFragmentManager(), "FilterChurchesDialog");
	}

	@Override
	public void onPositiveButtonClicked(final int regionPosition, final int provincePosition, final int cityPosition, final ArrayList<GenericArea> provinces, final ArrayList<GenericArea> cities) {
		mRegionSelectedIndex = regionPosition;
		mProvinceSelectedIndex = provincePosition;
		mCitySelectedIndex = cityPosition;
		mProvinces = provinces;
		mCities = cities;

		// The icon marks an active filter; setQuery with false empties the box without submitting
		// a search.
		mFilterButton.setIcon(R.drawable.ic_filter_on);
		mSearchView.setQuery("", false);
	}

	@Override
	public void onNegativeButtonClicked() {
		mRegionSelectedIndex = -1;
		mProvinceSelectedIndex = -1;
		mCitySelectedIndex = -1;
		// The lists are emptied in place rather than replaced.
		mProvinces.clear();
		mCities.clear();

		mFilterButton.setIcon(R.drawable.ic_filter_off);
		mSearchView.setQuery("", false);
	}

	/**
	 * Does nothing until onCreateOptionsMenu has stored a menu.
	 */
	private void setupSearchColors() {
		if (mOptionsMenu != null) {
			MenuItem searchEventItem = mOptionsMenu.findItem(R.id.searchButton);
			if (searchEventItem != null)
				((AppCompatSearchView)searchEventItem.getActionView()).setupColorsForView(Color.parseColor(mMultiSetup.getColorPrimary()), Color.parseColor(mMultiSetup.getColorAccent()), Color.parseColor(mMultiSetup.getTextColorPrimary()));
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_multi_event_list, menu);

		MenuItem searchItem = menu.findItem(R.id.searchButton);
		mSearchView = (AppCompatSearchView)searchItem.getActionView();

		mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				// Shorter queries are ignored, so "ab" does nothing while "abc" is searched;
				// returning false leaves the SearchView's default handling in place.
				if (query.length() >= 3) {
					mSearchFilter = query;
					mEventsViewModel.searchByText(query);
					mSearchView.clearFocus();
				}
				return false;
			}

			@Override
			public boolean onQueryTextChange(final String newText) {
				// Enables submit only from three characters, matching the check in
				// onQueryTextSubmit.
				if (newText.length() >= 3) {
					mSearchView.setSubmitButtonEnabled(true);
				} else {
					mSearchView.setSubmitButtonEnabled(false);
				}
				return false;
			}
		});

		mSearchView.setOnSearchClickListener((View view) -> {
			// Expanding the search view refills it with the last submitted query.
			mSearchView.setQuery(mSearchFilter, false);
		});

		ImageView closeIcon = mSearchView.findViewById(R.id.search_close_btn);
		closeIcon.setOnClickListener((View view) -> {
			// Tells the view model to remove the search only when one was applied; the box is
			// emptied in both cases.
			if (!mSearchFilter.isEmpty()) {
				mSearchFilter = "";
				mEventsViewModel.removeSearchByText();
			}
			mSearchView.setQuery("", false);
		});

		if (!mMultiSetup.isValid())
			getMultiSetupFromUuid();

		mSearchView.setupColorsForView(Color.parseColor(mMultiSetup.getColorPrimary()), Color.parseColor(mMultiSetup.getColorAccent()), Color.parseColor(mMultiSetup.getTextColorPrimary()));
		// Tints the toolbar's menu icons with the setup's text color.
		mActivity.getToolbar().updateMenuColor(Color.parseColor(mMultiSetup.getTextColorPrimary()));

		mFilterButton = menu.findItem(R.id.filterButton);
		// Restores the active icon when the menu is rebuilt, for example after returning to the
		// list tab; only region and province are checked, so the city index alone does not matter.
		if (mRegionSelectedIndex != -1 && mProvinceSelectedIndex != -1)
			mFilterButton.setIcon(R.drawable.ic_filter_on);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.filterButton) {
			showFilterDialog();
		}
		// The super result is returned, so the filter item is not reported as consumed here.
		return super.onOptionsItemSelected(item);
	}
}
