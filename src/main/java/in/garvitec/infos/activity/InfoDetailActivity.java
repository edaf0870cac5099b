/*
 * Hosts an InfoDetailFragment fed with the launching intent's extras, adding it only when there is
 * no saved state.
 */
package in.garvitec.infos.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.infos.fragment.InfoDetailFragment;

public class InfoDetailActivity extends TWRActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_detail);

		if (savedInstanceState == null) {
			InfoDetailFragment fragment = new InfoDetailFragment();
			fragment.setArguments(getIntent().getExtras());
			mFragmentManager.beginTransaction().replace(R.id.detail_container, fragment).commit();
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onBackPressed() {
		Fragment fragment = mFragmentManager.findFragmentById(R.id.detail_container);
		// Back presses go to the fragment first; a false return means it consumed the press, so
		// the activity stays open, otherwise the default back behaviour runs.
		if (fragment instanceof InfoDetailFragment) {
			if (!((InfoDetailFragment) fragment).onBackPressed()) {
				return;
			}
		}
		super.onBackPressed();
	}
}
