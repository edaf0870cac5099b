/*
 * Callback that receives the selected view and its position when a news item is chosen.
 */
package in.garvitec.news.interfaces;

import android.view.View;

public interface NewsInterface {
    void onNewsSelected(View view, int position);
}
