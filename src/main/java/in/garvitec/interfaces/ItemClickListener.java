/*
 * A single callback reporting a click on a view at a list position.
 */
package in.garvitec.interfaces;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
