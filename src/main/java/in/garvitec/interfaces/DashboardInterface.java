/*
 * Tile-click callbacks passing a target class with a bundle, a title, or a bundle and boolean
 * flag.
 */
package in.garvitec.interfaces;

import android.os.Bundle;

public interface DashboardInterface {
    void onTileClicked(Class context, Bundle bundle);

    void onTileClicked(Class context, String title);

    void onTileClicked(Class context, Bundle bundle, boolean isAddedToLastBackstack);
}
