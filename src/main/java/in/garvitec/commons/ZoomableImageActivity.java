/*
 * Full-screen host for ZoomableImageFragment. It passes its intent extras through as fragment
 * arguments and shows the TITLE extra, or an empty title, with a back arrow.
 */
package in.garvitec.commons;

import android.os.Bundle;
import android.text.TextUtils;

import in.garvitec.R;

public class ZoomableImageActivity extends TWRActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoomable_image);

        // After recreation the fragment manager restores the existing fragment, so adding one
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            ZoomableImageFragment fragment = new ZoomableImageFragment();
            fragment.setArguments(getIntent().getExtras());
            mFragmentManager.beginTransaction().replace(R.id.detail_container, fragment).commit();
        }

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setToolbarTitle(!TextUtils.isEmpty(getIntent().getStringExtra("TITLE")) ? getIntent().getStringExtra("TITLE") : "");
        setDisplayHomeAsUpEnabled();
    }
}
