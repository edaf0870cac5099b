/*
 * Lists speakers in a recycler view with an empty view and a search box. getData either loads
 * every speaker of the current event or, when the course id matches a stored course, that course's
 * speakers or moderators, sorts them by name, and copies them out of Realm into the list the
 * adapter shares. Search text is passed to the adapter's filter as it changes. Tapping a row hands
 * the row's image view, the speaker id, the row color and the course id to the host through
 * SpeakersInterface.
 */
package in.garvitec.speakers.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import in.garvitec.R;
import in.garvitec.commons.EmptyRecyclerView;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.AppCompatSearchView;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.Course;
import in.garvitec.models.RealmString;
import in.garvitec.models.Speaker;
import in.garvitec.speakers.adapters.SpeakersAdapter;
import in.garvitec.speakers.interfaces.SpeakersInterface;
import in.garvitec.util.Utils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class SpeakersFragment extends TWRFragment implements ItemClickListener {

    private SpeakersInterface mInterface = null;

    private EmptyRecyclerView mRecyclerView;

    /**
     * The adapter receives this same list instance, so getData refills it in place instead of
     * assigning a new list.
     */
    private ArrayList<Speaker> mSpeakers = new ArrayList<>();
    private SpeakersAdapter mAdapter = null;

    /**
     * Zero, -1 or an id with no stored course gives the event-wide list instead of one course's
     * speakers.
     */
    private int mCourseId = -1;
    // 0 lists a course's speakers, 1 its moderators
    private int mType = 0;

    /* LIFECYCLE METHODS */
    @Override
    public void setArguments(Bundle arguments) {
        super.setArguments(arguments);

        if (arguments == null) return;

        mCourseId = arguments.getInt("COURSE_ID", -1);
        // A missing key yields -1, and getData treats any value other than 1 as a request for
        // speakers.
        mType = arguments.getInt("BUNDLE_TYPE", -1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("COURSE_ID", mCourseId);
        outState.putInt("BUNDLE_TYPE", mType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called so the search box is added.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SpeakersInterface) {
            mInterface = (SpeakersInterface) context;
        } else {
            throw new IllegalStateException("Activity must implement SpeakerInterface.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mInterface = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_speakers, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Saved values take the place of the ones set through setArguments.
        if (savedInstanceState != null) {
            mCourseId = savedInstanceState.getInt("COURSE_ID", -1);
            mType = savedInstanceState.getInt("BUNDLE_TYPE", -1);
        }

        mRecyclerView = view.findViewById(R.id.emptyRecyclerView);
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));

        mAdapter = new SpeakersAdapter(getActivity(), mSpeakers);
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setEmptyView(view.findViewById(R.id.empty_view));

        getData();
    }

    private void getData() {
        Realm realm = Realm.getDefaultInstance();

        Course course = null;
        // Only positive ids are looked up; when no course matches, course stays null and the
        // event-wide query runs.
        if (mCourseId > 0)
            course = realm.where(Course.class).equalTo("id", mCourseId).findFirst();

        RealmResults<Speaker> realmResults = null;
        if (course == null) {
            realmResults = realm.where(Speaker.class)
                    .equalTo("event_id", Utils.getEventIdFromShared(mActivity))
                    .findAll()
                    .sort("name", Sort.ASCENDING);
        } else {
            // A type of 1 selects the moderators list; any other value selects the speakers list.
            RealmList<RealmString> realmList = mType == 1 ?
                                                course.realmGet$moderators() :
                                                course.realmGet$speakers();

            // Speaker ids are stored as strings, so each is parsed; for example ["12", "7"]
            // becomes [12, 7] for the in() query, and a non-numeric value throws
            // NumberFormatException.
            Integer[] ids = new Integer[realmList.size()];
            for (int i = 0; i < realmList.size(); i++)
                ids[i] = Integer.valueOf(realmList.get(i).realmGet$value());

            realmResults = realm.where(Speaker.class)
                    .in("id", ids)
                    .findAll()
                    .sort("name", Sort.ASCENDING);
        }

        mSpeakers.clear();
        // copyFromRealm gives unmanaged copies, so the list entries stay readable after
        // realm.close() below.
        if (realmResults != null) mSpeakers.addAll(realm.copyFromRealm(realmResults));

        realm.close();
        // Called after the list is refilled so the adapter redraws with the new contents.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        Object object = view.getTag(R.id.tag_speaker);
        // The adapter must set tag_color on every row; unboxing a missing tag would throw before
        // the null check below.
        int color = (int)view.getTag(R.id.tag_color);

        if (object == null) return;
        Speaker speaker = (Speaker)object;

        View imageView = view.findViewById(R.id.imageView);
        // The row's image view is passed along, together with the speaker id, the row color and
        // the course id.
        mInterface.onSpeakerSelected(imageView, speaker.realmGet$id(), color, mCourseId);
    }

    /* MENU METHODS */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_speakers_search, menu);

        MenuItem item = menu.findItem(R.id.menu_search);
        // The menu's action view must be an AppCompatSearchView for this cast.
        AppCompatSearchView searchView = (AppCompatSearchView)item.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the search view's default behavior.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A length is never negative, so every change, including clearing the text, is
                // passed to the adapter's filter.
                if (newText.length() >= 0)
                    mAdapter.setFilter().filter(newText);
                return false;
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
