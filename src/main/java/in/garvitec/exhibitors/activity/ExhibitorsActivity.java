package in.garvitec.exhibitors.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.exhibitors.fragment.ExhibitorsFragment;
import in.garvitec.exhibitors.interfaces.ExhibitorsInterface;

/**
 * Hosts the exhibitor list in the speakers screen layout and opens the tapped exhibitor.
 */
public class ExhibitorsActivity extends TWRActivity
        implements ExhibitorsInterface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speakers);
        // Only on first creation, so a restored fragment is kept after recreation.
        if (savedInstanceState == null) {
            ExhibitorsFragment fragment = new ExhibitorsFragment();
            fragment.setArguments(getIntent().getExtras());
            mFragmentManager.beginTransaction().replace(R.id.detail_container, fragment).commit();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The tile hands its label as TITLE.
        String title = getIntent().getStringExtra("TITLE");
        if (!TextUtils.isEmpty(title)) {
            setToolbarTitle(title);
        }
        setDisplayHomeAsUpEnabled();
    }

    /* ExhibitorsInterface methods */
    @Override
    public void onExhibitorSelected(View v, int exhibitorId, int color) {
        // The detail fragment reads the exhibitor id under SPEAKER_ID, as the push handlers write it.
        Intent intent = new Intent(this, ExhibitorDetailActivity.class);
        intent.putExtra("SPEAKER_ID", exhibitorId);
        intent.putExtra("COLOR", color);
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation(this, v, "exhibitorImage");
        startActivity(intent, options.toBundle());
    }

}
