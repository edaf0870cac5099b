/*
 * Hosts a WebViewFragment in the detail container and hands it the launching intent's extras as
 * its arguments. Back presses go to that fragment first, and the activity's default back handling
 * runs only if the fragment allows it.
 */
package in.garvitec.web.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.web.fragment.WebViewFragment;

public class WebViewActivity extends TWRActivity {

    public WebViewActivity() { }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_info_detail);
        // Only on first creation: after a recreation the fragment manager restores the existing
        // fragment, so adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            WebViewFragment fragment = new WebViewFragment();
            fragment.setArguments(getIntent().getExtras());
            mFragmentManager.beginTransaction()
                .replace(R.id.detail_container, fragment)
                .commit();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override public void onBackPressed() {
        Fragment fragment = mFragmentManager.findFragmentById(R.id.detail_container);
        if (fragment instanceof WebViewFragment) {
            // A false result from the fragment ends handling here; true falls through to the
            // default back behaviour.
            if (!((WebViewFragment)fragment).onBackPressed()) return;
        }

        super.onBackPressed();
    }
}
