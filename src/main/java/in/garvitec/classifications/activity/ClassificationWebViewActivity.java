/*
 * Hosts a ClassificationWebViewFragment built from the launching intent's extras and lets that
 * fragment decide whether back leaves the screen.
 */
package in.garvitec.classifications.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import in.garvitec.R;
import in.garvitec.classifications.fragment.ClassificationWebViewFragment;
import in.garvitec.commons.TWRActivity;

public class ClassificationWebViewActivity extends TWRActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_info_detail);

        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, so its state is kept.
        if (savedInstanceState == null) {
            ClassificationWebViewFragment fragment = new ClassificationWebViewFragment();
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


    @Override
    public void onBackPressed() {

        Fragment currentFragment = mFragmentManager.findFragmentById(R.id.detail_container);
        if (currentFragment instanceof ClassificationWebViewFragment) {
            // The fragment returns false when it handled back itself; true, or any other fragment
            // in the container, falls through to the default back handling.
            if (!((ClassificationWebViewFragment)currentFragment).onBackPressed()) {
                return;
            }
        }

        super.onBackPressed();
    }
}
