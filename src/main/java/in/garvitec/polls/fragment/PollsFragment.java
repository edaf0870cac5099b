/*
 * Lists the current event's top-level polls in two sections, active and closed, each in its own
 * RecyclerView with a count. getData reads polls from Realm on each view creation. It drops any
 * poll the Poll helper reports as locked for the stored user and splits the rest by whether each
 * is active at the instant held in mCalendar. Tapping the active header moves the closed container
 * back to the bottom and hides its list. Tapping the closed header places the container below the
 * active header, and a layout-transition listener shows and resizes the closed list only once that
 * move has finished. Tapping an active poll hands it to the host activity through PollsInterface,
 * while a poll that is not active gets an error snackbar.
 */
package in.garvitec.polls.fragment;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.ExpandableRecyclerView;
import in.garvitec.customviews.LinearLayout;
import in.garvitec.customviews.TextView;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.Poll;
import in.garvitec.polls.adapters.PollsAdapter;
import in.garvitec.polls.interfaces.PollsInterface;
import in.garvitec.util.Utils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

public class PollsFragment extends TWRFragment implements ItemClickListener, View.OnClickListener {

    /**
     * Host activity, set in onAttach and cleared in onDetach, so it is null outside that window
     * and calls through it belong only to the attached period.
     */
    public PollsInterface mInterface = null;

