/*
 * Shows the user's favourite churches with the current church first, under two section headers.
 * mFavourites is rebuilt from the user's stored favourites on view creation and on every resume. A
 * tap passes the church id to the host activity, which must implement FavouriteInterface. A long
 * press on any row but the first asks for confirmation and sends a removal request. Its reply
 * replaces the stored favourites and animates the removed row away, using the position saved in
 * pendingRemovalPosition and removedElementAtPosition.
 */
package in.garvitec.favourites.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.commons.adapters.SectionedRecyclerViewAdapter;
import in.garvitec.customviews.FloatingActionButton;
import in.garvitec.favourites.adapters.FavouritesAdapter;
import in.garvitec.favourites.interfaces.FavouriteInterface;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.interfaces.LongPressListener;
import in.garvitec.models.MultiEvent;
import in.garvitec.models.MultiEventSetup;
import in.garvitec.requests.TWRRemoveFavouriteRequest;
import in.garvitec.startup.activity.SplashActivity;
import in.garvitec.util.Closure;
import in.garvitec.util.ItemOffsetDecoration;
import in.garvitec.util.SessionManager;
import in.garvitec.util.TWRLog;
import in.garvitec.util.Utils;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavouritesFragment extends TWRFragment implements Closure, ItemClickListener, LongPressListener {

    /**
     * The fragment's RecyclerView.
     */
    RecyclerView mRecyclerView;
    SectionedRecyclerViewAdapter mSectionedAdapter;
    FavouritesAdapter mFavouritesAdapter;
    /**
     * Accent used when no multi-event setup is found for this app.
     */
    private String DEFAULT_COLOR_ACCENT = "#18a5ff";

    private FavouriteInterface mCallback;
    private MultiEventSetup mMultiSetup;

    /**
     * The same list object is handed to FavouritesAdapter and is refilled in place, so the adapter
     * never needs to be replaced.
     */
    ArrayList<MultiEvent> mFavourites = new ArrayList<>();
    /**
     * Set from pendingRemovalPosition when a removal reply is stored; refreshFavouritesList
     * consumes it once and resets it to -1.
     */
    int removedElementAtPosition = -1;
    /**
     * -1 means no removal request is awaiting a reply. Otherwise this holds the list position sent
     * for removal.
     */
    int pendingRemovalPosition = -1;

    public static FavouritesFragment newInstance() {
        return new FavouritesFragment();
    }

    public FavouritesFragment() {
    }

    /**
     * Picks up favourites changed while the fragment was not visible; onViewCreated has already
     * built the adapter by the time this runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshFavouritesList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // Fails fast at attach time rather than on the first tap.
        if (!(context instanceof FavouriteInterface)) {
            throw new IllegalStateException("Activity must implement FavouriteInterface.");
        }

        mCallback = (FavouriteInterface) context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favourites, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the colour below is computed, since it sets mMultiSetup.
        getMultiSetupFromUuid();

        // Decorations and the layout manager are set only once per view, so they don't stack up.
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // A recreated view brings a new RecyclerView that needs decorations and a layout manager.
        // The same view is never decorated twice, so offsets and dividers don't stack.
        if (mRecyclerView != recyclerView) {
            mRecyclerView = recyclerView;

            //set offset decoration to RecyclerView element
            ItemOffsetDecoration offsetDecoration = new ItemOffsetDecoration(mActivity, R.dimen.item_offset, false, false, false, false);
            mRecyclerView.addItemDecoration(offsetDecoration);

            //set divider decoration to RecyclerView element
            mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));

        }

        // The multi-setup's accent overrides the default; Color.parseColor throws
        // IllegalArgumentException on a malformed string.
        int multiEventColorSetup = Color.parseColor(DEFAULT_COLOR_ACCENT);
        if(mMultiSetup != null){

            multiEventColorSetup = Color.parseColor(mMultiSetup.getColorAccent());
        }

        Drawable icon = Utils.getDrawableWithTint(mActivity, R.drawable.ic_featured_black, multiEventColorSetup);

        // Both adapters are built once per fragment instance and reused by later views. Colours
        // and listeners therefore come from the first creation.
        if (mSectionedAdapter == null) {

            mFavouritesAdapter = new FavouritesAdapter(mActivity, mFavourites);
            mFavouritesAdapter.setListener((ItemClickListener) this);
            mFavouritesAdapter.setListener((LongPressListener) this);
            mFavouritesAdapter.setFeaturedIcon(icon);
            mFavouritesAdapter.setMultiEventColorSetup(multiEventColorSetup);

            List<SectionedRecyclerViewAdapter.Section> sections = new ArrayList<SectionedRecyclerViewAdapter.Section>();

            // refreshFavouritesList puts the current church at list index 0 and the other
            // favourites after it, matching these two headers.
            sections.add(new SectionedRecyclerViewAdapter.Section(0, getString(R.string.FAVOURITES_current_church)));
            sections.add(new SectionedRecyclerViewAdapter.Section(1, getString(R.string.FAVOURITES_churches)));

            //Add your adapter to the sectionAdapter
            SectionedRecyclerViewAdapter.Section[] dummy = new SectionedRecyclerViewAdapter.Section[sections.size()];
            mSectionedAdapter = new SectionedRecyclerViewAdapter(mActivity, R.layout.section, R.id.section_text, mFavouritesAdapter);
            mSectionedAdapter.setSections(sections.toArray(dummy));

        }

        //Apply this adapter to the RecyclerView
        mRecyclerView.setAdapter(mSectionedAdapter);

        FloatingActionButton fab = view.findViewById(R.id.dashboardFab);
        // Opens the splash screen flagged as the favourites flow.
        fab.setOnClickListener(view1 -> {
                    Intent i = new Intent(getContext(), SplashActivity.class);
                    i.putExtra("BUNDLE_FAVOURITE_FLOW", true);
                    startActivity(i);
                }
        );

        // The button is tinted only when the setup defines colorPrimary.
        in.garvitec.models.Color colorPrimary = mSetup.getColorByName("colorPrimary");

        if (colorPrimary != null) {
            fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary.realmGet$color())));
        }

        refreshFavouritesList();
    }

    private void getMultiSetupFromUuid() {
        Realm defaultInstance = Realm.getDefaultInstance();
        // Picks the MultiEventSetup whose uuid equals the COMPANY_UUID string; mMultiSetup is null
        // when none matches.
        mMultiSetup = defaultInstance.where(MultiEventSetup.class).equalTo("uuid", getString(R.string.COMPANY_UUID)).findFirst();
        defaultInstance.close();
    }

    private void refreshFavouritesList() {

        // get favourite current church, result event with id == EVENT_ID Shared preferences
        MultiEvent currentEvent = new MultiEvent();

        RealmList<MultiEvent> news = mUser.realmGet$favourites();

        for (MultiEvent multiEvent : news) {

            // EVENT_ID is the value FavouritesActivity stores after switching church.
            if (multiEvent.realmGet$id() == Utils.getEventIdFromShared(mActivity)) {
                currentEvent = multiEvent;
            }

        }

        mFavourites.clear();
        mFavourites.add(currentEvent);

        // Removing currentEvent from the copy keeps it from being listed twice. Example:
        // favourites [A id 5, B id 7] with EVENT_ID 7 gives mFavourites [B, A].
        ArrayList<MultiEvent> listFavs = new ArrayList<MultiEvent>(mUser.realmGet$favourites());
        listFavs.remove(currentEvent);
        mFavourites.addAll(listFavs);

        // After a removal only that row is animated out. The list index is first converted to its
        // sectioned position, because the headers shift positions, and the pending index is
        // cleared so the next refresh redraws everything.
        if (removedElementAtPosition != -1) {
            int position = removedElementAtPosition;
            int sectionPos = mSectionedAdapter.positionToSectionedPosition(position);
            mFavouritesAdapter.notifyItemRemoved(sectionPos);
            removedElementAtPosition = -1;
            return;
        }

        mFavouritesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLongPress(final View view, int sectionPosition) {

        // The listener passes the sectioned position, which counts headers; converting it gives
        // the index into mFavourites. Index 0 is the current church and can't be removed.
        final int correctPos = mSectionedAdapter.sectionedPositionToPosition(sectionPosition);
        final MultiEvent selectedChurch = mFavourites.get(correctPos);

        if (correctPos == 0) {

            Utils.createMaterialDialog(mActivity,
                    getString(R.string.FAVOURITES_ALERT_title),
                    "Non è possibile rimuovere la garvitec corrente",
                    "OK")
                    .show();

        } else {

            final FavouritesFragment fragment = this;

            Utils.createMaterialDialog(mActivity, getString(R.string.FAVOURITES_ALERT_title),
                    String.format(getString(R.string.FAVOURITES_ALERT_content), selectedChurch.realmGet$name()),
                    getString(R.string.capital_yes),
                    getString(R.string.capital_no),
                    new MaterialDialog.ButtonCallback() {

                        @Override
                        public void onPositive(final MaterialDialog dialog) {
                            // OK

                            //create json params for request
                            final JSONObject participantJSON = new JSONObject();
                            try {

                                JSONObject innerObj = new JSONObject();

                                final SessionManager sessionManager = SessionManager.getInstance(getActivity());

                                innerObj.put("user_id", sessionManager.getUserId());

                                participantJSON.put("participant", innerObj);

                            } catch (Exception e) {
                                TWRLog.e(e);
                            }

                            TWRRemoveFavouriteRequest twrRemoveFavouriteRequest = new TWRRemoveFavouriteRequest(mActivity);
                            // The church id goes as a string with the language code; the reply
                            // comes back to this fragment's exec.
                            twrRemoveFavouriteRequest.run(fragment, participantJSON, String.valueOf(selectedChurch.realmGet$id()), Utils.getLanguageCode());

                            // Saved so exec can animate removal of this row once the reply is
                            // stored.
                            pendingRemovalPosition = correctPos;
                        }

                    }).show();
        }

    }

    @Override
    public void onItemClick(View view, final int position) {

        // Taps at position 1 are ignored; for others the church comes from the tag the adapter
        // set, and views without a tag are skipped.
        if (position != 1) {

            final Object obj = view.getTag();

            if (obj != null) {

                final MultiEvent event = (MultiEvent) obj;

                mCallback.onFavouriteSelected(event.realmGet$id());
            }
        }
    }

    @Override
    public void exec(String tag, Object result, boolean error) {

        // The tag is not checked, so any successful JSONObject reply replaces the favourites with
        // its "favorites" array.
        if (!error && result instanceof JSONObject) {

            Realm r = Realm.getDefaultInstance();
            r.beginTransaction();

            JSONObject obj = (JSONObject) result;

            JSONArray favouritesArray = obj.optJSONArray("favorites");

            // The list changes happen inside the open transaction, which Realm requires when mUser
            // is a managed object.
            mUser.realmGet$favourites().clear();
            mUser.realmGet$favourites().addAll(MultiEvent.fromArray(favouritesArray, "upcoming"));

            r.copyToRealmOrUpdate(mUser);

            r.commitTransaction();
            r.close();

            // Passes the saved position to refreshFavouritesList so only that row is animated out.
            removedElementAtPosition = pendingRemovalPosition;
            refreshFavouritesList();
        }
        // Reset on every reply, error or not, so a failed removal leaves no stale position behind.
        pendingRemovalPosition = -1;
    }

}
