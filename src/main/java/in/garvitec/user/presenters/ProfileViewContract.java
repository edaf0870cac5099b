/*
 * Narrows the generic contract to the profile screen. The view supplies the event, setup,
 * participant and fragment that the presenter reads, and it shows or hides the loading indicator.
 */
package in.garvitec.user.presenters;

import in.garvitec.models.Event;
import in.garvitec.models.Participant;
import in.garvitec.models.Setup;
import in.garvitec.user.fragment.ProfileFragment;

public interface ProfileViewContract {

    interface View extends ProfileContract.View<Presenter> {
        void loadView();

        void showLoading(boolean show);

        boolean isActive();

        ProfileFragment getFragment();

        Event getEvent();

        Setup getSetup();

        Participant getUser();
    }

    interface Presenter extends ProfileContract.Presenter {

        /**
         * showLoader asks for the loading indicator; the presenter also turns it on for its first
         * load.
         */
        void loadView(boolean showLoader);

    }

}