    /* objects */
    public Calendar mCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault()); //Calendar
    private ArrayList<Poll> mActivePolls = new ArrayList<>(); //active polls
    private ArrayList<Poll> mClosedPolls = new ArrayList<>(); //closed polls
    private PollsAdapter mActiveAdapter = null; //active polls adapter
    private PollsAdapter mClosedAdapter = null; //closed polls adapter
    /**
     * Set true only by showClosedContainer and false only by hideClosedContainer; the transition
     * listener reads it to decide whether a finished move should reveal the closed list.
     */
    private boolean mAppearing = false; //is closed container transition appearing?

    /* UI */
    private LinearLayout mActiveHeader; //active header
    private TextView mActiveNumber; //active polls number
    private RecyclerView mActiveRecyclerView; //active recyclerview
    private LinearLayout mClosedContainer; //closed polls container
    private LinearLayout mClosedHeader; //closed header
    private TextView mClosedNumber; //closed polls number
    private ExpandableRecyclerView mClosedRecyclerView; //closed recyclerview

    /**
     * Constructor method
     */
    public PollsFragment() {
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set Calendar time zone to GMT
        mCalendar.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        //check if activity has implemented PollsInterface
        if (!(context instanceof PollsInterface)) {
            // Failing at attach time means every later use of mInterface can rely on the cast
            // having succeeded.
            throw new IllegalStateException("Activity must implement PollsInterface.");
        }

        //get activity
        mInterface = (PollsInterface) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        //detach listener reference
        mInterface = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_polls, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs before the adapters are built, so both lists are already filled when they are
        // handed to the adapters and when the counts below are set.
        getData();

        /* get ui references */
        mActiveHeader = view.findViewById(R.id.activeHeader);
        mActiveNumber = view.findViewById(R.id.activeNumber);
        mActiveRecyclerView = view.findViewById(R.id.activeRecyclerView);
        mClosedContainer = view.findViewById(R.id.closedContainer);
        mClosedHeader = view.findViewById(R.id.closedHeader);
        mClosedNumber = view.findViewById(R.id.closedNumber);
        mClosedRecyclerView = view.findViewById(R.id.closedRecyclerView);

        mActiveRecyclerView.setHasFixedSize(true);
        mActiveRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        mClosedRecyclerView.setHasFixedSize(true);
        mClosedRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        mActiveAdapter = new PollsAdapter(mActivity, mActivePolls);
        mActiveAdapter.setListener(this);
        mActiveRecyclerView.setAdapter(mActiveAdapter);

        mClosedAdapter = new PollsAdapter(mActivity, mClosedPolls);
        mClosedAdapter.setListener(this);
        mClosedRecyclerView.setAdapter(mClosedAdapter);

        //bind data
        mActiveNumber.setText(String.valueOf(mActivePolls.size()));
        mClosedNumber.setText(String.valueOf(mClosedPolls.size()));

        //set listeners
        mActiveHeader.setOnClickListener(this);
        mClosedHeader.setOnClickListener(this);

        //set LayoutTransition for Transitions
        final LayoutTransition layoutTransition = mClosedContainer.getLayoutTransition();
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
        layoutTransition.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                //Not needed
            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                // Only CHANGING ends matter here; with mAppearing false after a hide, the list
                // stays GONE, so a collapse never reopens it.
                if(transitionType == LayoutTransition.CHANGING) {
                    if(mAppearing) {
                        mClosedRecyclerView.setVisibility(View.VISIBLE);

                        //Reset Recyclerview height
                        in.garvitec.util.Utils.setRecyclerViewHeightBasedOnChildren(mClosedRecyclerView);
                    }
                }
            }
        });

        layoutTransition.setDuration(300);
    }

    /**
     * Method used to get data from Database
     */
    private void getData() {
        //get Poll objects
        Realm realm = Realm.getDefaultInstance();
        // Only polls for the event id stored in shared preferences and with a null pollId are
        // taken, earliest startDate first. Both lists keep that order because each poll is
        // appended as it is met.
        RealmResults<Poll> realmResults = realm
                .where(Poll.class)
                .equalTo("eventId", Utils.getEventIdFromShared(mActivity))
                .isNull("pollId")
                .findAll()
                .sort("startDate", Sort.ASCENDING);

        //get user
        String user = Utils.getStringFromShared(mContext, "MAIN_SHARED", "USER");

        //check active and closed polls
        mActivePolls.clear();
        // Clearing first keeps repeated calls, one per view creation, from stacking the same polls
        // twice in the lists.
        mClosedPolls.clear();
        for(Iterator<Poll> iterator = realmResults.iterator(); iterator.hasNext();) {
            Poll poll = iterator.next();

            //check if is close or not
            if(!Poll.isLocked(mContext, mSetup, poll, user)) {
                //get active polls
                if (Poll.isPollActive(poll, mCalendar)) {
                    mActivePolls.add(poll);
                }
                //get closed polls
                else {
                    mClosedPolls.add(poll);
                }
            }
        }

        //close realm
        realm.close();
    }

    /**
     * Method used to hide polls container
     */
    private void hideClosedContainer() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mClosedContainer.getLayoutParams(); //get LayoutParams
        // Pinning to the parent's bottom and dropping the BELOW rule (a rule value of 0 removes
        // it) collapses the container onto the bottom of the screen.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); //add ALIGN_PARENT_BOTTOM
        layoutParams.addRule(RelativeLayout.BELOW, 0); //remove BELOW mActiveHeader

        // mAppearing is cleared before the params change, so the CHANGING transition this change
        // starts will not show the list again when it ends.
        mAppearing = false; //keep appearing transition status
        mClosedRecyclerView.setVisibility(View.GONE); //hide recyclerview

        mClosedContainer.setLayoutParams(layoutParams); //set them as new layout LayoutParams
    }

    /**
     * Method used to show polls container
     */
    private void showClosedContainer() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mClosedContainer.getLayoutParams(); //get LayoutParams
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0); //remove ALIGN_PARENT_BOTTOM
        // The container now sits under the active header, but its list stays hidden until the
        // transition listener sees the CHANGING transition end with mAppearing true.
        layoutParams.addRule(RelativeLayout.BELOW, mActiveHeader.getId()); //add BELOW mActiveHeader

        mAppearing = true; //keep appearing transition status
        mClosedContainer.setLayoutParams(layoutParams); //set them as new layout LayoutParams
    }

    /**
     * Method used to show poll details
     */
    private void showPollDetails(Poll poll) {
        mInterface.onPollSelected(poll);
    }

    @Override
    public void onItemClick(//listener for Recyclerview items click
                            View view,          //clicked view
                            int position        //clicked view position
    ) {
        // The adapter must tag each item view with its Poll under R.id.tag_item; a view without a
        // Poll tag is ignored.
        Object object = view.getTag(R.id.tag_item);
        if(object instanceof Poll) {
            Poll poll = (Poll) object;

            //get item type
            if (Poll.isPollActive(poll, mCalendar)) {
                showPollDetails(poll);
            }
            else {
                Utils.createErrorSnackBar(mActivity, getString(R.string.POLLS_error_closed));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the two headers register this listener; any other id reaches the default branch and
        // does nothing.
        switch (view.getId()) {
            case R.id.activeHeader: { //active header
                hideClosedContainer();
                break;
            }

            case R.id.closedHeader: { //closed header
                showClosedContainer();
                break;
            }

            default:
                break;
        }
    }
}
