/*
 * Shows events on a Google map as clustered, tinted pins, with a seek bar that picks a range from
 * 10 to 50 and a custom info window for each event. Setup colors are read from Realm when the view
 * is created, and then the map is requested. The seek bar listener, the cluster manager and the
 * events observer are wired only in onMapReady, because each of them uses the map. A successful
 * update replaces the event list and rebuilds every marker. A marker click stores the tapped item
 * for the info window adapter, and tapping that window hands the event to the host activity.
 */
package in.garvitec.startup.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.LinearLayout;
import in.garvitec.customviews.TextView;
import in.garvitec.models.MultiEvent;
import in.garvitec.models.MultiEventSetup;
import in.garvitec.models.ResourceLocation;
import in.garvitec.startup.interfaces.MultiEventInterface;
import in.garvitec.startup.viewmodel.EventsViewModel;
import in.garvitec.util.ImageUtils;
import in.garvitec.util.Utils;
import in.garvitec.util.ViewUtils;

import io.realm.Realm;

import java.util.ArrayList;

public class EventsMapFragment extends TWRFragment implements OnMapReadyCallback {

    /**
     * Child map fragment found in the inflated layout; mGoogleMap stays null until its async
     * callback delivers the map.
     */
    private SupportMapFragment mMapFragment;
    private GoogleMap mGoogleMap;

    /**
     * The seek bar itself runs from 0 to MAX - MIN, so these constants map its progress onto a
     * range of 10 to 50 that starts at 15.
     */
    private static final int SEEK_BAR_MIN = 10;
    private static final int SEEK_BAR_MAX = 50;
    private static final int SEEK_BAR_START = 15;

    /**
     * Current range shown in the label, always progress + SEEK_BAR_MIN; it reaches the view model
     * only when a drag ends.
     */
    private int mRange;
    /**
     * Camera anchor taken from the first successful update; it is never replaced, so later updates
     * leave the zoom-10 jump alone.
     */
    private Location mLocation;

    /**
     * Events of the latest successful update; the list is reused and refilled instead of being
     * reassigned.
     */
    private ArrayList<MultiEvent> mEvents = new ArrayList<>();

    private EventsViewModel mEventsViewModel;
    private MultiEventInterface mCallback;
    private MultiEventSetup mMultiSetup;

    private AppCompatSeekBar mSeekBar;
    private TextView mSeekBarText;

    private ClusterManager<SaintCluster> mClusterManager;
    /**
     * Item whose marker was tapped last; ChurchInfoWindowAdapter reads its event, so the click
     * listener must set it before the window is built.
     */
    private SaintCluster mSaintClusterClicked;

    public EventsMapFragment() {
        mRange = SEEK_BAR_START;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement MultiEventInterface, because info window taps are
        // forwarded to it; any other host fails at attach time.
        if (context instanceof MultiEventInterface) {
            mCallback = (MultiEventInterface) context;
        } else {
            throw new IllegalStateException("Activity must implement MultiEventInterface.");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_events_map, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loads mMultiSetup first, because the color parsing below dereferences it.
        getMultiSetupFromUuid();

        LinearLayout seekBarContainer = view.findViewById(R.id.seekBarContainer);
        mSeekBarText = view.findViewById(R.id.textView);
        mSeekBar = view.findViewById(R.id.seekBar);
        mMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.eventsMap);

        int background = Color.parseColor(mMultiSetup.getBackground());
        int textColor = Color.parseColor(mMultiSetup.getColorPrimary());
        int seekbarColor = Color.parseColor(mMultiSetup.getColorAccent());

        seekBarContainer.setBackgroundColor(background);
        mSeekBarText.setTextColor(textColor);
        mSeekBar.getThumb().setColorFilter(seekbarColor, PorterDuff.Mode.MULTIPLY);
        mSeekBar.getProgressDrawable().setColorFilter(seekbarColor, PorterDuff.Mode.MULTIPLY);

        mSeekBarText.setText(getString(R.string.MULTI_EVENT_MAP_distance, String.valueOf(mRange)));
        // Example: a max of 50 - 10 gives 40 steps, and a start progress of 15 - 10 gives 5, which
        // maps back to a range of 15.
        mSeekBar.setMax(SEEK_BAR_MAX - SEEK_BAR_MIN);
        mSeekBar.setProgress(SEEK_BAR_START - SEEK_BAR_MIN);

        mEventsViewModel = ViewModelProviders.of(this).get(EventsViewModel.class);
        // The rest of the wiring happens in onMapReady, once the map exists.
        mMapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Initializes the Maps SDK with the application context, so that BitmapDescriptorFactory,
        // used by the cluster renderer, is ready.
        MapsInitializer.initialize(Realm.getApplicationContext());

        mGoogleMap = googleMap;

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 20 gives a range of 30; only the label changes while the user
                // drags.
                mRange = progress + SEEK_BAR_MIN;
                mSeekBarText.setText(getString(R.string.MULTI_EVENT_MAP_distance, String.valueOf(mRange)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sends the range once the finger lifts, so a single drag causes a single request
                // rather than one for every progress step.
                mEventsViewModel.setMapState(mRange);
            }
        });

