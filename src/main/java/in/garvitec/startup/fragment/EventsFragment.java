/*
 * Shows a list of events in a recycler view that follows a view model's stream of location-based
 * list states, and handles the location permission and device location-settings prompts those
 * states call for. When the view is created, the fragment loads the color setup from Realm,
 * restores any saved state, and then bindView wires up the adapter, the empty view and the
 * observer before asking the view model for the list state. onEventsChanged routes each emitted
 * state: success refills the list that the adapter shares, a missing permission triggers a
 * permission request, and missing location data starts a settings check that locationTaskPending
 * keeps from running twice. A granted permission asks for the list state again, and the settings
 * dialog's outcome comes back through onActivityResult. Tapped events go to the host activity
 * through MultiEventInterface, which onAttach requires the host to implement.
 */
package in.garvitec.startup.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

import in.garvitec.R;
import in.garvitec.commons.EmptyRecyclerView;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.TextView;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.MultiEvent;
import in.garvitec.models.MultiEventSetup;
import in.garvitec.models.ResourceLocation;
import in.garvitec.startup.adapters.EventsAdapter;
import in.garvitec.startup.interfaces.MultiEventInterface;
import in.garvitec.startup.viewmodel.EventsViewModel;
import in.garvitec.util.ItemOffsetDecoration;
import in.garvitec.util.Utils;

import io.realm.Realm;

import java.util.ArrayList;

public class EventsFragment extends TWRFragment implements ItemClickListener {
    /**
     * Request codes matched in onRequestPermissionsResult and onActivityResult, so the two values
     * must stay distinct.
     */
    private static final int REQUEST_PERMISSIONS = 100;
    private static final int REQUEST_CHECK_SETTINGS = 101;
    /**
     * The first two keys are read both from the arguments and from saved state, while the filter
     * keys are read only from saved state.
     */
    private static final String BUNDLE_EVENT_TYPE = "BUNDLE_EVENT_TYPE";
    private static final String BUNDLE_FORCE_LOAD = "BUNDLE_FORCE_LOAD";
    private static final String BUNDLE_FILTER = "BUNDLE_FILTER";
    private static final String BUNDLE_FILTER_TYPE = "BUNDLE_FILTER_TYPE";

    private MultiEventInterface mCallback;

    //View elements
    private TextView mEmptyView;

    //Data
    private EventsViewModel mEventsViewModel;
    private ArrayList<MultiEvent> mEvents = new ArrayList<>();
    private EventsAdapter mAdapter = null;
    /**
     * Stays empty until setArguments gets a bundle, and a bundle without this key gives
     * "upcoming".
     */
    private String mEventType = "";
    private boolean mForceLoad = false;
    private String mFilter = "";
    /**
     * Default filter types, which are also restored when a saved bundle holds no array under the
     * filter key.
     */
    private String[] mFilterType = {"congress", "fair"};
    /**
     * True while a settings check or its resolution dialog is outstanding, so repeated
     * LOCATION_DATA_NOT_AVAILABLE states do not start a second check or dialog.
     */
    private boolean locationTaskPending = false;
    private EmptyRecyclerView mRecyclerView = null;
    private MultiEventSetup mMultiSetup;

    public EventsFragment() {
        // Required empty public constructor
    }

