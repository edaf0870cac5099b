/*
 * Map cluster item holding a fixed position plus an optional title, snippet and Building, read
 * back through the ClusterItem getters and getBuilding.
 */
package in.garvitec.objects;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import in.garvitec.models.Building;

public class BuildingClusterItem implements ClusterItem
{
    /**
     * Set once in each constructor and never changed afterward.
     */
    private LatLng mPosition;
    private String mTitle;
    private String mSnippet;
    private Building mBuilding;

    /**
     * Title, snippet and building stay null with this constructor.
     */
    public BuildingClusterItem(double lat, double lng)
    {
        mPosition = new LatLng(lat, lng);
    }

    /**
     * Leaves the building null, so getBuilding returns null for items made this way.
     */
    public BuildingClusterItem(double lat, double lng, String title, String snippet)
    {
        mPosition = new LatLng(lat, lng);
        mTitle = title;
        mSnippet = snippet;
    }

    public BuildingClusterItem(double lat, double lng, String title, String snippet, Building building)
    {
        mPosition = new LatLng(lat, lng);
        mTitle = title;
        mSnippet = snippet;
        mBuilding = building;
    }

    @Override
    public LatLng getPosition()
    {
        return mPosition;
    }

    @Override
    public String getTitle()
    {
        return mTitle;
    }

    @Override
    public String getSnippet()
    {
        return mSnippet;
    }

    public Building getBuilding()
    {
        return mBuilding;
    }
}
