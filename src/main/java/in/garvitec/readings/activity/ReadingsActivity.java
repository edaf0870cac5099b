/*
 * Hosts the readings screen: sets the standard layout, up button and toolbar title, then shows a
 * ReadingsFragment in R.id.detail_container. A fragment already in that container, as after
 * recreation, is reused rather than added twice. A new ReadingsPresenter is then built around
 * whichever fragment is present.
 */
package in.garvitec.readings.activity;

import android.os.Bundle;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.readings.fragments.ReadingsFragment;
import in.garvitec.readings.presenter.ReadingsPresenter;

public class ReadingsActivity extends TWRActivity {

    private ReadingsPresenter mReadingsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standard);
        setDisplayHomeAsUpEnabled();
        setToolbarTitle(R.string.READINGS_title);

        ReadingsFragment readingsFragment = (ReadingsFragment)
                mFragmentManager.findFragmentById(R.id.detail_container);
        // Adding only when none exists prevents a duplicate fragment after a configuration change.
        if (readingsFragment == null) {
            readingsFragment = ReadingsFragment.newInstance();
            mFragmentManager.beginTransaction().replace(R.id.detail_container, readingsFragment).commit();
        }

        mReadingsPresenter = new ReadingsPresenter(readingsFragment);
    }
}
