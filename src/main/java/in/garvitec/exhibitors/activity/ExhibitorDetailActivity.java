package in.garvitec.exhibitors.activity;

import android.os.Bundle;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.exhibitors.fragment.ExhibitorDetailFragment;

/**
 * Hosts ExhibitorDetailFragment, opened from the exhibitor list and from "exhibitor_businesses"
 * pushes.
 */
public class ExhibitorDetailActivity extends TWRActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaker_detail);
        // Only on first creation; after recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            ExhibitorDetailFragment fragment = new ExhibitorDetailFragment();
            // The extras SPEAKER_ID (the exhibitor id) and COLOR become the fragment's arguments.
            fragment.setArguments(getIntent().getExtras());
            mFragmentManager.beginTransaction().replace(R.id.detail_container, fragment).commit();
        }
    }

}
