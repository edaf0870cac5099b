/*
 * Screen that hosts a NotificationsFragment in its detail container and takes its toolbar title
 * from the launching intent.
 */
package in.garvitec.notifications.activity;

import android.os.Bundle;
import android.text.TextUtils;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.notifications.fragment.NotificationsFragment;

public class NotificationsActivity extends TWRActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notifications);
        // After a configuration change the fragment manager restores the earlier fragment by
        // itself, so a new one is made only on first creation rather than replacing the restored
        // one.
        if (savedInstanceState == null) {
            NotificationsFragment fragment = new NotificationsFragment();
            mFragmentManager.beginTransaction().replace(R.id.detail_container, fragment).commit();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        String title = getString(R.string.MENU_notifications);

        // The intent's TITLE extra wins when it is non-null and non-empty; otherwise the
        // notifications menu label is shown.
        setToolbarTitle(!TextUtils.isEmpty(getIntent().getStringExtra("TITLE")) ? getIntent().getStringExtra("TITLE") : title);
        setDisplayHomeAsUpEnabled();
    }
}
