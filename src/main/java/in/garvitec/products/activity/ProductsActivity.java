/*
 * Hosts the product list in detail_container and opens ProductDetailActivity when a product is
 * picked. It passes the product id and animates the tapped view across as a shared element.
 */
package in.garvitec.products.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.products.fragment.ProductsFragment;
import in.garvitec.products.interfaces.ProductsInterface;

public class ProductsActivity extends TWRActivity implements
        ProductsInterface {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products);

        if (savedInstanceState == null) {
            ProductsFragment productsFragment = new ProductsFragment();
            productsFragment.setArguments(getIntent().getExtras());
            mFragmentManager.beginTransaction()
                    .replace(R.id.detail_container, productsFragment)
                    .commit();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        String title = getString(R.string.MENU_products);

        // A non-empty "TITLE" extra in the intent overrides the default menu title; a null or
        // empty one keeps the default.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("TITLE"))) {
            title = getIntent().getStringExtra("TITLE");
        }

        setToolbarTitle(title);
        setDisplayHomeAsUpEnabled();
    }

    @Override
    public void onProductSelected(View sharedView, int id) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        // ProductDetailActivity hands these extras to its fragment as arguments, so the id travels
        // under this key.
        intent.putExtra("BUNDLE_PRODUCT_ID", id);

        // The tapped view is shared under the transition name "newsImage" for the scene
        // transition.
        Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                sharedView, "newsImage").toBundle();

        startActivity(intent, options);
    }
}
