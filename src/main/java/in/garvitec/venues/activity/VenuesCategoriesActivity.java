/*
 * Entry screen for venues: it hosts the category fragment and, when a category is picked, opens
 * the venue screen for it with the category's id and name.
 */
package in.garvitec.venues.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.models.VenueCategory;
import in.garvitec.venues.fragment.VenuesCategoriesFragment;
import in.garvitec.venues.interfaces.VenuesCategoriesInterface;

public class VenuesCategoriesActivity extends TWRActivity implements VenuesCategoriesInterface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_venues_categories);

        // Only the first creation adds the fragment; after that the fragment manager restores it.
        if (savedInstanceState == null) {
            VenuesCategoriesFragment mFragment = new VenuesCategoriesFragment();
            mFragmentManager.beginTransaction().replace(R.id.detail_container, mFragment).commit();
        }

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        String title = getString(R.string.MENU_venues);
        // The title is read from the TITLE extra each time, so nothing has to be saved; when the
        // extra is missing or empty, the venues menu label is used.
        setToolbarTitle(!TextUtils.isEmpty(getIntent().getStringExtra("TITLE")) ? getIntent().getStringExtra("TITLE") : title);
        setDisplayHomeAsUpEnabled();
    }

    @Override
    public void onVenueCategorySelected(VenueCategory category) {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", category.realmGet$name());
        // VenuesActivity reads these same keys from its intent.
        bundle.putInt("BUNDLE_ID", category.realmGet$id());
        Intent intent = new Intent(VenuesCategoriesActivity.this, VenuesActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
