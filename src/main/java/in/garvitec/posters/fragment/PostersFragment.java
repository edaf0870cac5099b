/*
 * Lists the current event's posters sorted by number and reports a tapped poster's title and id to
 * the host through PostersInterface. onViewCreated builds the RecyclerView and adapter around
 * mPosters first. getData then fills that list from Realm and notifies the adapter.
 */
package in.garvitec.posters.fragment;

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
import in.garvitec.models.Poster;
import in.garvitec.posters.adapters.PostersAdapter;
import in.garvitec.posters.interfaces.PostersInterface;
import in.garvitec.util.Utils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class PostersFragment extends TWRFragment implements ItemClickListener {

    private PostersInterface mInterface = null;
    private LinearLayoutManager mLayoutManager = null;
    private RecyclerView mRecyclerView = null;
    /**
     * Handed to PostersAdapter once and refilled in place by getData, so the field itself is never
     * replaced.
     */
    private ArrayList<Poster> mPosters = new ArrayList<>();
    private PostersAdapter mAdapter = null;

    public PostersFragment(){}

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

        // The host must implement PostersInterface, otherwise attaching fails at once.
        if (!(context instanceof PostersInterface)) {
            throw new IllegalStateException("Activity must implement PostersInterface.");
        }

        mInterface = (PostersInterface) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mInterface = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_posters, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new PostersAdapter(getActivity(), mPosters);
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);

        // Runs after the adapter is set, because getData calls notifyDataSetChanged on it.
        getData();
    }

    private void getData() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Poster> posters = realm.where(Poster.class)
                .equalTo("eventId",Utils.getEventIdFromShared(mActivity))
                .findAll();
        // Sorted ascending by number, so posters 12, 3 and 7 show as 3, 7, 12.
        posters = posters.sort("number", Sort.ASCENDING);
        // Clearing first stops repeated calls from duplicating rows.
        mPosters.clear();
        mPosters.addAll(posters);
        realm.close();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Rows carry their Poster under tag_item. A tap on anything else is ignored, and so is a
        // tap while detached.
        Object item = view.getTag(R.id.tag_item);
        if (item instanceof Poster) {
            Poster poster = (Poster) item;
            if (mInterface != null) {
                mInterface.onPosterSelected(poster.getTitle(), poster.getId());
            }
        }
    }
}
