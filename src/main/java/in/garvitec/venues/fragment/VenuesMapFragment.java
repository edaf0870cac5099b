/*
 * Shows the venues of one category on a Google map, grouped into clusters, and passes a venue to
 * the host through VenuesInterface when its info window is tapped. onViewCreated restores the
 * category, calls initEvent, loads the venues from Realm and asks the child map fragment for the
 * map. onMapReady then stores the map, sets its options and calls bindMap, which adds one cluster
 * item per venue and moves the camera. bindMap depends on mGoogleMap, so it runs only from the map
 * callback.
 */
package in.garvitec.venues.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.ClusterManager;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.models.Venue;
import in.garvitec.objects.VenueClusterItem;
import in.garvitec.util.Utils;
import in.garvitec.venues.interfaces.VenuesInterface;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class VenuesMapFragment extends TWRFragment implements OnMapReadyCallback, ClusterManager.OnClusterItemInfoWindowClickListener<VenueClusterItem> {

    /**
     * Null until onMapReady supplies the map.
     */
    private GoogleMap mGoogleMap = null;
    private SupportMapFragment mMapView;
    private ClusterManager<VenueClusterItem> mClusterManager;
    private VenuesInterface mInterface;

    private int mCategoryId = 0;
    private String mCategoryTitle = "";
    private ArrayList<Venue> mVenues = new ArrayList<>();

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        mCategoryId = args.getInt("BUNDLE_ID", 0);
        mCategoryTitle = args.getString("TITLE", "");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("BUNDLE_ID", mCategoryId);
        outState.putString("TITLE", mCategoryTitle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof VenuesInterface) {
            mInterface = (VenuesInterface) context;
        } else {
            throw new IllegalStateException("Activity must implement VenuesInterface.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mInterface = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_venues_map, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On recreation the saved values replace the argument values.
        if (savedInstanceState != null) {
            mCategoryId = savedInstanceState.getInt("BUNDLE_ID", 0);
            mCategoryTitle = savedInstanceState.getString("TITLE", "");
        }

        // Called before the map is requested; the camera case for an empty list later reads the
        // inherited mEvent.
        initEvent();
        getData();

        // The map is a child fragment in the layout; getMapAsync calls onMapReady once the map is
        // available.
        mMapView = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapView);
        mMapView.getMapAsync(this);
    }

    private void getData() {
        Realm realm = Realm.getDefaultInstance();

        RealmResults<Venue> venues;

        venues = realm.where(Venue.class)
                .equalTo("eventId", Utils.getEventIdFromShared(mActivity))
                .equalTo("categoryId", mCategoryId)
                .findAll()
                .sort("name", Sort.ASCENDING);

        mVenues.clear();
        mVenues.addAll(venues);

        realm.close();
    }

    @SuppressWarnings("ConstantConditions")
    private void bindMap() {
        try {
            mClusterManager = new ClusterManager<>(mActivity, mGoogleMap);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            mClusterManager.setOnClusterItemInfoWindowClickListener(this);

            // The cluster manager receives the camera-idle, marker and info-window events. This
            // lets it recluster after the camera moves and route clicks on an item's info window
            // to this fragment.
            mGoogleMap.setOnCameraIdleListener(mClusterManager);
            mGoogleMap.setOnMarkerClickListener(mClusterManager);
            mGoogleMap.setOnInfoWindowClickListener(mClusterManager);

            for (Venue venue : mVenues) {

                // Each item carries its venue, so a clicked item can hand it back through
                // onClusterItemInfoWindowClick.
                VenueClusterItem item = new VenueClusterItem(venue.realmGet$latitude(), venue.realmGet$longitude(), venue.realmGet$name(), venue.realmGet$address(), venue);

                // The bounds grow to cover every venue position added.
                builder.include(item.getPosition());
                mClusterManager.addItem(item);
            }

            CameraUpdate cameraUpdate;

            // Fit all venues, fall back to the event location, or zoom on the single venue
            if (mVenues.size() > 1) {
                // 50 is the padding in pixels around the fitted bounds. newLatLngBounds throws if
                // the map has not been laid out yet, and the catch below logs that failure.
                cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 50);
            } else if (mVenues.size() <= 0) {
                LatLng latLng = new LatLng(mEvent.realmGet$latitude(), mEvent.realmGet$longitude());
                cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 12);
            } else {
                Venue venue = mVenues.get(0);
                LatLng latLng = new LatLng(venue.realmGet$latitude(), venue.realmGet$longitude());
                cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 12);
            }

            mGoogleMap.animateCamera(cameraUpdate);
        } catch (Exception e) {
            Log.e("VenuesMapFragment", "Failed to bind venues to map", e);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        MapsInitializer.initialize(Realm.getApplicationContext());

        mGoogleMap = googleMap;

        // setMyLocationEnabled throws SecurityException without location permission; the exception
        // is swallowed so the rest of the map setup still runs.
        try {
            googleMap.setMyLocationEnabled(true);
        } catch (SecurityException e) {
        }

        mGoogleMap.setBuildingsEnabled(true);
        mGoogleMap.getUiSettings().setMapToolbarEnabled(true);

        bindMap();
    }


    @Override
    public void onClusterItemInfoWindowClick(VenueClusterItem item) {
        Venue venue = item.getVenue();
        // Forwards the venue behind the tapped info window to the host activity.
        mInterface.onVenueSelected(venue);
    }
}
