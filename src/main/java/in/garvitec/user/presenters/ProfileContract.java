/*
 * Generic view–presenter pairing: the view is handed its presenter, and the presenter has start,
 * stop and activity-result hooks.
 */
package in.garvitec.user.presenters;

import android.content.Intent;

public interface ProfileContract {

    interface View<T extends ProfileContract.Presenter> {

        void setPresenter(T presenter);

    }

    interface Presenter {

        void start();

        void stop();

        void onActivityResult(int requestCode, int resultCode, Intent data);

    }

}
