/*
 * Callbacks for a tapped notification row and for a tapped link URL.
 */
package in.garvitec.notifications.interfaces;

import android.view.View;

public interface NotificationClickListener
{
    void onItemClick(View view, int position);
    void onNotificationUrlClick(String url);
}
