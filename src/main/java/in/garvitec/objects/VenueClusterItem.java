/*
 * Wraps one map marker for the clustering library, holding a fixed position built from latitude
 * and longitude plus an optional title, snippet and Venue. Fields the shorter constructors leave
 * out stay null.
 */
package in.garvitec.objects;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import in.garvitec.models.Venue;

public class VenueClusterItem implements ClusterItem {

    private LatLng mPosition;
    private String mTitle;
    private String mSnippet;
    private Venue mVenue;

    public VenueClusterItem(double lat, double lng) {
        mPosition = new LatLng(lat, lng);
    }

    public VenueClusterItem(double lat, double lng, String title, String snippet) {
        mPosition = new LatLng(lat, lng);
        mTitle = title;
        mSnippet = snippet;
    }

    public VenueClusterItem(double lat, double lng, String title, String snippet, Venue venue) {
        mPosition = new LatLng(lat, lng);
        mTitle = title;
        mSnippet = snippet;
        mVenue = venue;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSnippet() {
        return mSnippet;
    }

    /**
     * This accessor is not part of ClusterItem. It returns null unless the five-argument
     * constructor was used.
     */
    public Venue getVenue() {
        return mVenue;
    }
}