    /**
     * A null bundle leaves the field defaults in place, and any later saved state in onViewCreated
     * overrides these values.
     */
    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        if (bundle != null) {
            mEventType = bundle.getString(BUNDLE_EVENT_TYPE, "upcoming");
            mForceLoad = bundle.getBoolean(BUNDLE_FORCE_LOAD, false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(BUNDLE_EVENT_TYPE, mEventType);
        outState.putBoolean(BUNDLE_FORCE_LOAD, mForceLoad);
        outState.putString(BUNDLE_FILTER, mFilter);
        outState.putStringArray(BUNDLE_FILTER_TYPE, mFilterType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before the super call, so the value is already in place when the base class's
        // onCreate runs.
        mRetainInstance = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host without the callback interface fails at once, and onDetach clears
        // the reference so the activity is not held after detach.
        if (context instanceof MultiEventInterface) {
            mCallback = (MultiEventInterface) context;
        } else {
            throw new IllegalStateException("Activity must implement MultiEventInterface.");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the setup on each resume, so the copy in mMultiSetup reflects the stored row at
        // that time.
        getMultiSetupFromUuid();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_events, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loaded before bindView because bindView parses the setup's accent color.
        getMultiSetupFromUuid();
        if (savedInstanceState != null) {
            mEventType = savedInstanceState.getString(BUNDLE_EVENT_TYPE, "upcoming");
            mForceLoad = savedInstanceState.getBoolean(BUNDLE_FORCE_LOAD, false);
            mFilter = savedInstanceState.getString(BUNDLE_FILTER, "");
            mFilterType = savedInstanceState.getStringArray(BUNDLE_FILTER_TYPE);
            if (mFilterType == null)
                mFilterType = new String[]{"congress", "fair"};
        }
        // Scoped to this fragment, so the same view model and its observed data are returned after
        // the view is recreated.
        mEventsViewModel = ViewModelProviders.of(this).get(EventsViewModel.class);
        bindView();
    }

    private void bindView() {
        View view = getView();
        int highlightColor = Color.parseColor(mMultiSetup.getColorAccent());
        Drawable featureDrawable = Utils.getDrawableWithTint(mActivity, R.drawable.ic_featured_black,
                highlightColor);

        // The recycler view is configured once per view and the adapter only the first time, so
        // decorations are not stacked on later calls.
        EmptyRecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // When the view is recreated while this fragment instance survives, findViewById returns a
        // new recycler view, so the decoration and layout manager go onto the new view and the
        // existing adapter is reattached with its events intact.
        if (mRecyclerView != recyclerView) {
            mRecyclerView = recyclerView;
            mRecyclerView.addItemDecoration(new ItemOffsetDecoration(mActivity, R.dimen.item_offset, false, false, false, false));
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            if (mAdapter != null)
                mRecyclerView.setAdapter(mAdapter);
        }
        if (mAdapter == null) {
            // The adapter is given mEvents itself, and onEventsChanged later refills that same
            // list object.
            mAdapter = new EventsAdapter(mActivity, mEvents);
            mAdapter.setListener(this);
            mAdapter.setFeaturedIcon(featureDrawable);
            mAdapter.setMultiEventColorSetup(highlightColor);
            mRecyclerView.setAdapter(mAdapter);
        }

        mEmptyView = view.findViewById(R.id.empty_view);
        mRecyclerView.setEmptyView(mEmptyView);
        setEventsListener();
        // Results are not returned here; they arrive through the observer registered just above.
        mEventsViewModel.setListState();
    }

    private void setEventsListener() {
        // Observed with the view lifecycle as owner, so updates stop once the view is destroyed.
        mEventsViewModel.getListEvents().observe(getViewLifecycleOwner(), this::onEventsChanged);
    }

    /**
     * LOADING shows the progress dialog, and ERROR and SUCCESS dismiss it through the activity.
     */
    private void onEventsChanged(ResourceLocation resourceLocation) {
        switch (resourceLocation.status) {
            case ERROR: {
                mEmptyView.setText(getString(R.string.MULTI_EVENT_no_churches));
                mActivity.dismiss();
            }
            break;
            case LOADING: {
                showProgressDialog();
            }
            break;
            case NO_PERMISSION: {
                mEmptyView.setText(getString(R.string.MULTI_EVENT_no_localization));
                promptUserPermission();
            }
            break;
            case SUCCESS: {
                // Refills the existing list instead of replacing it, because the adapter was built
                // with this same list object.
                mEvents.clear();
                mEvents.addAll(resourceLocation.events);
                mAdapter.setEvents(mEvents);
                mEmptyView.setText(getString(R.string.MULTI_EVENT_no_churches));
                mActivity.dismiss();
            }
            break;
            case LOCATION_DATA_READY: {
                // A location update only triggers a reload while nothing is shown yet, so an
                // already filled list is not reloaded on every fix.
                if (mEvents.isEmpty())
                    mEventsViewModel.setListState();
            }
            break;
            case LOCATION_DATA_NOT_AVAILABLE: {
                // Skipped while a previous check or its dialog has not yet reported back.
                if (!locationTaskPending)
                    checkLocationSettings();
            }
            break;

        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Object object = view.getTag();
        // Rows without a tag are ignored, and any other tag is cast to MultiEvent, so tags set by
        // the adapter must be events.
        if (object == null) {
            return;
        }
        MultiEvent event = (MultiEvent) object;
        mCallback.onEventSelected(event, event.realmGet$status());
    }

    private void promptUserPermission() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION},
                REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSIONS: {
                // Only the first result, coarse location, is checked, matching the order used in
                // promptUserPermission. A denial just updates the empty text, and no new request
                // is made until another NO_PERMISSION state arrives.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mEventsViewModel.setListState();
                } else {
                    mEmptyView.setText(getString(R.string.MULTI_EVENT_no_localization));
                }
            }
        }
    }