        // The cluster manager receives camera idle events so it can re-cluster after panning or
        // zooming; marker and info window events are routed through it as well.
        mGoogleMap.setOnCameraIdleListener(mClusterManager = new ClusterManager<>(mActivity, googleMap));
        mGoogleMap.setOnMarkerClickListener(mClusterManager);
        mGoogleMap.setOnInfoWindowClickListener(mClusterManager);
        mGoogleMap.setInfoWindowAdapter(mClusterManager.getMarkerManager());
        // Info windows for individual items come from ChurchInfoWindowAdapter, reached through the
        // marker manager set just above.
        mClusterManager.getMarkerCollection().setOnInfoWindowAdapter(new ChurchInfoWindowAdapter(mContext));

        mClusterManager.setOnClusterClickListener(cluster -> {
            float currentZoom = mGoogleMap.getCameraPosition().zoom;
            // Tapping a cluster zooms in one level around it, for example from zoom 10 to 11;
            // returning true consumes the click, so no info window opens.
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cluster.getPosition(), currentZoom + 1));
            return true;
        });

        mClusterManager.setOnClusterItemClickListener(clusterItem -> {
            // Returning false keeps the default marker behaviour, which opens the info window; the
            // adapter then reads this stored item.
            mSaintClusterClicked = clusterItem;
            return false;
        });

        mClusterManager.setOnClusterItemInfoWindowClickListener(clusterItem -> {
            // Items without an event are ignored; otherwise the event and its status go to the
            // host activity.
            if (clusterItem.multiEvent == null) {
                return;
            }

            mCallback.onEventSelected(clusterItem.multiEvent, clusterItem.multiEvent.realmGet$status());
        });

        mClusterManager.setRenderer(new SaintClusterRenderer(getContext(), mGoogleMap, mClusterManager));

        // Observing starts only here because onEventsChanged moves the camera and refreshMarkers
        // clears the map, both needing mGoogleMap.
        setEventsListener();
    }

    private void refreshMarkers() {
        // Both the map and the cluster manager are emptied, so every update draws only the current
        // events and no duplicate markers remain.
        mGoogleMap.clear();
        mClusterManager.clearItems();

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (MultiEvent event : mEvents) {
            builder.include(new LatLng(event.realmGet$latitude(), event.realmGet$longitude()));

            SaintCluster clusterItem = new SaintCluster(event.realmGet$latitude(),
                    event.realmGet$longitude(),
                    event,
                    event.realmGet$name()
            );

            mClusterManager.addItem(clusterItem);
        }

        // Fits the camera to all event positions with 70 px of padding. This replaces the zoom-10
        // view set on the first update. The caller skips an empty list, which the builder would
        // reject.
        LatLngBounds bounds = builder.build();
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 70));
    }

    private void setEventsListener() {
        // Tied to the view lifecycle, so the observer stops when the view is destroyed, even
        // though the fragment itself lives on.
        mEventsViewModel.getMapEvents().observe(getViewLifecycleOwner(), this::onEventsChanged);
    }

    private void onEventsChanged(ResourceLocation resourceLocation) {
        switch (resourceLocation.status) {
            case SUCCESS:
                mEvents.clear();
                mEvents.addAll(resourceLocation.events);

                // Only the first successful update centers the camera on the reported position at
                // zoom 10; later updates keep the user's view.
                if (mLocation == null) {
                    mLocation = resourceLocation.position;

                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLocation.getLatitude(), mLocation.getLongitude()), 10f));
                }

                mGoogleMap.setMyLocationEnabled(true);
                mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);

                // An empty result keeps the markers from the previous update, because
                // refreshMarkers is not called.
                if (!mEvents.isEmpty()) {
                    refreshMarkers();
                }

                // The progress dialog started by LOADING is closed on both success and error.
                mActivity.dismiss();
                break;
            case LOADING:
                showProgressDialog();
                break;
            case ERROR:
                mActivity.dismiss();
                break;
        }
    }

    /**
     * Reads the setup whose uuid matches the COMPANY_UUID string. A detached copy is kept so it
     * stays usable after the Realm is closed; mMultiSetup becomes null when no row matches.
     */
    private void getMultiSetupFromUuid() {
        Realm realm = Realm.getDefaultInstance();

        MultiEventSetup setup = realm.where(MultiEventSetup.class)
                .equalTo("uuid", getString(R.string.COMPANY_UUID))
                .findFirst();
        mMultiSetup = setup != null ? realm.copyFromRealm(setup) : null;

        realm.close();
    }

    private void showProgressDialog() {
        // Returns early if a dialog is already showing, so repeated LOADING updates never stack
        // dialogs.
        if (mActivity.mMaterialDialog != null && mActivity.mMaterialDialog.isShowing()) {
            return;
        }

        mActivity.runOnUiThread(() -> {
            MaterialDialog.Builder builder = Utils.createProgressDialog(mActivity, null, getString(R.string.downloading_data) );

            try {
                // Any failure while re-reading the setup or parsing its accent color is caught,
                // and the dialog keeps its default widget color.
                if (!mMultiSetup.isValid()) {
                    getMultiSetupFromUuid();
                }

                builder.widgetColor(Color.parseColor(mMultiSetup.realmGet$colorAccent()));
            }
            catch (Exception e) { }

            mActivity.mMaterialDialog = builder.show();
        });
    }

    /**
     * Draws each single event as the church pin tinted with the setup's accent color; clusters
     * keep the default rendering.
     */
    class SaintClusterRenderer extends DefaultClusterRenderer<SaintCluster> {

        SaintClusterRenderer(Context context, GoogleMap map, ClusterManager<SaintCluster> clusterManager) {
            super(context, map, clusterManager);
        }

        @Override
        protected void onBeforeClusterItemRendered(SaintCluster item, MarkerOptions markerOptions) {
            // Re-reads the setup when isValid reports false before taking its accent color.
            if (!mMultiSetup.isValid()) {
                getMultiSetupFromUuid();
            }

            int color = Color.parseColor(mMultiSetup.getColorAccent());
            Bitmap pinDrawable = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.pin_church);
            Bitmap pinBitmap = ImageUtils.changeBitmapColor(pinDrawable, color);

            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(pinBitmap));
        }
    }

    /**
     * Cluster item that carries the event along with its position and name, so click and info
     * window handlers can reach the event; it has no snippet.
     */
    class SaintCluster implements ClusterItem {
        private final LatLng mPosition;
        private final MultiEvent multiEvent;
        private final String mTitle;

        SaintCluster(double lat, double lng, MultiEvent multiEvent, String title) {
            this.mPosition = new LatLng(lat, lng);
            this.multiEvent = multiEvent;
            this.mTitle = title;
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
            return null;
        }
    }

    /**
     * Builds the whole info window view for the last tapped item. Event images are cached by event
     * id, so a window can be shown again once its image has arrived.
     */
    class ChurchInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        private Context mContext;
        /**
         * Cache of loaded images keyed by event id; it lives as long as the adapter and is never
         * cleared here.
         */
        private SparseArray<Bitmap> imageMap = new SparseArray<>();

        ChurchInfoWindowAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            // Depends on the item click listener having stored the tapped item before the map asks
            // for this window.
            MultiEvent event = mSaintClusterClicked.multiEvent;

            View view = LayoutInflater.from(mContext).inflate(R.layout.custom_info_window, null);

            if (event != null) {
                ImageView imageView = view.findViewById(R.id.imageView);
                TextView title = view.findViewById(R.id.title);
                TextView subTitle = view.findViewById(R.id.subTitle);
                AppCompatImageView featuredIcon = view.findViewById(R.id.featuredIcon);

                if (!mMultiSetup.isValid()) {
                    getMultiSetupFromUuid();
                }

                int colorPrimary = Color.parseColor(mMultiSetup.getColorAccent());
                // A cache hit shows the stored image directly. A miss starts a Glide load, or
                // shows a placeholder when the event has no image.
                Bitmap cache = imageMap.get(event.realmGet$id(), null);

                if (null == cache) {
                    if ( event.realmGet$image() != null) {
                        Glide.with(imageView.getContext())
                                .asBitmap()
                                .load(event.realmGet$image().realmGet$iphone2x())
                                .apply(new RequestOptions()
                                        .dontAnimate()
                                        .transforms(new CenterCrop(), new RoundedCorners((int) ViewUtils.pxFromDp(mContext, 10)))
                                        .placeholder(R.drawable.img_event_placeholder)
                                        .error(R.drawable.img_event_placeholder))
                                .listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        // Caching the image first means the re-opened window finds
                                        // it and takes the cache branch instead of loading again;
                                        // returning false lets Glide still set the image.
                                        imageMap.put(event.realmGet$id(), resource);

                                        // Reopen the info window so it shows the loaded image
                                        new Handler().post(marker::showInfoWindow);

                                        return false;
                                    }
                                })
                                .into(imageView);
                    } else {
                        // Events without an image get the placeholder decoded locally, with 10 dp
                        // rounded corners, matching the Glide placeholder.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_event_placeholder);

                        RoundedBitmapDrawable roundedBitmap = RoundedBitmapDrawableFactory.create(getResources(), bitmap);

                        roundedBitmap.setCornerRadius((int) ViewUtils.pxFromDp(mContext, 10));

                        imageView.setImageDrawable(roundedBitmap);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                } else {
                    imageView.setImageBitmap(cache);
                }

                title.setText(event.realmGet$name());
                subTitle.setText(event.realmGet$address());

                // Status 2 shows the church expired icon and status 0 shows the church locked
                // icon, both tinted with the accent color; any other status hides the icon.
                switch (event.realmGet$status()) {
                    case 2:
                        featuredIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_church_expired));
                        featuredIcon.setColorFilter(colorPrimary);
                        featuredIcon.setVisibility(View.VISIBLE);
                        break;
                    case 0:
                        featuredIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_church_locked));
                        featuredIcon.setColorFilter(colorPrimary);
                        featuredIcon.setVisibility(View.VISIBLE);
                        break;
                    default:
                        featuredIcon.setVisibility(View.GONE);
                }
            }

            return view;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }
}
