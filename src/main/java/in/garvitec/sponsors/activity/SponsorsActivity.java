/*
 * Hosts the sponsors list screen. On first creation it places a SponsorsFragment in the detail
 * container and sets the toolbar title. It opens any sponsor link the fragment reports in custom
 * tabs.
 */
package in.garvitec.sponsors.activity;

import android.os.Bundle;
import android.text.TextUtils;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.sponsors.fragment.SponsorsFragment;
import in.garvitec.sponsors.interfaces.SponsorsInterface;

public class SponsorsActivity extends TWRActivity implements SponsorsInterface {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sponsors);
    // Only on a fresh start, because after recreation the fragment manager restores the existing
    // fragment and replacing again would add a second instance.
    if (savedInstanceState == null) {
      SponsorsFragment fragment = new SponsorsFragment();
      mFragmentManager.beginTransaction().replace(R.id.detail_container, fragment).commit();
    }
  }

  @Override protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    String title = getString(R.string.MENU_sponsors);
    // A non-empty TITLE extra from the launching intent takes priority; otherwise the sponsors
    // menu string is used.
    setToolbarTitle(!TextUtils.isEmpty(getIntent().getStringExtra("TITLE")) ? getIntent().getStringExtra("TITLE") : title);
    setDisplayHomeAsUpEnabled();
  }

  @Override public void onSponsorClicked(String url) {
    // SponsorsFragment calls this only with a sponsor's non-empty website.
    createIntentWithCustomTabs(url);
  }
}
