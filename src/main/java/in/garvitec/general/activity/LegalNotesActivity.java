/*
 * Hosts a LegalNotesFragment that receives the launching intent's extras. The fragment is added
 * only on a fresh start, because after recreation the fragment manager restores it. The toolbar
 * shows the intent's TITLE extra, or the legal-notes menu string when that extra is null or empty.
 */
package in.garvitec.general.activity;

import android.os.Bundle;
import android.text.TextUtils;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.general.fragment.LegalNotesFragment;

public class LegalNotesActivity extends TWRActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_legal_notes);

		if (savedInstanceState == null) {
			LegalNotesFragment fragment = new LegalNotesFragment();
			fragment.setArguments(getIntent().getExtras());
			mFragmentManager.beginTransaction().replace(R.id.detail_container, fragment).commit();
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		String title = getString(R.string.MENU_legal_notes);
		setToolbarTitle(!TextUtils.isEmpty(getIntent().getStringExtra("TITLE")) ? getIntent().getStringExtra("TITLE") : title);
		setDisplayHomeAsUpEnabled();
	}
}
