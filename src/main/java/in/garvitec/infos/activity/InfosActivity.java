/*
 * Hosts the InfosFragment and opens whatever screen an info item asks for. Every onInfoClicked
 * variant ignores a null class. The first two start that activity class, with either a TITLE extra
 * or the supplied bundle as extras. The custom-tab variant does not start the class; it opens the
 * bundle's BUNDLE_CONTENT url instead.
 */
package in.garvitec.infos.activity;

import android.content.Intent;
import android.os.Bundle;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.infos.fragment.InfosFragment;
import in.garvitec.infos.interfaces.InfoInterface;

public class InfosActivity extends TWRActivity implements InfoInterface {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_infos);

		if (savedInstanceState == null) {
			InfosFragment fragment = new InfosFragment();
			fragment.setArguments(getIntent().getExtras());
			mFragmentManager.beginTransaction().replace(R.id.detail_container, fragment).commit();
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onInfoClicked(Class clazz, String title) {
		if (clazz == null) {
			return;
		}
		Intent intent = new Intent(this, clazz);
		intent.putExtra("TITLE", title);
		startActivity(intent);
	}

	@Override
	public void onInfoClicked(Class clazz, Bundle bundle) {
		if (clazz == null) {
			return;
		}
		Intent intent = new Intent(this, clazz);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void onInfoClicked(Class clazz, Bundle bundle, boolean customTab) {
		if (clazz == null) {
			return;
		}
		//CUSTOM TAB
		String url = bundle.getString("BUNDLE_CONTENT", "");
		createIntentWithCustomTabs(url);
	}
}
