/*
 * Lists the venues of one category in the current event, sorted by name, and passes a tapped venue
 * to the host through VenuesInterface. The category id and title come from the arguments and,
 * after recreation, from saved state. onViewCreated restores them before getData queries Realm, so
 * the query uses the restored id. The adapter is built over mVenues, which getData fills in place.
 */
package in.garvitec.venues.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.Venue;
import in.garvitec.util.Utils;
import in.garvitec.venues.adapters.VenuesListAdapter;
import in.garvitec.venues.interfaces.VenuesInterface;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class VenuesListFragment extends TWRFragment implements ItemClickListener {

    private ArrayList<Venue> mVenues = new ArrayList<>();
    private VenuesListAdapter mAdapter = null;
    private RecyclerView mRecyclerView;
    private VenuesInterface mInterface;

    /**
     * Stays 0 when no id was given; the query then matches venues whose categoryId is 0.
     */
    private int mCategoryId = 0;
    private String mCategoryTitle = "";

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

        // The host must implement VenuesInterface; otherwise attaching fails at once.
        if (context instanceof VenuesInterface) {
            mInterface = (VenuesInterface) context;
        } else {
            throw new IllegalStateException("Activity must implement VenuesInterface.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment keeps no reference to the activity.
        mInterface = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_venues_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Saved values replace those from setArguments when the view is rebuilt.
        if (savedInstanceState != null) {
            mCategoryId = savedInstanceState.getInt("BUNDLE_ID", 0);
            mCategoryTitle = savedInstanceState.getString("TITLE", "");
        }

        getData();

        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));

        mAdapter = new VenuesListAdapter(mActivity, mVenues);
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getData() {
        Realm realm = Realm.getDefaultInstance();

        RealmResults<Venue> venues;

        // Both filters must match: the current event id and this fragment's category id.
        venues = realm.where(Venue.class)
                .equalTo("eventId", Utils.getEventIdFromShared(mActivity))
                .equalTo("categoryId", mCategoryId)
                .findAll()
                .sort("name", Sort.ASCENDING);

        mVenues.clear();
        mVenues.addAll(venues);

        realm.close();
    }

    @Override
    public void onItemClick(View view, int position) {
        Object object = view.getTag(R.id.tag_item);
        if (object instanceof Venue) {
            Venue venue = (Venue) object;

            // Only a tag holding a Venue reaches the host; other tags are skipped.
            mInterface.onVenueSelected(venue);
        }
    }
}
