/*
 * Contract between a readings screen and its presenter. The view shows a list, an empty state, a
 * reading detail or a loader. The presenter reacts to module clicks.
 */
package in.garvitec.readings.presenter;

import in.garvitec.commons.TWRContract;
import in.garvitec.models.Reading;

import java.util.ArrayList;

public interface ReadingsContract {

	interface View extends TWRContract.View<Presenter> {

		void loadReadings(ArrayList<Reading> readings);
		void showEmptyReadings();
		void openReadingDetail(Reading reading, String moduleIdentifier);
		void showLoader();
		void hideLoader();
		boolean isActive();
	}

	interface Presenter extends TWRContract.Presenter {
		void onReadingModulesClicked(int index, String moduleIdentifier);
	}
}
