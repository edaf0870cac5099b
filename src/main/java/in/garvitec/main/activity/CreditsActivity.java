/*
 * Hosts a CreditsFragment under the tag "credits" and sets the toolbar title from the intent's
 * TITLE extra, falling back to the credits menu string when that extra is null or empty. Back
 * presses go to the fragment first, which goes back while it reports canGoBack; only after that
 * does the activity handle back normally.
 */
package in.garvitec.main.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.main.fragment.CreditsFragment;

public class CreditsActivity extends TWRActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credits);
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation; adding it again would stack a second copy.
        if (savedInstanceState == null) {
            CreditsFragment fragment = new CreditsFragment();
            // The fragment receives the same extras the activity was started with.
            fragment.setArguments(getIntent().getExtras());
            mFragmentManager.beginTransaction().replace(R.id.detail_container, fragment, "credits").commit();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        String defaultTitle = getString(R.string.MENU_credits);
        String title = !TextUtils.isEmpty(getIntent().getStringExtra("TITLE")) ?
                getIntent().getStringExtra("TITLE") : defaultTitle;
        setToolbarTitle(title);
        setDisplayHomeAsUpEnabled();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = mFragmentManager.findFragmentByTag("credits");
        // The tag lookup returns null if the fragment is missing, and instanceof is false for
        // null, so back falls through to the default behaviour.
        if (fragment instanceof CreditsFragment) {
            CreditsFragment creditsFragment = (CreditsFragment) fragment;
            if (creditsFragment.canGoBack()) {
                creditsFragment.goBack();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

}
