/*
 * Lists the venues of one category, either as a list or on a map. The chosen mode, category id and
 * title survive recreation through the saved state. A menu item flips the mode, replaces the
 * hosted fragment and rebuilds the menu so its icon matches. Choosing a venue opens the detail
 * screen with that venue's id and name.
 */
package in.garvitec.venues.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.models.Venue;
import in.garvitec.venues.fragment.VenuesListFragment;
import in.garvitec.venues.fragment.VenuesMapFragment;
import in.garvitec.venues.interfaces.VenuesInterface;

public class VenuesActivity extends TWRActivity implements VenuesInterface {

    private boolean mShowMap = false;
    private int mId = 0;
    private String mTitle = "";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("BUNDLE_ID", mId);
        outState.putString("TITLE", mTitle);
        outState.putBoolean("SHOW_MAP", mShowMap);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mId = savedInstanceState.getInt("BUNDLE_ID", 0);
        mTitle = savedInstanceState.getString("TITLE", "");
        mShowMap = savedInstanceState.getBoolean("SHOW_MAP", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venues_categories);

        if (savedInstanceState == null) {

            mId = getIntent().getIntExtra("BUNDLE_ID", 0);
            // getStringExtra returns null when no TITLE was passed; onPostCreate then falls back
            // to the venues menu label.
            mTitle = getIntent().getStringExtra("TITLE");

            commitFragment();

        }

    }

    /**
     * Replace, not add, so toggling swaps the single fragment in detail_container; both kinds get
     * the same id and title arguments.
     */
    private void commitFragment() {
        Fragment mFragment = null;
        if (mShowMap)
            mFragment = new VenuesMapFragment();
        else
            mFragment = new VenuesListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_ID", mId);
        bundle.putString("TITLE", mTitle);
        mFragment.setArguments(bundle);
        mFragmentManager.beginTransaction().replace(R.id.detail_container, mFragment).commit();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        String name = getString(R.string.MENU_venues);
        // onRestoreInstanceState runs before onPostCreate, so after recreation the restored title
        // is the one shown.
        setToolbarTitle(!TextUtils.isEmpty(mTitle) ? mTitle : name);
        setDisplayHomeAsUpEnabled();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_venues_categories, menu);
        // Item 0 is taken as the view switch; while the map shows it gets the list icon, otherwise
        // it keeps the icon from the menu resource.
        MenuItem mSwitch = menu.getItem(0);
        if (mShowMap)
            mSwitch.setIcon(getResources().getDrawable(R.drawable.ic_view_list_black));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_switch_view) {
            mShowMap = !mShowMap;
            commitFragment();
            // Makes onCreateOptionsMenu run again so the switch icon follows the new mode.
            invalidateOptionsMenu();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onVenueSelected(Venue venue) {
        Bundle bundle = new Bundle();
        // These keys match what VenueDetailActivity reads from its intent.
        bundle.putInt("BUNDLE_ID", venue.realmGet$id());
        bundle.putString("TITLE", venue.realmGet$name());
        Intent intent = new Intent(VenuesActivity.this, VenueDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
