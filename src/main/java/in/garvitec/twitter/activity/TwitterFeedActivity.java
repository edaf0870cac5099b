/*
 * Hosts a TwitterFeedFragment in detail_container and hands it the launching intent's extras,
 * which carry the TWITTER_TAG the fragment needs. It then sets the toolbar title and enables up
 * navigation.
 */
package in.garvitec.twitter.activity;

import android.os.Bundle;
import android.text.TextUtils;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.twitter.fragment.TwitterFeedFragment;

public class TwitterFeedActivity extends TWRActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_twitter_feed);

        // Creates the fragment only on first creation. After recreation the fragment manager
        // restores the existing one, and replacing it would discard its state.
        if (savedInstanceState == null) {
            TwitterFeedFragment fragment = new TwitterFeedFragment();
            Bundle args = getIntent().getExtras();
            fragment.setArguments(args);

            mFragmentManager.beginTransaction().replace(R.id.detail_container,fragment).commit();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        String title = getString(R.string.MENU_twitter_feed);

        // A non-empty TITLE extra overrides the default menu-string title. ProfileActivity
        // supplies this key when it opens a section.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("TITLE")))
            title=getIntent().getStringExtra("TITLE");

        setToolbarTitle(title);
        setDisplayHomeAsUpEnabled();
    }
}
