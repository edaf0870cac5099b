/*
 * Three callback overloads that hand over a target class with a bundle, a title, or a bundle and
 * flag.
 */
package in.garvitec.infos.interfaces;

import android.os.Bundle;

public interface InfoInterface {
    void onInfoClicked(Class context, Bundle bundle);

    void onInfoClicked(Class context, String title);

    void onInfoClicked(Class context, Bundle bundle, boolean isAddedToLastBackstack);
}
