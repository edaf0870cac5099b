/*
 * Callback a host activity implements to receive the picked product's image view and id.
 */
package in.garvitec.products.interfaces;

import android.view.View;

public interface ProductsInterface {

    void onProductSelected(View imageView, int productId);

}
