/*
 * Callback through which a clicked gallery view reports its list position.
 */
package in.garvitec.gallery.interfaces;

import android.view.View;

public interface GalleryInterface {

	void onGallerySelected(View view, int position);
}
