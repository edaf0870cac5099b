/*
 * Loads the current event's buildings once in onCreate and feeds the same list to three views: the
 * name list, the map markers and the detail panel. getData must fill mBuildings before the list
 * adapter is built, and onMapReady, which the map calls later, reads that same list. A tapped row
 * and a tapped marker info window both end in onBuildingSelected, which fills and shows the detail
 * panel. onCloseClicked hides the panel again.
 */
package in.garvitec.buildings.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.ClusterManager;

import in.garvitec.R;
import in.garvitec.buildings.interfaces.BuildingDetailInterface;
import in.garvitec.buildings.interfaces.BuildingsInterface;
import in.garvitec.commons.TWRActivity;
import in.garvitec.customviews.TextView;
import in.garvitec.models.Building;
import in.garvitec.objects.BuildingClusterItem;
import in.garvitec.util.Utils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

/**
 * The current event's buildings as clustered map markers over a list of names. A picked building
 * (row or marker info window) shows its details in a panel with a close control.
 */
public class BuildingsActivity extends TWRActivity implements BuildingsInterface, BuildingDetailInterface,
        OnMapReadyCallback, ClusterManager.OnClusterItemInfoWindowClickListener<BuildingClusterItem> {

    /**
     * Sorted by name and filled once in onCreate. A list row's position is an index into this
     * list, because the adapter's names are added in the same order.
     */
    private ArrayList<Building> mBuildings = new ArrayList<>();
    /**
     * Found in onCreate, before any row or marker can be tapped. onBuildingSelected makes it
     * visible and onCloseClicked hides it.
     */
    private View mDetailView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buildings);

        // Must run before the names are collected below. onMapReady also reads mBuildings, so the
        // list has to be filled before the map calls back.
        getData();

        ArrayList<String> names = new ArrayList<>();
        for (Building building : mBuildings) {
            names.add(building.realmGet$name());
        }
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The row position can index mBuildings directly because the adapter shows exactly the
        // names list, in the same order, with no extra rows.
        listView.setOnItemClickListener((parent, view, position, id) -> onBuildingSelected(mBuildings.get(position)));

        mDetailView = findViewById(R.id.buildingDetail);
        findViewById(R.id.closeButton).setOnClickListener(v -> onCloseClicked());

        SupportMapFragment mapFragment = (SupportMapFragment) mFragmentManager.findFragmentById(R.id.mapView);
        // onMapReady runs later, once the map is ready; by then mBuildings is already filled.
        mapFragment.getMapAsync(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The tile hands its label as TITLE.
        String title = getIntent().getStringExtra("TITLE");
        if (!TextUtils.isEmpty(title)) {
            setToolbarTitle(title);
        }
        setDisplayHomeAsUpEnabled();
    }

    /**
     * Takes the buildings whose eventId matches the one stored for this app, sorted A to Z by
     * name. copyFromRealm detaches them, so they stay readable after the Realm is closed below.
     * Clearing the list first keeps a repeated call from adding duplicates.
     */
    private void getData() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Building> buildings = realm.where(Building.class)
                .equalTo("eventId", Utils.getEventIdFromShared(this))
                .findAll()
                .sort("name", Sort.ASCENDING);

        mBuildings.clear();
        mBuildings.addAll(realm.copyFromRealm(buildings));

        realm.close();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            // The cluster manager regroups markers each time the camera stops, and it receives
            // marker and info-window clicks. It forwards an info-window click on a single building
            // to onClusterItemInfoWindowClick.
            ClusterManager<BuildingClusterItem> clusterManager = new ClusterManager<>(this, googleMap);
            clusterManager.setOnClusterItemInfoWindowClickListener(this);
            googleMap.setOnCameraIdleListener(clusterManager);
            googleMap.setOnMarkerClickListener(clusterManager);
            googleMap.setOnInfoWindowClickListener(clusterManager);

            // Collects every marker position, so the camera can frame them all when there are two
            // or more buildings.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Building building : mBuildings) {
                BuildingClusterItem item = new BuildingClusterItem(building.realmGet$latitude(), building.realmGet$longitude(),
                        building.realmGet$name(), building.realmGet$address(), building);
                builder.include(item.getPosition());
                clusterManager.addItem(item);
            }

            // Fit all buildings, or zoom on the single one; with none the camera stays put.
            if (mBuildings.size() > 1) {
                // Fits the bounds with 50 pixels of padding. A single point gives bounds of zero
                // size, and no points cannot be built at all, so those cases take the other
                // branches.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
            } else if (mBuildings.size() == 1) {
                Building building = mBuildings.get(0);
                // A single building is centred at a fixed zoom of 16 instead of a fitted box.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(building.realmGet$latitude(), building.realmGet$longitude()), 16));
            }
        } catch (Exception e) {
            // Any exception stops the remaining markers and the camera move; it is only logged,
            // and the screen stays usable.
            Log.e("BuildingsActivity", "Could not place building markers", e);
        }
    }

    @Override
    public void onClusterItemInfoWindowClick(BuildingClusterItem item) {
        // Reaches the same detail panel as a tapped list row.
        onBuildingSelected(item.getBuilding());
    }

    /* BuildingsInterface methods */
    @Override
    public void onBuildingSelected(Building building) {
        TextView name = findViewById(R.id.buildingName);
        TextView info = findViewById(R.id.buildingInfo);
        name.setText(building.realmGet$name());

        // Address, phone, e-mail and description, one per line, leaving out empty ones.
        StringBuilder text = new StringBuilder();
        for (String line : new String[]{building.realmGet$address(), building.realmGet$phone(),
                building.realmGet$email(), building.realmGet$description()}) {
            if (!TextUtils.isEmpty(line)) {
                if (text.length() > 0) text.append('\n');
                text.append(line);
            }
        }
        info.setText(text.toString());
        // If the panel is already open, its text is replaced with the newly picked building.
        mDetailView.setVisibility(View.VISIBLE);
    }

    /* BuildingDetailInterface methods */
    @Override
    public void onCloseClicked() {
        // GONE rather than INVISIBLE, so the hidden panel takes no room in the layout.
        mDetailView.setVisibility(View.GONE);
    }
}
