/*
 * Shows one venue's details by hosting a detail fragment and handing it the venue id and title
 * from the launch intent.
 */
package in.garvitec.venues.activity;

import android.os.Bundle;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.venues.fragment.VenueDetailFragment;

public class VenueDetailActivity extends TWRActivity {

    private int mId = 0;
    private String mTitle = "";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("BUNDLE_ID", mId);
        outState.putString("TITLE", mTitle);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getString with a default also returns "" when the saved title was null, as it is when
        // the intent had no TITLE extra.
        mId = savedInstanceState.getInt("BUNDLE_ID", 0);
        mTitle = savedInstanceState.getString("TITLE", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venue_detail);

        // On recreation the fragment manager restores the fragment itself, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            mId = getIntent().getIntExtra("BUNDLE_ID", 0);
            mTitle = getIntent().getStringExtra("TITLE");

            Bundle arguments = new Bundle();
            arguments.putInt("BUNDLE_ID", mId);
            arguments.putString("TITLE", mTitle);
            VenueDetailFragment mFragment = new VenueDetailFragment();
            mFragment.setArguments(arguments);
            mFragmentManager.beginTransaction().replace(R.id.detail_container, mFragment).commit();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

}
