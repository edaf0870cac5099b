/*
 * Shows the event dashboard as a two-column grid of tiles and acts as the view side of a dashboard
 * presenter contract, with the presenter supplied through setPresenter. onResume loads the event
 * and starts the presenter. showDashboard sets the toolbar title and reloads tiles from the Setup
 * stored in Realm, changing the mTiles list it shares with TilesAdapter in place. Pull-to-refresh
 * runs two requests in turn, first the setup and then the event. Both are answered through exec,
 * which replaces the stored rows and re-runs onResume. Tile clicks become a target class and
 * bundle sent to the host's DashboardInterface.
 */
package in.garvitec.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.garvitec.R;
import in.garvitec.classifications.activity.ClassificationWebViewActivity;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.FloatingActionButton;
import in.garvitec.customviews.RelativeLayout;
import in.garvitec.favourites.activity.FavouritesActivity;
import in.garvitec.interfaces.DashboardInterface;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.main.adapters.TilesAdapter;
import in.garvitec.main.presenters.DashboardViewContract;
import in.garvitec.models.Color;
import in.garvitec.models.Event;
import in.garvitec.models.Setup;
import in.garvitec.models.Tile;
import in.garvitec.repositories.LocationRepository;
import in.garvitec.requests.TWREventRequest;
import in.garvitec.requests.TWRGetSetupRequest;
import in.garvitec.util.Closure;
import in.garvitec.util.ItemOffsetDecoration;
import in.garvitec.util.JsonParser;
import in.garvitec.util.Utils;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;

import org.json.JSONObject;

