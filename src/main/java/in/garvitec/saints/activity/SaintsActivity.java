/*
 * Hosts the saints screen: it sets the standard layout with an up button and title, places a
 * SaintsFragment in the detail container and wires a SaintsPresenter to it.
 */
package in.garvitec.saints.activity;

import android.os.Bundle;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.saints.fragment.SaintsFragment;
import in.garvitec.saints.presenter.SaintsPresenter;

public class SaintsActivity extends TWRActivity {

    private SaintsPresenter mSaintPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standard);
        setDisplayHomeAsUpEnabled();
        setToolbarTitle(R.string.SAINTS_title);

        // After a configuration change the fragment manager restores the earlier fragment, so
        // looking it up first avoids adding a second copy.
        SaintsFragment saintsFragment = (SaintsFragment) mFragmentManager.findFragmentById(R.id.detail_container);

        if (saintsFragment == null) {
            saintsFragment = SaintsFragment.newInstance();
            mFragmentManager.beginTransaction().replace(R.id.detail_container, saintsFragment).commit();
        }

        // The presenter is rebuilt on every onCreate around whichever fragment instance is in
        // place.
        mSaintPresenter = new SaintsPresenter(saintsFragment);
    }

}
