/*
 * Callback for reporting a tapped exhibitor view together with two integer values.
 */
package in.garvitec.exhibitors.interfaces;

import android.view.View;

public interface ExhibitorsInterface {
    void onExhibitorSelected(View view, int categoryName, int exhibitorId);
}
