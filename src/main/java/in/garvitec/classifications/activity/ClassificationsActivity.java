/*
 * Shows a ClassificationsFragment built from the intent's extras and, as the
 * ClassificationsInterface listener, opens the web view screen for a chosen classification that
 * has a link URL.
 */
package in.garvitec.classifications.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import in.garvitec.R;
import in.garvitec.classifications.fragment.ClassificationsFragment;
import in.garvitec.classifications.interfaces.ClassificationsInterface;
import in.garvitec.commons.TWRActivity;
import in.garvitec.models.Classification;

public class ClassificationsActivity extends TWRActivity implements ClassificationsInterface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_classifications);

        // Skipped on recreation, so the restored fragment is kept.
        if (savedInstanceState == null) {
            ClassificationsFragment fragment = new ClassificationsFragment();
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
    public void onClassificationSelected(Classification item) {

        Bundle params = new Bundle();
        Intent intent = null;

        if (!TextUtils.isEmpty(item.realmGet$linkUrl())) {
            intent = new Intent(this, ClassificationWebViewActivity.class);
            params.putString("TITLE", item.realmGet$name());
            params.putInt("BUNDLE_ID", item.realmGet$id());
            params.putString("BUNDLE_URL", item.realmGet$linkUrl());
            intent.putExtras(params);
        }

        if (intent != null) {
            startActivity(intent);
        }
    }
}
