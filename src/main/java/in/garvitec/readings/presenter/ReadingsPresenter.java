/*
 * Drives a readings screen. start fetches the reading list for the current time, and a module
 * click fetches one reading's detail. Both requests report back through exec, which tells them
 * apart by request tag and then shows a list, an empty state or a detail. Every path through exec
 * hides the loader, including errors and non-JSON answers.
 */
package in.garvitec.readings.presenter;

import in.garvitec.TWRApplication;
import in.garvitec.models.Reading;
import in.garvitec.requests.TWRReadingsDetailRequest;
import in.garvitec.requests.TWRReadingsRequest;
import in.garvitec.util.Closure;
import in.garvitec.util.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class ReadingsPresenter implements ReadingsContract.Presenter, Closure {

	private String testTimestamp = "1543708800";

	private final ReadingsContract.View mReadingView;
	private String mModuleIdentifier = "";

	public ReadingsPresenter(ReadingsContract.View readingView) {

		mReadingView = readingView;
		// The view gets this presenter during construction, before start is ever called.
		mReadingView.setPresenter(this);
	}

	@Override
	public void start() {

		getReadings();
	}

	@Override
	public void stop() {

	}

	@Override
	public void onReadingModulesClicked(int index, String moduleIdentifier) {

		// Kept until the detail response arrives, then passed to openReadingDetail and cleared. A
		// second click before that overwrites it.
		mModuleIdentifier = moduleIdentifier;
		getReadingDetail(index);
	}

	private void getReadingDetail(int index) {

		mReadingView.showLoader();
		new TWRReadingsDetailRequest(TWRApplication.getInstance().getApplicationContext()).run(this, index);
	}

	private void getReadings() {

		mReadingView.showLoader();
		// Unix time in seconds: for example, 1700000000123 ms becomes 1700000000.
		long timestamp = System.currentTimeMillis() / 1000L;
		new TWRReadingsRequest(TWRApplication.getInstance().getApplicationContext()).run(this, timestamp, Utils.getLanguageCode(), Utils.getEventIdFromShared(TWRApplication.getInstance().getApplicationContext()));
	}

	@Override
	public void exec(String request, Object object, boolean isError) {

		if (isError) {
			mReadingView.hideLoader();
			return;
		}

		if (!(object instanceof JSONObject)) {
			mReadingView.hideLoader();
			return;
		}

		JSONObject jsonObject = (JSONObject) object;
		// Tags are matched ignoring case. An unknown tag shows nothing, but the loader is still
		// hidden.
		if (request.equalsIgnoreCase("TWRReadingsRequest")) {

			ArrayList<Reading> readings = Reading.fromArray(jsonObject.optJSONArray("results"));
			if (readings.size() == 0)
				mReadingView.showEmptyReadings();
			else
				mReadingView.loadReadings(readings);

		} else if (request.equalsIgnoreCase("TWRReadingsDetailRequest")) {

			Reading reading = new Reading(jsonObject.optJSONObject("result"));
			mReadingView.openReadingDetail(reading, mModuleIdentifier);
			mModuleIdentifier = "";
		}

		mReadingView.hideLoader();
	}
}
