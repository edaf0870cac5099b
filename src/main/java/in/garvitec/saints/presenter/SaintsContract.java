/*
 * Pairs a saints view, which shows a loader, a saint list or an empty state, with a presenter that
 * adds nothing to the base contract.
 */
package in.garvitec.saints.presenter;

import in.garvitec.commons.TWRContract;
import in.garvitec.models.Saint;

import java.util.ArrayList;

public interface SaintsContract {

    interface View extends TWRContract.View<Presenter> {

        boolean isActive();

        void showLoader();

        void hideLoader();

        void loadSaints(ArrayList<Saint> saints);

        void showEmptySaints();
    }

    interface Presenter extends TWRContract.Presenter {

    }
}
