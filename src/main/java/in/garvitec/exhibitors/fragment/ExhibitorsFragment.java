/*
 * Lists the current event's exhibitors sorted by name, filters them from a search box, and reports
 * taps to the host activity. getData copies the Realm results into a plain list before the Realm
 * closes, and the adapter is then built over that list. The host must implement
 * ExhibitorsInterface; a tap hands it the row's image view, the exhibitor id and a color.
 */
package in.garvitec.exhibitors.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.AppCompatSearchView;
import in.garvitec.exhibitors.adapters.ExhibitorsAdapter;
import in.garvitec.exhibitors.interfaces.ExhibitorsInterface;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.Exhibitor;
import in.garvitec.util.Utils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class ExhibitorsFragment extends TWRFragment implements ItemClickListener {
    private RecyclerView mRecyclerView;

    private ExhibitorsInterface mInterface = null;
    private ArrayList<Exhibitor> mExhibitors = new ArrayList<>();
    private ExhibitorsAdapter mAdapter = null;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu would not run and the search box would never
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, so onItemClick can call mInterface without a type check.
        if (!(context instanceof ExhibitorsInterface))
            throw new IllegalStateException("Activity must implement ExhibitorsInterface.");
        mInterface = (ExhibitorsInterface) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mInterface = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exhibitors, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs before the adapter is created, so the adapter receives an already filled list.
        getData();

        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        mAdapter = new ExhibitorsAdapter(getActivity(), mExhibitors);
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getData() {
        Realm realm = Realm.getDefaultInstance();
        // Only exhibitors whose eventId matches the id from Utils.getEventIdFromShared are kept,
        // sorted A–Z by name.
        RealmResults<Exhibitor> results = realm.where(Exhibitor.class)
                .equalTo("eventId", Utils.getEventIdFromShared(mActivity))
                .findAll()
                .sort("name", Sort.ASCENDING);

        // Clearing first keeps a recreated view from adding the exhibitors a second time.
        mExhibitors.clear();
        // copyFromRealm detaches the objects, so they stay readable after realm.close() below.
        mExhibitors.addAll(realm.copyFromRealm(results));

        realm.close();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_speakers_search, menu);
        AppCompatSearchView searchView =
                (AppCompatSearchView) menu.findItem(R.id.menu_search).getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every text change, including clearing the text, is passed to the adapter's
                // filter.
                if (newText.length() >= 0) {
                    mAdapter.setFilter().filter(newText);
                }
                return false;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The exhibitor and its color are read from tags on the tapped row; a row without an
        // exhibitor tag is ignored.
        Exhibitor exhibitor = (Exhibitor) view.getTag(R.id.tag_item);
        int color = (int) view.getTag(R.id.tag_color);

        if (exhibitor == null)
            return;

        // The row's image view is passed along with the id and color for the detail screen to use.
        View imageView = view.findViewById(R.id.imageView);
        mInterface.onExhibitorSelected(imageView, exhibitor.realmGet$id(), color);
    }
}
