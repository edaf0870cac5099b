/*
 * Pairs a presenter that loads photos, with an optional forced refresh, and a view that shows
 * loading state, reports whether it is active and shows photo lists.
 */
package in.garvitec.participants.presenters;

import in.garvitec.commons.TWRContract;
import in.garvitec.objects.ParticipantPhoto;

import java.util.List;

public interface PhotosViewContract {

    interface Presenter extends TWRContract.Presenter {
        void loadPhotos(boolean forceUpdate);
    }

    interface View extends TWRContract.View<Presenter> {
        void showLoading(boolean loading);
        boolean isActive();
        void showPhotos(List<ParticipantPhoto> usersPhotos);
    }

}
