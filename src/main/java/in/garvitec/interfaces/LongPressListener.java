/*
 * A single callback reporting a long press on a view at a list position.
 */
package in.garvitec.interfaces;

import android.view.View;

public interface LongPressListener {
    void onLongPress(View view, int position);
}
