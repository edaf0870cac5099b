/*
 * Loads province and city lists for area pickers and exposes each as LiveData holding a Resource.
 * A load call first posts a loading value, then sends a request whose closure posts either an
 * error or a success with the parsed list. Provinces and cities use separate streams, so a city
 * load never changes what province observers see. One shared instance serves the whole process.
 */
package in.garvitec.repositories;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import in.garvitec.TWRApplication;
import in.garvitec.models.GenericArea;
import in.garvitec.models.Resource;
import in.garvitec.requests.TWRCitiesRequest;
import in.garvitec.requests.TWRProvincesRequest;
import in.garvitec.util.Closure;

import java.util.ArrayList;

import org.json.JSONObject;

public class AreasRepository {

	private static AreasRepository instance;
	private Context mAppContext;
	private MutableLiveData<Resource<ArrayList<GenericArea>>> mObservableProvinces = new MutableLiveData<>();
	private MutableLiveData<Resource<ArrayList<GenericArea>>> mObservableCities = new MutableLiveData<>();

	private AreasRepository() {
		mAppContext = TWRApplication.getInstance().getApplicationContext();
	}

	/**
	 * Created on first call and reused afterwards. The constructor reads the application context,
	 * so TWRApplication must already exist.
	 */
	public static AreasRepository getInstance() {
		if (instance == null) {
			instance = new AreasRepository();
		}
		return instance;
	}

	public LiveData<Resource<ArrayList<GenericArea>>> getProvinces() {
		return mObservableProvinces;
	}

	public LiveData<Resource<ArrayList<GenericArea>>> getCities() {
		return mObservableCities;
	}

	public void loadProvinces(String regionCode) {

		// Loading is posted before the request. On an error or a non-JSON response the closure
		// posts an error, so observers leave loading.
		mObservableProvinces.postValue(Resource.loading(null));
		fetchProvinces(regionCode);
	}

	private void fetchProvinces(String regionCode) {

		Closure closure = (requestTag, responseObject, isError) -> {

			if (isError) {
				mObservableProvinces.postValue(Resource.error(null));
				return;
			}

			if (!(responseObject instanceof JSONObject)) {
				mObservableProvinces.postValue(Resource.error(null));
				return;
			}
			JSONObject jsonObject = (JSONObject) responseObject;
			// optJSONArray gives null when the response has no provinces key, and that null is
			// handed to fromJsonArray.
			ArrayList<GenericArea> result = GenericArea.fromJsonArray(jsonObject.optJSONArray("provinces"));
			// postValue may be called from any thread. If several values are posted before the
			// main thread runs, observers receive only the last one.
			mObservableProvinces.postValue(Resource.success(result));
		};
		new TWRProvincesRequest(mAppContext).run(closure, regionCode);
	}

	public void loadCities(String provinceCode) {

		// Same flow as provinces. A failed request posts an error for cities.
		mObservableCities.postValue(Resource.loading(null));
		fetchCities(provinceCode);
	}

	private void fetchCities(String provinceCode) {

		Closure closure = (requestTag, responseObject, isError) -> {

			if (isError) {
				mObservableCities.postValue(Resource.error(null));
				return;
			}

			if (!(responseObject instanceof JSONObject)) {
				mObservableCities.postValue(Resource.error(null));
				return;
			}
			JSONObject jsonObject = (JSONObject) responseObject;
			// Cities are read from the response's cities array, in the same way provinces are.
			ArrayList<GenericArea> result = GenericArea.fromJsonArray(jsonObject.optJSONArray("cities"));
			mObservableCities.postValue(Resource.success(result));
		};
		new TWRCitiesRequest(mAppContext).run(closure, provinceCode);
	}
}
