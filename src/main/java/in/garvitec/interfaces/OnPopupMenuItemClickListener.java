/*
 * A popup-menu item callback that also receives an untyped listener object and returns a boolean.
 */
package in.garvitec.interfaces;

import android.view.MenuItem;

public interface OnPopupMenuItemClickListener {

    boolean onMenuItemClick(MenuItem menuItem, Object listener);

}
