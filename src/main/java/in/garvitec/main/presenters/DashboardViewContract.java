/*
 * Pairs the dashboard screen with its presenter: the presenter reads the event and header
 * ImageView from the view, toggles loading and calls showDashboard when the header is ready.
 */
package in.garvitec.main.presenters;

import android.widget.ImageView;

import in.garvitec.commons.TWRContract;
import in.garvitec.models.Event;

public interface DashboardViewContract {

    interface View extends TWRContract.View<Presenter> {
        void showLoading(boolean active);

        boolean isActive();

        void showDashboard();

        ImageView getHeaderView();

        Event getEvent();
    }

    interface Presenter extends TWRContract.Presenter {
        void loadDashboard(boolean force);
    }
}
