/*
 * ViewModel passing event data, view-state calls, text search and location request settings to the
 * LocationRepository instance from getInstance. List and map events are exposed as two separate
 * LiveData streams, each with its own set and restore state calls. AreasViewModel works on the
 * same repository source for its area filter.
 */
package in.garvitec.startup.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.location.LocationRequest;

import in.garvitec.models.ResourceLocation;
import in.garvitec.repositories.LocationRepository;

public class EventsViewModel extends ViewModel {

    private LocationRepository mLocationRepository;

    public EventsViewModel() {
        mLocationRepository = LocationRepository.getInstance();
    }

    public LiveData<ResourceLocation> getListEvents() {
        return mLocationRepository.getListEvents();
    }

    public LiveData<ResourceLocation> getMapEvents() {
        return mLocationRepository.getMapEvents();
    }

    public void setListState() {
        mLocationRepository.setListState();
    }

    /**
     * Uses a default zoom of 15 when the caller gives none; call the int overload to choose
     * another level.
     */
    public void setMapState() {

        setMapState(15);
    }

    public void setMapState(int zoom) {
        mLocationRepository.setMapState(zoom);
    }

    public void restoreListState() {
        mLocationRepository.restoreListState();
    }

    public void restoreMapState() {
        mLocationRepository.restoreMapState();
    }

    /**
     * The text is passed on unchanged, with no trimming or null check here. removeSearchByText is
     * the matching call to drop the search.
     */
    public void searchByText(String searchText) {
        mLocationRepository.searchByText(searchText);
    }

    public void removeSearchByText() {
        mLocationRepository.removeSearchByText();
    }

    public LocationRequest getLocationRequest() {
        return mLocationRepository.getLocationRequest();
    }


}
