/*
 * Hosts a ProductDetailFragment in detail_container and passes the launching intent's extras to it
 * as arguments.
 */
package in.garvitec.products.activity;

import android.os.Bundle;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.products.fragment.ProductDetailFragment;

public class ProductDetailActivity extends TWRActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_detail);

		// Only on first creation; after a recreation the fragment manager restores the existing
		// fragment, so it is not rebuilt.
		if (savedInstanceState == null) {
			ProductDetailFragment productDetailFragment = new ProductDetailFragment();
			productDetailFragment.setArguments(getIntent().getExtras());
			mFragmentManager.beginTransaction()
					.replace(R.id.detail_container, productDetailFragment)
					.commit();
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

}
