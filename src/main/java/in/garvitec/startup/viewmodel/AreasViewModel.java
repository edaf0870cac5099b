/*
 * ViewModel for area selection, delegating to repository instances obtained through getInstance.
 * Regions are built on each call from the file named region.json. Provinces and cities come
 * through repository LiveData, and loadProvinces or loadCities requests the data for a given
 * parent. The area filter is read and written on the location repository, the same
 * LocationRepository.getInstance() source that EventsViewModel uses.
 */
package in.garvitec.startup.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import in.garvitec.models.AreaFilter;
import in.garvitec.models.GenericArea;
import in.garvitec.models.Resource;
import in.garvitec.repositories.AreasRepository;
import in.garvitec.repositories.LocationRepository;

import java.util.ArrayList;

public class AreasViewModel extends ViewModel {

    private AreasRepository mAreasRepository;
    private LocationRepository mLocationRepository;

    public AreasViewModel() {
        mAreasRepository = AreasRepository.getInstance();
        mLocationRepository = LocationRepository.getInstance();
    }

    /**
     * Unlike provinces and cities, regions come back as a plain list, not LiveData, so no observer
     * is needed.
     */
    public ArrayList<GenericArea> getRegions() {
        return GenericArea.fromJsonFile("region.json");
    }

    public LiveData<Resource<ArrayList<GenericArea>>> getProvinces() {
        return mAreasRepository.getProvinces();
    }

    public LiveData<Resource<ArrayList<GenericArea>>> getCities() {
        return mAreasRepository.getCities();
    }

    /**
     * Only forwards the key. Whatever province data results is exposed through getProvinces, not
     * returned here.
     */
    public void loadProvinces(String regionCodeOrId) {
        mAreasRepository.loadProvinces(regionCodeOrId);
    }

    public void loadCities(String provinceCodeOrId) {
        mAreasRepository.loadCities(provinceCodeOrId);
    }

    public AreaFilter getFilter() {
        return mLocationRepository.getAreaFilter();
    }

    /**
     * Region, province and city ids are set together in one call. They are stored on the location
     * repository, where the events side can read them.
     */
    public void setFilter(String regionId, String provinceId, String cityId) {
        mLocationRepository.setFilter(regionId, provinceId, cityId);
    }

    public void resetFilter() {
        mLocationRepository.resetFilter();
    }
}
