/*
 * Keeps one process-wide source of nearby and filtered events for a list screen and a map screen,
 * fed by a one-shot fused location fix and several network requests. Public setters first update
 * ListState or MapState, then call setState, which picks the loader for the new state. Each loader
 * posts cached events, or a loading value followed by a request. Results and statuses reach
 * observers through two ResourceLocation streams, one for the list and one for the map. The last
 * fix in mLocation is shared by both streams and both distance requests, and each successful
 * distance response also rewrites the stored MultiEventSetup in Realm.
 */
package in.garvitec.repositories;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.models.AreaFilter;
import in.garvitec.models.MultiEvent;
import in.garvitec.models.MultiEventSetup;
import in.garvitec.models.ResourceLocation;
import in.garvitec.requests.TWRChurchesByDistanceRequest;
import in.garvitec.requests.TWRChurchesByTextRequest;
import in.garvitec.requests.TWRFilterChurchesRequest;
import in.garvitec.util.Closure;
import in.garvitec.util.Utils;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationRepository implements Closure {

	private static LocationRepository instance;
	private Context mAppContext;
	private FusedLocationProviderClient mFusedLocationClient;
	private LocationRequest mLocationRequest;
	private LocationCallback mLocationCallback;
	/**
	 * Stays null until the first location callback. The fetch methods use null to choose between a
	 * no-permission status and a no-location status.
	 */
	private Location mLocation;
	private MutableLiveData<ResourceLocation> mObservableListResource = new MutableLiveData<>();
	private MutableLiveData<ResourceLocation> mObservableMapResource = new MutableLiveData<>();
	private ListState mListState = new ListState();
	private MapState mMapState = new MapState();

	private LocationRepository() {
		mAppContext = TWRApplication.getInstance().getApplicationContext();
		// The first getInstance call therefore starts a location request, as long as permission is
		// granted.
		initFused();
	}

	public static LocationRepository getInstance() {
		if (instance == null) {
			instance = new LocationRepository();
		}
		return instance;
	}

	private void initFused() {

		mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mAppContext);
		mLocationRequest = LocationRequest.create();
		mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		// Interval of 20 s, fastest 1 s. The callback stops updates after its first non-null
		// result, so only the first delivery is used.
		mLocationRequest.setInterval(20000);
		mLocationRequest.setFastestInterval(1000);
		mLocationCallback = new LocationCallback() {
			@Override
			public void onLocationResult(LocationResult locationResult) {
				// A null result is ignored and updates keep running until a real fix arrives.
				if (locationResult == null) {
					return;
				}
				mLocation = locationResult.getLastLocation();
				// Both streams get the fix whatever the current state is. Loading events again
				// needs a later setState call.
				mObservableListResource.postValue(ResourceLocation.locationReady(mLocation));
				mObservableMapResource.postValue(ResourceLocation.locationReady(mLocation));

				// Stopping here makes each request one-shot. A new fix comes only through
				// getLocationUpdateOnce.
				stopLocationUpdate();
			}
		};
		getLocationUpdateOnce();
	}

	public LocationRequest getLocationRequest() {
		return mLocationRequest;
	}

	public LiveData<ResourceLocation> getListEvents() {
		return mObservableListResource;
	}

	public LiveData<ResourceLocation> getMapEvents() {
		return mObservableMapResource;
	}

	/**
	 * Clears the list cache, the area filter and the text search, so loadListEvents always sends a
	 * new request.
	 */
	public void setListState() {

		mListState.setListState();
		setState(LocationState.LIST);
	}

	/**
	 * Clears the map cache before loading. For example, setMapState(15) sends a distance request
	 * with range "15".
	 */
	public void setMapState(int range) {

		mMapState.setMapState(range);
		setState(LocationState.MAP);
	}

	/**
	 * A new AreaFilter object clears the filtered events and any text search, so filterList always
	 * requests again.
	 */
	public void setFilter(String region, String province, String city) {

		mListState.setAreaFilterState(new AreaFilter(region, province, city));
		setState(LocationState.LIST_FILTERED);
	}

	/**
	 * Reuses the existing filter object and still clears the filtered cache. Since filterList
	 * compares filters by reference, an answer still pending for that same object passes its
	 * check.
	 */
	private void setFilter(AreaFilter filter) {

		mListState.setAreaFilterState(filter);
		setState(LocationState.LIST_FILTERED);
	}

	public void resetFilter() {

		setListState();
	}

	public AreaFilter getAreaFilter() {

		return mListState.areaFilter;
	}

	/**
	 * Acts only in LIST or LIST_FILTERED. In any other state, including an active text search, the
	 * call does nothing.
	 */
	public void searchByText(String text) {

		if (mListState.state == LocationState.LIST) {
			// In the plain list the search goes to the server. Inside a filter it runs locally
			// over the filtered events.
			mListState.setTextSearchState(text);
			setState(LocationState.LIST_TEXT_SEARCH);
		} else if (mListState.state == LocationState.LIST_FILTERED) {
			mListState.setFilterTextSearchState(text);
			setState(LocationState.LIST_FILTERED_WITH_TEXT);
		}
	}

	/**
	 * Returns to the state the search started from. LIST refetches all events, and a filtered
	 * search re-applies the same filter and refetches it.
	 */
	public void removeSearchByText() {

		if (mListState.state == LocationState.LIST_TEXT_SEARCH) {
			setListState();
		} else if (mListState.state == LocationState.LIST_FILTERED_WITH_TEXT) {
			setFilter(mListState.areaFilter);
		}
	}

	/**
	 * Re-runs the loader for the saved state, which posts cached events when there are any. Before
	 * any list state has been set, it falls back to the plain list.
	 */
	public void restoreListState() {

		if (mListState.state != null) {
			setState(mListState.state);
		} else {
			setListState();
		}
	}

	/**
	 * Without an earlier map state, the default range is 15.
	 */
	public void restoreMapState() {

		if (mMapState.state != null) {
			setState(mMapState.state);
		} else {
			setMapState(15);
		}
	}

	/**
	 * Only picks and runs the loader; the state objects must already be updated. FAVORITE posts
	 * nothing.
	 */
	private void setState(LocationState value) {

		switch (value) {
			case LIST:
				loadListEvents();
				break;
			case LIST_TEXT_SEARCH:
				requestSearchByText();
				break;
			case LIST_FILTERED:
				filterList();
				break;
			case LIST_FILTERED_WITH_TEXT:
				localSearchByText();
				break;
			case FAVORITE:
				break;
			case MAP:
				loadMapEvents(mMapState.range);
				break;
		}
	}

	private void loadListEvents() {

		// A non-empty cache is posted without a request. An empty server answer leaves the cache
		// empty, so the next load asks again.
		if (mListState.listEvents.isEmpty()) {
			mObservableListResource.postValue(ResourceLocation.loading(mLocation));
			fetchListEvents();
		} else {
			mObservableListResource.postValue(ResourceLocation.success(mLocation, mListState.listEvents));
		}
	}

	private void fetchListEvents() {

		// Without a fix, a missing permission posts noPermission. With permission, it posts
		// noLocationData and asks for a fix; the events are not fetched when that fix arrives.
		if (mLocation == null) {
			if (!Utils.getInstance(mAppContext).checkPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
				mObservableListResource.postValue(ResourceLocation.noPermission());
				return;
			} else {
				mObservableListResource.postValue(ResourceLocation.noLocationData());
				getLocationUpdateOnce();
				return;
			}
		}

		Closure closure = (requestTag, responseObject, isError) -> {

			if (isError) {
				mObservableListResource.postValue(ResourceLocation.error(null, mLocation));
				return;
			}

			if (!(responseObject instanceof JSONObject)) {
				mObservableListResource.postValue(ResourceLocation.error(null, mLocation));
				return;
			}

			JSONObject jsonObject = (JSONObject) responseObject;
			JSONObject result = jsonObject.optJSONObject("result");
			String message = jsonObject.optString("message");
			// A non-empty message is treated as a server error and becomes the error text. The
			// cache is not touched.
			if (!TextUtils.isEmpty(message)) {
				mObservableListResource.postValue(ResourceLocation.error(message, mLocation));
				return;
			}

			JSONObject setup = jsonObject.optJSONObject("setup");
			// The setup is stored before the events are posted, so observers reacting to success
			// find the new setup.
			storeSetup(setup);

			JSONArray array = result.optJSONArray("upcoming");

			// Clearing first makes the cache hold exactly the latest response.
			mListState.listEvents.clear();
			mListState.listEvents.addAll(MultiEvent.fromArray(array, "upcoming"));
			mObservableListResource.postValue(ResourceLocation.success(mLocation, mListState.listEvents));
		};

		// The list always uses a fixed radius of "50", while the map uses its own range.
		new TWRChurchesByDistanceRequest(mAppContext).run(closure, mLocation.getLatitude(), mLocation.getLongitude(), String.valueOf(50));
	}

	private void loadMapEvents(int range) {

		// Same caching rule as the list, applied to the map cache.
		if (mMapState.mapEvents.isEmpty()) {
			mObservableMapResource.postValue(ResourceLocation.loading(mLocation));
			fetchMapEvents(range);
		} else {
			mObservableMapResource.postValue(ResourceLocation.success(mLocation, mMapState.mapEvents));
		}
	}

	private void fetchMapEvents(int range) {

		if (mLocation == null) {
			if (!Utils.getInstance(mAppContext).checkPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
				mObservableMapResource.postValue(ResourceLocation.noPermission());
				return;
			} else {
				mObservableMapResource.postValue(ResourceLocation.noLocationData());
				getLocationUpdateOnce();
				return;
			}
		}

		Closure closure = (requestTag, responseObject, isError) -> {

			if (isError) {
				mObservableMapResource.postValue(ResourceLocation.error(null, mLocation));
				return;
			}

			if (!(responseObject instanceof JSONObject)) {
				mObservableMapResource.postValue(ResourceLocation.error(null, mLocation));
				return;
			}

			JSONObject jsonObject = (JSONObject) responseObject;
			JSONObject result = jsonObject.optJSONObject("result");
			String message = jsonObject.optString("message");
			if (!TextUtils.isEmpty(message)) {
				mObservableMapResource.postValue(ResourceLocation.error(message, mLocation));
				return;
			}

			JSONObject setup = jsonObject.optJSONObject("setup");
			storeSetup(setup);

			JSONArray array = result.optJSONArray("upcoming");

			mMapState.mapEvents.clear();
			mMapState.mapEvents.addAll(MultiEvent.fromArray(array, "upcoming"));
			mObservableMapResource.postValue(ResourceLocation.success(mLocation, mMapState.mapEvents));
		};

		// The range comes from MapState; for example, the default from restoreMapState sends "15".
		new TWRChurchesByDistanceRequest(mAppContext).run(closure, mLocation.getLatitude(), mLocation.getLongitude(), String.valueOf(range));
	}

	private void filterList() {

		// Cached filtered events are reused until a new filter or a reset clears them.
		if (mListState.filteredEvents.isEmpty()) {
			mObservableListResource.postValue(ResourceLocation.loading(mLocation));
			// The answer is handled in exec, but only while this filter is still the current state.
			AreaFilter filter = mListState.areaFilter;
			Closure closure = (requestTag, responseObject, isError) -> {
				// The check compares by reference. After a new setFilter call, an answer for the
				// older filter is dropped even if its region, province and city are equal; leaving
				// the filtered state also drops it.
				if (mListState.state == LocationState.LIST_FILTERED && mListState.areaFilter == filter) {
					exec(requestTag, responseObject, isError);
				}
			};
			new TWRFilterChurchesRequest(mAppContext).run(closure, filter.getRegion(), filter.getProvince(), filter.getCity());
		} else {
			mObservableListResource.postValue(ResourceLocation.success(mLocation, mListState.filteredEvents));
		}
	}

	private void requestSearchByText() {

		if (mListState.textSearchEvents.isEmpty()) {
			mObservableListResource.postValue(ResourceLocation.loading(mLocation));
			// The repository itself handles the answer in exec, under the text-search tag.
			new TWRChurchesByTextRequest(mAppContext).run(this, mListState.textSearch);
		} else {
			mObservableListResource.postValue(ResourceLocation.success(mLocation, mListState.textSearchEvents));
		}
	}

	/**
	 * Matches case-insensitively as a substring of name or address. For example, "sant" matches
	 * the name "Santa Maria". The matches are cached, and an empty match list is computed again on
	 * the next call. If the filtered events have not arrived yet, nothing matches.
	 */
	private void localSearchByText() {
		if (mListState.textSearchEvents.isEmpty()) {

			mListState.textSearchEvents.clear();
			for (MultiEvent event: mListState.filteredEvents){
				if (event.realmGet$name().toLowerCase().contains(mListState.textSearch.toLowerCase()) || event.realmGet$address().toLowerCase().contains(mListState.textSearch.toLowerCase())) {
					mListState.textSearchEvents.add(event);
				}
			}
			mObservableListResource.postValue(ResourceLocation.success(mLocation, mListState.textSearchEvents));
		} else {
			mObservableListResource.postValue(ResourceLocation.success(mLocation, mListState.textSearchEvents));
		}
	}

	/**
	 * Handles the answers for filter and text-search requests. Errors go to the list stream only,
	 * and tags other than these two post nothing once the error checks pass.
	 */
	@Override
	public void exec(String requestTag, Object responseObject, boolean isError) {

		if (isError) {
			mObservableListResource.postValue(ResourceLocation.error(null, mLocation));
			return;
		}

		if (!(responseObject instanceof JSONObject)) {
			mObservableListResource.postValue(ResourceLocation.error(null, mLocation));
			return;
		}

		switch (requestTag.toLowerCase()) {
			case "twrfilterchurchesrequest":

				JSONObject jsonObject = (JSONObject) responseObject;
				JSONObject result = jsonObject.optJSONObject("result");
				String message = jsonObject.optString("message");
				if (!TextUtils.isEmpty(message)) {
					mObservableListResource.postValue(ResourceLocation.error(message, mLocation));
					return;
				}
				JSONArray array = result.optJSONArray("upcoming");

				mListState.filteredEvents.clear();
				mListState.filteredEvents.addAll(MultiEvent.fromArray(array, "upcoming"));
				mObservableListResource.postValue(ResourceLocation.success(mLocation, mListState.filteredEvents));
				break;
			case "twrchurchesbytextrequest":

				JSONObject justObject = (JSONObject) responseObject;
				// Text search reads a top-level churches array rather than result.upcoming, but
				// still parses it with the "upcoming" tag.
				JSONArray justArray = justObject.optJSONArray("churches");
				String justMessage = justObject.optString("message");
				if (!TextUtils.isEmpty(justMessage)) {
					mObservableListResource.postValue(ResourceLocation.error(justMessage, mLocation));
					return;
				}

				mListState.textSearchEvents.clear();
				mListState.textSearchEvents.addAll(MultiEvent.fromArray(justArray, "upcoming"));
				mObservableListResource.postValue(ResourceLocation.success(mLocation, mListState.textSearchEvents));
				break;
		}
	}

	/**
	 * Deletes every stored MultiEventSetup, then writes one keyed by the COMPANY_UUID string.
	 * Colors are applied only when the response has a setup object. The delete and the write run
	 * in separate transactions, so for a moment no setup is stored.
	 */
	private void storeSetup(JSONObject setup) {

		Realm mInstance = Realm.getDefaultInstance();
		mInstance.beginTransaction();
		mInstance.where(MultiEventSetup.class).findAll().deleteAllFromRealm();
		mInstance.commitTransaction();

		mInstance.beginTransaction();
		MultiEventSetup multiEventSetup = new MultiEventSetup(mAppContext.getString(R.string.COMPANY_UUID));
		if (setup != null) {
			JSONArray colors = setup.optJSONArray("colors");
			multiEventSetup = MultiEventSetup.setColors(multiEventSetup, colors);
		}
		mInstance.copyToRealmOrUpdate(multiEventSetup);
		mInstance.commitTransaction();
		mInstance.close();
	}

	// location management
	private void getLocationUpdateOnce() {

		// Without permission, both streams get noPermission and no request is sent.
		if (!Utils.getInstance(mAppContext).checkPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
			mObservableListResource.postValue(ResourceLocation.noPermission());
			mObservableMapResource.postValue(ResourceLocation.noPermission());
			return;
		}
		mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null);
	}

	private void stopLocationUpdate() {

		// The null check allows calls before initFused has created the client.
		if (mFusedLocationClient != null)
			mFusedLocationClient.removeLocationUpdates(mLocationCallback);
	}

	//region STATE MANAGEMENT

	private enum LocationState{

		/**
		 * FAVORITE has no loader in setState.
		 */
		LIST, LIST_TEXT_SEARCH, LIST_FILTERED, LIST_FILTERED_WITH_TEXT, MAP, FAVORITE
	}

	/**
	 * Holds the list screen's current state and three caches. Each setter clears the caches its
	 * new state relies on, so the next loader refetches or recomputes.
	 */
	private class ListState {

		/**
		 * Null until the first setter runs; restoreListState relies on this.
		 */
		LocationState state;
		ArrayList<MultiEvent> listEvents = new ArrayList<>();
		ArrayList<MultiEvent> filteredEvents = new ArrayList<>();
		ArrayList<MultiEvent> textSearchEvents = new ArrayList<>();

		String textSearch;
		AreaFilter areaFilter;

		/**
		 * Resets everything, so a return to the plain list drops both the filter and the search.
		 */
		void setListState() {
			state = LocationState.LIST;
			listEvents.clear();
			resetAreaFilter();
			resetSearchByText();
		}

		void setAreaFilterState(AreaFilter filter) {
			state = LocationState.LIST_FILTERED;
			areaFilter = filter;
			filteredEvents.clear();
			resetSearchByText();
		}

		void setTextSearchState(String text) {
			state = LocationState.LIST_TEXT_SEARCH;
			textSearch = text;
			textSearchEvents.clear();
		}

		void setFilterTextSearchState(String text) {
			state = LocationState.LIST_FILTERED_WITH_TEXT;
			textSearch = text;
			textSearchEvents.clear();
		}

		void resetAreaFilter() {
			areaFilter = null;
			filteredEvents.clear();
		}

		void resetSearchByText() {
			textSearch = null;
			textSearchEvents.clear();
		}
	}

	/**
	 * Holds the map's state, its range in the units sent to the distance request, and the cached
	 * map events.
	 */
	private class MapState {

		LocationState state;
		int range;
		ArrayList<MultiEvent> mapEvents = new ArrayList<>();

		void setMapState(int range) {
			this.state = LocationState.MAP;
			this.range = range;
			mapEvents.clear();
		}
	}
	//endregion
}
