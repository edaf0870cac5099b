/*
 * A click callback carrying an id, a type, the liked state, the clicked view and a default
 * listener.
 */
package in.garvitec.interfaces;

import android.view.View;

public interface OnLikeListener {
    void onClick(int id,
                 String type,
                 boolean isLiked,
                 View v,
                 View.OnClickListener defaultListener);
}
