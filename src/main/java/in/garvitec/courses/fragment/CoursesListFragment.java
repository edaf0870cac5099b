/*
 * Lists the courses of a single day, given by mTimestamp, in a vertical RecyclerView sorted by
 * start time. It applies the favourite, category and speaker filters that arrive through the
 * arguments. Arguments and saved state use the same four keys, and onViewCreated prefers the saved
 * copy. The host activity must implement CourseInterface, and a tap on a row is forwarded to it
 * with the course id and the day. Data is reloaded from Realm on every resume into mCourses, the
 * list the adapter was built with.
 */
package in.garvitec.courses.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.courses.adapters.CoursesListAdapter;
import in.garvitec.courses.interfaces.CourseInterface;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.Course;
import in.garvitec.models.Speaker;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class CoursesListFragment extends TWRFragment implements ItemClickListener {

    private CourseInterface mInterface = null;
    private RecyclerView mRecyclerView;
    private CoursesListAdapter mAdapter;

    /**
     * The courseDate value this page shows; courses must match it exactly.
     */
    private Long mTimestamp = 0L;
    private boolean mFavourite = false;
    private Integer[] mCategoryIds = new Integer[0];
    private int mSpeakerId = -1;
    private Speaker mSpeaker = null;

    /**
     * The adapter is built on this same list, so getData refills it in place rather than replacing
     * it.
     */
    private ArrayList<Course> mCourses = new ArrayList<>();

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }

        this.mTimestamp = args.getLong("TIMESTAMP", 0L);
        this.mFavourite = args.getBoolean("BUNDLE_FILTER", false);
        // The category ids arrive as a Serializable Integer[] under BUNDLE_LIST.
        this.mCategoryIds = (Integer[]) args.getSerializable("BUNDLE_LIST");
        this.mSpeakerId = args.getInt("SPEAKER_ID", -1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("TIMESTAMP", mTimestamp);
        outState.putBoolean("BUNDLE_FILTER", mFavourite);
        outState.putSerializable("BUNDLE_LIST", mCategoryIds);
        outState.putInt("SPEAKER_ID", mSpeakerId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already set when the base class's
        // onCreate runs.
        mRetainInstance = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, so onItemClick can call mInterface without a type check.
        if (!(context instanceof CourseInterface)) {
            throw new IllegalStateException("Activity must implement CourseInterface.");
        }
        mInterface = (CourseInterface) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mInterface = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_courses_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            this.mTimestamp = savedInstanceState.getLong("TIMESTAMP", 0L);
            this.mFavourite = savedInstanceState.getBoolean("BUNDLE_FILTER", false);
            this.mCategoryIds = (Integer[]) savedInstanceState.getSerializable("BUNDLE_LIST");
            this.mSpeakerId = savedInstanceState.getInt("SPEAKER_ID", -1);
        }

        // Set up the object's recycler view
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAdapter = new CoursesListAdapter(getActivity(), mCourses);
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reloaded on every resume, so the list shows the Realm state at that moment; the user
            // is set up first if still missing.
            if (this.mUser == null) initUser();
            getData();
        } catch (Exception e) {}
    }

    private void getData() {
        Realm realm = Realm.getDefaultInstance();
        if (this.mSpeakerId > 0) {
            Speaker speaker = realm.where(Speaker.class).equalTo("id", this.mSpeakerId).findFirst();
            if (speaker != null) {
                this.mSpeaker = realm.copyFromRealm(speaker);
            }
        }

        // Only courses of exactly this date are selected; favourites and categories then narrow
        // it, and an empty category list becomes a match on categoryId -1.
        RealmQuery<Course> query = realm.where(Course.class).equalTo("courseDate", mTimestamp);
        if (this.mFavourite) {
            query = query.equalTo("favourite", true);
        }

        query = (mCategoryIds.length > 0) ? query.in("categoryId", mCategoryIds) : query.equalTo("categoryId", -1);
        RealmResults<Course> courses = Course.getCoursesFromSpeaker(this.mSpeaker, query).findAll().sort("timeStart", Sort.ASCENDING);
        mCourses.clear();
        // Unmanaged copies are stored so the adapter's items stay usable after realm.close(); the
        // adapter is notified only once the list is refilled.
        mCourses.addAll(realm.copyFromRealm(courses));
        realm.close();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The course comes from the row view's tag, not from the position; rows without a tag are
        // ignored.
        Course course = (Course) view.getTag();
        if (course == null) return;

        // The call carrying the speaker id is used only when a speaker record was found, not
        // merely when an id was passed.
        if (this.mSpeaker != null) {
            mInterface.onCourseSelected(course.getId(), mSpeakerId, mTimestamp);
        } else {
            mInterface.onCourseSelected(course.getId(), mTimestamp);
        }
    }

}
