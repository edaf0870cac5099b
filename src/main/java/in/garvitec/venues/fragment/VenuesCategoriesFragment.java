/*
 * Lists the venue categories of the current event, sorted by name, and reports a tapped category
 * to the host activity through VenuesCategoriesInterface. onAttach requires the host to implement
 * that interface. onViewCreated loads the categories from Realm into mCategories before building
 * the adapter over that list. onItemClick reads the category back from the tapped view's tag.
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
import in.garvitec.models.VenueCategory;
import in.garvitec.util.Utils;
import in.garvitec.venues.adapters.VenuesCategoriesAdapter;
import in.garvitec.venues.interfaces.VenuesCategoriesInterface;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class VenuesCategoriesFragment extends TWRFragment implements ItemClickListener {

    /**
     * This list is shared with the adapter. getData refills it in place rather than replacing it,
     * so the adapter keeps seeing the same list.
     */
    private ArrayList<VenueCategory> mCategories = new ArrayList<>();
    private VenuesCategoriesAdapter mAdapter = null;
    private RecyclerView mRecyclerView;
    private VenuesCategoriesInterface mInterface;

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

        // Failing fast here means onItemClick can call the interface without further checks.
        if (context instanceof VenuesCategoriesInterface) {
            mInterface = (VenuesCategoriesInterface) context;
        } else {
            throw new IllegalStateException("Activity must implement VenuesCategoriesInterface.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment holds no reference to the activity.
        mInterface = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_venues_categories, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();

        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        // 1 is the vertical orientation; false keeps the items in normal, non-reversed order.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));

        mAdapter = new VenuesCategoriesAdapter(mActivity, mCategories);
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getData() {
        Realm realm = Realm.getDefaultInstance();

        RealmResults<VenueCategory> categories;

        // Matches only categories of the event id returned by Utils.getEventIdFromShared; an event
        // with no categories gives an empty list.
        categories = realm.where(VenueCategory.class)
                .equalTo("eventId", Utils.getEventIdFromShared(mActivity))
                .findAll()
                .sort("name", Sort.ASCENDING);

        mCategories.clear();
        mCategories.addAll(categories);

        realm.close();
    }

    @Override
    public void onItemClick(View view, int position) {
        Object object = view.getTag(R.id.tag_item);
        // Views without a VenueCategory tag are ignored.
        if (object instanceof VenueCategory) {
            VenueCategory category = (VenueCategory) object;

            mInterface.onVenueCategorySelected(category);
        }
    }
}
