/*
 * Shows one Reading passed as a Serializable extra under "BUNDLE_READING", titling the toolbar
 * with its date and hosting a ReadingDetailFragment that gets the same extras as its arguments.
 * With no extras only the layout and up button are set.
 */
package in.garvitec.readings.activity;

import android.os.Bundle;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.models.Reading;
import in.garvitec.readings.fragments.ReadingDetailFragment;
import in.garvitec.util.Utils;

import org.apache.commons.text.WordUtils;

public class ReadingsDetailActivity extends TWRActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standard);
        setDisplayHomeAsUpEnabled();

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            Reading mReading = (Reading) bundle.getSerializable("BUNDLE_READING");
            Long timestamp = mReading.getDate();
            // The date is treated as seconds and multiplied by 1000 for milliseconds, then
            // formatted as weekday, day and full month name, with capitalizeFully upper-casing the
            // first letter of each word.
            setToolbarTitle(WordUtils.capitalizeFully(Utils.parseDateTimeFromFormat(timestamp*1000, "EEE dd MMMM")));

            ReadingDetailFragment mFragment = (ReadingDetailFragment) mFragmentManager.findFragmentById(R.id.detail_container);
            // A fragment restored into the container is kept, and a new one is added only when
            // none is there.
            if (mFragment == null) {
                mFragment = ReadingDetailFragment.newInstance();
                mFragment.setArguments(bundle);

                mFragmentManager.beginTransaction()
                        .replace(R.id.detail_container, mFragment)
                        .commit();
            }
        }
    }
}