public class DashboardFragment extends TWRFragment implements ItemClickListener,
        DashboardViewContract.View, Closure {

    /**
     * Assigned through setPresenter; onResume, onPause and onStop all dereference it, so it must
     * be set before the fragment first resumes.
     */
    private DashboardViewContract.Presenter mPresenter;
    /**
     * Set in onAttach and cleared in onDetach; tile clicks are routed through it.
     */
    private DashboardInterface mInterface = null;
    /**
     * The pending task that hides the loader; kept so a newer removeLoader call, onPause or onStop
     * can cancel it.
     */
    private Runnable mRunnable = null;
    /**
     * Replaced on each removeLoader call; cancellation always targets the current instance, which
     * posted the pending mRunnable.
     */
    private Handler mHandler = new Handler();

    private ArrayList<Tile> mTiles = new ArrayList<>();
    private TilesAdapter mAdapter = null;

    // Widgets
    private ImageView mImageView;
    /**
     * Loading overlay that showLoading shows or hides.
     */
    private RelativeLayout mLoaderContainer;
    private SwipeRefreshLayout mRefreshLayout;

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement DashboardInterface
        if (context instanceof DashboardInterface) {
            mInterface = (DashboardInterface) context;
        } else {
            // A host without this interface fails at attach time instead of at the first tile
            // click.
            throw new IllegalStateException("Activity must implement PreRegistrationInterface.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment keeps no reference to a host it has left.
        mInterface = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // initEvent runs before the presenter starts, and again each time exec calls onResume
        // after a refresh.
        initEvent();
        mPresenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // onPause and onStop both cancel the pending loader hide and stop the presenter, so both
        // happen whenever the fragment leaves the foreground.
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        mPresenter.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        mPresenter.stop();
    }

    @Override
    public void setPresenter(DashboardViewContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating the fragment_dashboard view
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);

        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mLoaderContainer = view.findViewById(R.id.loaderContainer);

        // Inflate ImageView
        mImageView = view.findViewById(R.id.imageView);

        // Setup tile spacer
        RecyclerView mRecyclerView = view.findViewById(R.id.recyclerView);
        // Adds spacing between tiles, sized from the tile_offset dimension.
        mRecyclerView.addItemDecoration(new ItemOffsetDecoration(mActivity, R.dimen.tile_offset));

        // A tile's span is its column count, except that the last tile spans both columns when the
        // column counts of all tiles add up to an odd number. Example: columns 1,1,2,1 sum to 5,
        // so the last tile gets 2 and fills its own row. With 1,1,2,2 (sum 6) each tile keeps its
        // own value.
        GridLayoutManager.SpanSizeLookup gridLayoutManager = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The total is recomputed from mTiles on each call, so it always follows the
                // list's current contents.
                int sections = 0;

                for (Tile item : mTiles) {
                    sections += item.getTileColumn();
                }

                // Enlarge last card if it's not pair
                if (position == mTiles.size() - 1 && sections % 2 != 0) {
                    return 2;
                }

                return mTiles.get(position).getTileColumn();
            }
        };
        // Cached span indexes are cleared by the layout manager when the adapter reports a full
        // data change, which is how every tile update here is published.
        gridLayoutManager.setSpanIndexCacheEnabled(true);

        // Two columns in total: a tile with column value 1 takes half a row, and 2 takes the full
        // row.
        final GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        mLayoutManager.setSpanSizeLookup(gridLayoutManager);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Setup adapter
        mAdapter = new TilesAdapter(getActivity(), mTiles);
        // The adapter shares the mTiles object, so loadTiles must clear and refill that list
        // rather than assign a new one.
        mAdapter.setListener(this);

        mRecyclerView.setAdapter(mAdapter);
        // Tells the RecyclerView that adapter changes do not alter its own size.
        mRecyclerView.setHasFixedSize(true);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FloatingActionButton button = view.findViewById(R.id.dashboardFab);
        // The floating button opens FavouritesActivity.
        button.setOnClickListener(v ->
                startActivity(new Intent(getContext(), FavouritesActivity.class)));
        // Tinted from the setup's "colorPrimary" entry only when it exists; Color.parseColor
        // throws on a string it cannot parse.
        Color primary = mSetup.getColorByName("colorPrimary");
        if (primary != null) {
            button.setBackgroundTintList(ColorStateList.valueOf(android.graphics.Color
                    .parseColor(primary.getColor())));
        }

        // Pull-to-refresh starts the two-step network reload.
        mRefreshLayout.setOnRefreshListener(this::refreshDashboard);

        // Geofenced tiles unlock with the location fix the app gets for its community list.
        LocationRepository.getInstance().getMapEvents().observe(getViewLifecycleOwner(), resource -> {
            // Only a non-null position is used; a full rebind then recomputes each tile's lock
            // state with it. The visibility filter in loadTiles is called without a location.
            if (resource.position != null) {
                mAdapter.setLocation(resource.position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Posts the setup request 250 ms later on a new Handler; that task is not tracked by
     * mRunnable, so onPause does not cancel it.
     */
    private void refreshDashboard() {
        Runnable runnable = () -> {

            // Check if the activity has been destroyed while we were waiting.
            if (getActivity() == null) {
                // The delayed task may run after the fragment has left its activity; it then does
                // nothing.
                return;
            }

            // The spinner stays on until exec handles the result; this fragment is the Closure
            // that receives it.
            mRefreshLayout.setRefreshing(true);
            new TWRGetSetupRequest(mContext).run(this,
                    String.valueOf(Utils.getEventIdFromShared(mContext)),
                    Utils.getLanguageCode());
        };

        // The Handler is created on the calling thread's looper, the thread that invoked the
        // refresh listener.
        new Handler().postDelayed(runnable, 250);
    }

    /**
     * Loads the Setup whose id equals the stored event id, hands setup, event and a freshly read
     * participant to the adapter, and rebuilds mTiles in place. A missing setup leaves the grid
     * empty.
     */
    private void loadTiles() {

        // Open a Realm instance for this thread
        Realm realm = Realm.getDefaultInstance();

        // Run stuff...
        Setup setup = realm.where(Setup.class)
                .equalTo("id", Utils.getEventIdFromShared(mActivity))
                .findFirst();
        // These values are only stored in the adapter; the notifyDataSetChanged calls below are
        // what make binds use them.
        mAdapter.setSetup(setup);
        mAdapter.setEvent(mEvent);
        mAdapter.setParticipant();

        // Prepare tiles
        mTiles.clear();
        // With no stored setup, mTiles stays cleared, so the grid shows no tiles.
        if (setup != null) {
            // The visible tiles in position order; a hidden rule tile only when it is unlocked.
            ArrayList<Tile> copy = filterTilesInBaseOfVisibility(setup);
            // Filled in place, since the adapter holds this same list object.
            mTiles.addAll(copy);
            mAdapter.notifyDataSetChanged();
            removeLoader();
        } else {
            // Tiles are empty
            removeLoader();
        }

        // Close realm instance
        realm.close();

        // Update items on UI
        mAdapter.notifyDataSetChanged();

        // Remove loader
        removeLoader();
    }

    /**
     * Cancels any earlier pending hide and posts a new one 500 ms later, so repeated calls lead to
     * one hide after the last call. Example: calls at 0 ms and 100 ms hide the loader at about 600
     * ms.
     */
    private void removeLoader() {
        // Prepare destruction of loader
        if (mRunnable != null) {
            // Removes the earlier task from the handler that posted it, before that handler is
            // replaced below.
            mHandler.removeCallbacks(mRunnable);
        }
        mRunnable = () -> showLoading(false);
        mHandler = new Handler();
        mHandler.postDelayed(mRunnable, 500);
    }

    private ArrayList<Tile> filterTilesInBaseOfVisibility(Setup setup) {
        // Without a location, lock checks for hidden rule tiles run with a null location.
        return filterTilesInBaseOfVisibility(setup, null);
    }

    /**
     * Returns the setup's tiles ordered by "position" ascending, filtered as described below; it
     * reads the participant from preferences for each hidden rule tile.
     */
    private ArrayList<Tile> filterTilesInBaseOfVisibility(Setup setup, Location location) {
        ArrayList<Tile> list = new ArrayList<>();

        // A hidden tile with a "rule" condition is kept only when it is not locked;
        // every other tile is kept
        ArrayList<Tile> copy = new ArrayList<>(setup.getTiles().sort("position", Sort.ASCENDING));

        // Iterates a plain list snapshot of the sorted results.
        for (Tile item : copy) {
            // Both conditions must hold: the tile is marked not visible and its condition type is
            // "rule" in any letter case. A hidden tile with any other condition type is still
            // listed.
            if (!item.getCondition_visible() &&
                    item.getCondition_type().equalsIgnoreCase("rule")) {
                // Check individual rules, to see if some tiles must be shown
                boolean isLocked = Tile.isLocked(mActivity, mSetup, item,
                        Utils.getStringFromShared(mActivity, "MAIN_SHARED", "USER"),
                        location);
                // Hidden rule tiles that Tile.isLocked reports as locked are dropped.
                if (!isLocked) {
                    list.add(item);
                }
            } else {
                // For all other cases not meeting specific requirements
                list.add(item);
            }
        }

        return list;
    }

    /**
     * Shows the loader when true and hides it when false; does nothing once the fragment has no
     * view, which is why delayed hides after a rotation are harmless.
     */
    @Override
    public void showLoading(boolean flag) {

        // Prevent loader show if screen is rotated
        if (getView() == null) return;

        if (flag) {
            mLoaderContainer.setVisibility(View.VISIBLE);
        } else {
            mLoaderContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDashboard() {

        // Check again the event if it's missing or invalid
        if (mEvent == null || !mEvent.isValid()) {
            // exec deletes every stored Event before saving the new one, which leaves an Event
            // object held from before invalid; reloading here picks up the replacement.
            initEvent();
        }

        // Initialize the toolbar title
        if (mEvent != null) {
            // Falls back to the home menu string when no event could be loaded.
            setCenteredToolbarTitle(mEvent.getName());
        } else {
            setCenteredToolbarTitle(getString(R.string.MENU_home));
        }

        // Setup the data
        loadTiles();
    }

    @Override
    public boolean isActive() {
        // The fragment counts as active only while it is added to an activity.
        return isAdded();
    }

    @Override
    public Event getEvent() {
        // Loaded lazily on first access; the result may still be null.
        if (mEvent == null) {
            initEvent();
        }
        return mEvent;
    }

    @Override
    public ImageView getHeaderView() {
        return mImageView;
    }

    /**
     * Connect to DashboardInterface
     */
    @Override
    public void onItemClick(View v, int position) {

        // The tags come from TilesAdapter's bind; a view without a tile tag is ignored.
        Object object = v.getTag(R.id.tag_tile);
        if (object == null) return;

        Tile tile = (Tile) object;
        String title = (String) v.getTag(R.id.tag_title);
        String condition = (String) v.getTag(R.id.tag_condition);
        // Unboxes the lock flag the adapter stored; locked tiles do nothing when clicked.
        boolean isLocked = (boolean) v.getTag(R.id.tag_locked);
        if (isLocked) return;

        // Get the class we need to open and the bundle to pass to it
        Class targetClass = Utils.getClassFromTile(tile.getFeature(), mEvent, title);
        Bundle bundle = Utils.getBundleFromTile(tile.getFeature(), tile.getValue(), mEvent, title);

        // Routing: no target class means nothing happens. A null bundle uses the title overload.
        // BUNDLE_TYPE 1 uses the three-argument overload, which DashboardActivity turns into
        // opening the bundle's BUNDLE_CONTENT URL in a custom tab. 6001 replaces the target with
        // ClassificationWebViewActivity. Any other value uses the bundle overload.
        if (targetClass != null) {
            if (bundle == null) {
                mInterface.onTileClicked(targetClass, title);
            } else {
                // A bundle without BUNDLE_TYPE reads as 0 and takes the bundle overload.
                int bundleType = bundle.getInt("BUNDLE_TYPE", 0);
                if (bundleType == 1) {
                    mInterface.onTileClicked(targetClass, bundle, true);
                } else if (bundleType == 6001) {
                    mInterface.onTileClicked(ClassificationWebViewActivity.class, bundle);
                } else {
                    mInterface.onTileClicked(targetClass, bundle);
                }
            }
        }
    }

    @Override
    public void exec(String requestName, Object result, boolean isFailure) {

        // A result that arrives after the fragment has left its activity is dropped.
        if (getActivity() == null) return;

        if (!isFailure) {

            // Dispatches on the request name; the setup response chains into the event request.
            if (requestName.equals("TWRGetSetupRequest")) {

                // A setup response that is not a JSON object only stops the spinner and does not
                // request the event.
                if (result instanceof JSONObject) {

                    // On a JSON setup response the stored setup is replaced, then the finally
                    // block closes Realm and requests the event, even if the parse failed.
                    JSONObject json = (JSONObject) result;

                    // Open a Realm instance for this thread
                    Realm realm = Realm.getDefaultInstance();

                    // Run stuff...
                    realm.beginTransaction();
                    // Removes every stored Setup in its own committed transaction, so this removal
                    // stands even if the save below is cancelled.
                    realm.where(Setup.class).findAll().deleteAllFromRealm();
                    realm.commitTransaction();

                    try {

                        // Parse and save share one transaction, so a failure cancels all of it and
                        // stores no partial setup.
                        realm.beginTransaction();
                        Setup setup = Setup.fromJSON(json.optJSONObject("setup"));
                        mActivity.setSetup(setup);
                        // The new setup's id becomes the stored EVENT_ID, which refreshEvent and
                        // loadTiles then read.
                        Utils.setSharedValue(mActivity, "MAIN_SHARED", "EVENT_ID", setup.getId());

                        // Save data
                        JsonParser.parseSetupJson(mActivity, setup, realm);
                        realm.commitTransaction();

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Cancels the open transaction only if one is open, then reports a general
                        // error.
                        if (realm.isInTransaction()) {
                            realm.cancelTransaction();
                        }
                        // The spinner is not stopped here; it keeps running until the event
                        // response is handled.
                        Utils.createErrorSnackBar(mActivity, mActivity.getString(R.string.general_error));
                    } finally {
                        // Close the Realm instance.
                        realm.close();

                        // Get Event
                        refreshEvent();
                    }

                } else {
                    // A non-JSON setup result stops the spinner here.
                    mRefreshLayout.setRefreshing(false);
                }

            } else if (requestName.equals("TWREventRequest")) {

                // An event response that is not a JSON object only stops the spinner.
                if (result instanceof JSONObject) {

                    // After the save, whether or not it raised, the spinner stops, onResume is
                    // called directly to re-run initEvent and start the presenter against the new
                    // rows, and a refresh snackbar is shown.
                    JSONObject json = (JSONObject) result;

                    // Get a Realm instance for this thread
                    try (Realm realm = Realm.getDefaultInstance()) {

                        // Run stuff...
                        realm.beginTransaction();
                        // Clears every stored Event in its own committed transaction before the
                        // new data is written.
                        realm.where(Event.class).findAll().deleteAllFromRealm();
                        realm.commitTransaction();

                        // The replacement data is written in a second transaction.
                        realm.beginTransaction();
                        JSONObject field = json.optJSONObject("event");
                        // An "update" object takes precedence: its inner "event" is saved and
                        // parsed, then deleteObjects receives the whole update. Only without
                        // "update" is the top-level "event" saved.
                        JSONObject update = json.optJSONObject("update");
                        if (update != null) {

                            // Save fields
                            JSONObject obj = update.optJSONObject("event");
                            // copyToRealmOrUpdate inserts the event or overwrites the stored one
                            // with the same primary key.
                            Event event = new Event(obj);
                            realm.copyToRealmOrUpdate(event);

                            // Save event data
                            JsonParser.parseEventJson(mActivity, obj, realm);

                            // Update objects
                            JsonParser.deleteObjects(mActivity, update, realm);

                        } else if (field != null) {

                            // Save fields
                            Event event = new Event(field);
                            realm.copyToRealmOrUpdate(event);

                            // Save event data
                            JsonParser.parseEventJson(mActivity, field, realm);
                        }
                        // If neither "update" nor "event" is present, this commits an empty
                        // transaction and no event is stored.
                        realm.commitTransaction();

                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.createErrorSnackBar(mActivity, mActivity.getString(R.string.general_error));
                    }

                    // Stop refresh
                    mRefreshLayout.setRefreshing(false);

                    // Call onResume to update UI
                    onResume();

                    // Notify that the dashboard was refreshed
                    Utils.createSnackBar(mActivity, mActivity.getString(R.string.refresh_dashboard));

                } else {
                    // A non-JSON event result stops the spinner here.
                    mRefreshLayout.setRefreshing(false);
                }

            }

        } else {
            // Any failed request, of either kind, only stops the spinner.
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Second step of a refresh: requests the event for the stored event id, with the result
     * returning to exec under "TWREventRequest".
     */
    private void refreshEvent() {
        new TWREventRequest(mContext)
                .run(this, String.valueOf(Utils.getEventIdFromShared(mContext)));
    }

}