    private void checkLocationSettings() {
        // Built from the view model's own location request, so the settings check covers what the
        // view model will ask for.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mEventsViewModel.getLocationRequest());

        SettingsClient client = LocationServices.getSettingsClient(mActivity);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        // Listeners are registered with the activity, so Play services drops them when the
        // activity stops.
        task.addOnSuccessListener(mActivity, locationSettingsResponse -> {
            locationTaskPending = false;
        });

        task.addOnFailureListener(mActivity, e -> {
            if (e instanceof ResolvableApiException) {
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                    // Show the dialog and check the result in onActivityResult().
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    // Started from the fragment so the result returns to this fragment's
                    // onActivityResult under REQUEST_CHECK_SETTINGS, and the flag stays true until
                    // then.
                    startIntentSenderForResult(resolvable.getResolution().getIntentSender(),
                            REQUEST_CHECK_SETTINGS, null, 0, 0, 0, null);
                } catch (IntentSender.SendIntentException sendEx) {
                    // Ignore the error.
                    locationTaskPending = false;
                }
            } else {
                locationTaskPending = false;
            }
        });

        // Set after the listeners are attached. The listeners run later, so this does not
        // undo their reset.
        locationTaskPending = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS: {
                // On acceptance the progress dialog is shown and the empty text reset, but no
                // reload of the list is started here.
                if (resultCode == Activity.RESULT_OK) {
                    showProgressDialog();
                    mEmptyView.setText(getString(R.string.MULTI_EVENT_no_churches));
                } else {
                    mEmptyView.setText(getString(R.string.MULTI_EVENT_no_localization));
                }
                // Cleared on either outcome, so a later LOCATION_DATA_NOT_AVAILABLE state can run
                // a new check.
                locationTaskPending = false;
            }
        }
    }

    private void getMultiSetupFromUuid() {
        Realm realm = Realm.getDefaultInstance();
        MultiEventSetup setup = realm.where(MultiEventSetup.class)
                .equalTo("uuid", getString(R.string.COMPANY_UUID))
                .findFirst();
        // copyFromRealm detaches the object so it stays readable after close, and no matching row
        // leaves mMultiSetup null.
        mMultiSetup = setup != null ? realm.copyFromRealm(setup) : null;
        realm.close();
    }

    private void showProgressDialog() {
        // Returns early while a dialog is already showing, so repeated LOADING states do not stack
        // dialogs.
        if (mActivity.mMaterialDialog != null && mActivity.mMaterialDialog.isShowing()) {
            return;
        }
        mActivity.runOnUiThread(() -> {
            MaterialDialog.Builder builder = Utils.createProgressDialog(mActivity,
                    null,
                    getString(R.string.downloading_data));
            try {
                // If the setup cannot be reloaded or its color parsed, the exception is swallowed
                // and the dialog keeps the builder's default widget color.
                if(!mMultiSetup.isValid()) {
                    getMultiSetupFromUuid();
                }
                int colorHighlight = Color.parseColor(mMultiSetup.realmGet$colorAccent());
                builder.widgetColor(colorHighlight);
            } catch (Exception ignore) {
            }
            // Stored on the activity so that the showing check above, and dismissal from the
            // activity, apply to this dialog.
            mActivity.mMaterialDialog = builder.show();
        });
    }
}
