/*
 * Shows one poll as a step of a stepper and collects the user's answer. The poll id comes from the
 * arguments or from saved state under BUNDLE_ID, and the poll is loaded from Realm as a detached
 * copy. Its pollType picks both the layout and the binding: 1 is multiple choice, 2 is free text,
 * and any other value is single choice. For the choice types, replies are listed through
 * RepliesAdapter, and its clicks come back to onItemClick, which rewrites the selected positions.
 * The stepper calls verifyStep before moving on, and its next and complete buttons post a
 * ReplyStepEvent with the selected ids and the typed text on the default EventBus before
 * advancing.
 */
package in.garvitec.polls.fragment.steps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.AppCompatButton;
import in.garvitec.customviews.ExpandableRecyclerView;
import in.garvitec.customviews.TextInputEditText;
import in.garvitec.customviews.TextView;
import in.garvitec.models.Poll;
import in.garvitec.polls.adapters.RepliesAdapter;
import in.garvitec.polls.events.ReplyStepEvent;
import in.garvitec.polls.interfaces.PollReplyInterface;
import in.garvitec.util.ItemOffsetDecoration;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PollStepFragment extends TWRFragment implements BlockingStep, PollReplyInterface {

    /* UI */
    private TextView mPollQuestion;
    private ExpandableRecyclerView mRecyclerView; //recyclerview of replies
    private TextInputEditText mReplyContent;
    private AppCompatButton mBtnSend;

    /* adapter */
    private RepliesAdapter mAdapter;

    /* objects */
    private Handler mHandler = new Handler();
    private Runnable mRunnable = null;

    /**
     * A value of -1 means no poll id was supplied, and onViewCreated finishes the activity in that
     * case.
     */
    private int mPollId = -1;
    private Poll mPoll = null;

    /**
     * Constructor method
     */
    public PollStepFragment() {
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }
        // A null bundle returns early and leaves the id at -1.
        mPollId = args.getInt("BUNDLE_ID", -1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key as the arguments so onViewCreated can read it back the same
        // way.
        outState.putInt("BUNDLE_ID", mPollId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        mRetainInstance = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //load data from db
        loadDataFromDb();
        View view;

        //check poll type
        switch (mPoll != null ? mPoll.realmGet$pollType() : 0) {
            case 1: { //multiple choice
                view = inflater.inflate(R.layout.fragment_poll_detail_multiple, container, false);
                break;
            }

            case 2: { //free
                view = inflater.inflate(R.layout.fragment_poll_detail_free, container, false);
                break;
            }

            default: { //single choice
                view = inflater.inflate(R.layout.fragment_poll_detail_single, container, false);
                break;
            }
        }

        //return view
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            mPollId = savedInstanceState.getInt("BUNDLE_ID", -1);
        }

        if (mPollId == -1) {
            // Without an id there is no poll to show, so the whole host activity is closed rather
            // than leaving an empty step.
            getActivity().finish();
            return;
        }

        initUser();
        // Loaded again because the id may have just been replaced from savedInstanceState.
        loadDataFromDb();
        bindViewFromType(view);
    }

    private void loadDataFromDb() {
        Realm realm = Realm.getDefaultInstance();
        Poll poll = realm.where(Poll.class).equalTo("id", mPollId).findFirst();
        // copyFromRealm produces an unmanaged copy, so mPoll stays readable after the realm is
        // closed on the next line; a missing poll leaves mPoll null.
        mPoll = poll != null ? realm.copyFromRealm(poll) : null;
        realm.close();
    }

    private void bindViewFromType(View view) {
        if (mPoll != null) {
            //check poll type
            switch (mPoll.realmGet$pollType()) {
                case 1: { //multiple choice
                    // Multiple choice reuses the single-choice binding; the two types differ only
                    // in how onItemClick updates the selection.
                    bindSingleView(view);
                    break;
                }

                case 2: { //free
                    bindFreeView(view);
                    break;
                }

                default: { //single choice
                    bindSingleView(view);
                    break;
                }
            }

            // The layout's own send button is hidden because answers leave through the stepper's
            // buttons via sendDataToContainer; the lookup runs only once.
            if (mBtnSend == null) {
                mBtnSend = view.findViewById(R.id.btnSend);
                mBtnSend.setVisibility(View.GONE);
            }
        }
    }

    private void bindSingleView(View view) {
        /* UI components */
        if (mPollQuestion == null) {
            mPollQuestion = view.findViewById(R.id.pollQuestion);
        }

        /* RecyclerView */
        if (mRecyclerView == null) {
            mRecyclerView = view.findViewById(R.id.expandableRecyclerView);
            mRecyclerView.setHasFixedSize(true); //set fixed size
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)); //set recyclerview layout manager
            mRecyclerView.addItemDecoration(new ItemOffsetDecoration(mActivity, R.dimen.item_offset, false, false, true, false));
            mRecyclerView.setExpanded(true);
        }

        if (mPoll != null) {
            mPollQuestion.setText(mPoll.realmGet$question());

            //get replies
            ArrayList objects = new ArrayList<>();
            objects.addAll(mPoll.realmGet$replies());

            // A new adapter is built on every bind, starting with no selected positions and with
            // this fragment as its click listener.
            mAdapter = new RepliesAdapter(getActivity(), mPoll, objects);
            mAdapter.setSelectedPositions(new int[0]);
            mAdapter.setListener(this);
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.notifyDataSetChanged();
        }
    }

    private void bindFreeView(View view) {
        if (mPollQuestion == null) {
            mPollQuestion = view.findViewById(R.id.pollQuestion);
        }

        if (mReplyContent == null) {
            mReplyContent = view.findViewById(R.id.replyContent);
        }

        if (mPoll != null) {
            mPollQuestion.setText(mPoll.realmGet$question());
        }
    }

    private void sendDataToContainer() {
        // Each field that a poll type does not use falls back to an empty value, so a free-text
        // poll sends an empty id array and a choice poll with no text field sends an empty string.
        ReplyStepEvent event = new ReplyStepEvent(mPollId, mAdapter != null ? mAdapter.getSelectedIds() : new int[0], mReplyContent != null ? mReplyContent.getText().toString() : "");
        EventBus.getDefault().post(event);
    }

    /**
     * Type 2 needs non-empty text. Any other type needs at least one selected reply.
     * Returning null lets the stepper move on.
     */
    @Override
    public VerificationError verifyStep() {
        //check poll type
        if (mPoll.realmGet$pollType() != 2) {  //single or multiple

            //check that at least one reply is selected
            if (mAdapter.getSelectedIds().length == 0) {
                //NOT VALID
                return new VerificationError(getString(R.string.POLLS_error_no_reply));
            }
        }
        //free poll
        else {
            //check text
            if (mReplyContent.getText().length() <= 0) {
                return new VerificationError(getString(R.string.POLLS_error_no_reply_content)); //invalid step
            }
        }

        return null;
    }

    @Override
    public void onSelected() {
    }

    @Override
    public void onError(@NonNull VerificationError error) {
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        // This method is called when "Next" button is clicked.
        getActivity().runOnUiThread(() -> {
            // The event is posted before goToNextStep, so subscribers receive this step's answer
            // before the stepper shows the next step.
            sendDataToContainer();
            callback.goToNextStep();
        });
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        getActivity().runOnUiThread(() -> {
            // Same order as in onNextClicked: the answer is posted before the stepper completes.
            sendDataToContainer();
            callback.complete();
        });

        // This method is called when "Complete" button is clicked.
    }

    @Override
    public void onBackClicked(final StepperLayout.OnBackClickedCallback callback) {
        // Going back posts no event, so nothing from this step reaches the container on back.
        getActivity().runOnUiThread(() -> {
            // This method is called when "Back" button is clicked.
            callback.goToPrevStep();
        });
    }

    @Override
    public void onItemClick(//listener for RepliesAdapter items click
                            View view,                  //clicked view
                            int position,               //clicked position
                            int[] selectedPositions,    //positions selected
                            boolean check               //check or uncheck?
    ) {
        // Type 0 (single choice): checking replaces the whole selection with the clicked position
        // and unchecking clears it, so at most one position is selected, and selectedPositions is
        // not used.
        if (mPoll.realmGet$pollType() == 0) {
            int[] selected;
            if (check) {
                selected = new int[] {position};
            }
            else {
                selected = new int[] {};
            }

            mAdapter.setSelectedPositions(selected);
            mAdapter.notifyDataSetChanged();
        }
        else if (mPoll.realmGet$pollType() == 1) {
            // Type 1 (multiple choice): the selection is rebuilt from the adapter's current
            // positions and then changed by one entry. Example: with {0, 2} selected, checking 1
            // gives {0, 2, 1}, and unchecking 2 gives {0}. Type 2 falls through both branches, so
            // free-text polls ignore reply clicks.
            List<Integer> integers = new ArrayList<>();

            //add other previous positions
            for (int pos = 0; pos < selectedPositions.length; pos++) {
                integers.add(selectedPositions[pos]);
            }

            //change selectedPositions list by adding or removing
            if (check) { //adding
                integers.add(position);
            }
            else { //removing
                //get index of position which will be removed
                int indexToRemove = -1;
                for (int idx = 0; idx < integers.size(); idx++) {
                    // The Integer is unboxed for the comparison, so values are compared. The loop
                    // keeps the last match, so if a position appears twice, only its last entry is
                    // removed.
                    if (integers.get(idx) == position) {
                        indexToRemove = idx;
                    }
                }

                if (indexToRemove > -1) {
                    // indexToRemove is an int, so this calls List.remove(int index) and removes by
                    // place in the list, not by value.
                    integers.remove(indexToRemove);
                }
            }

            int[] selected = new int[integers.size()];
            for (int idx = 0; idx < integers.size(); idx++) {
                selected[idx] = integers.get(idx);
            }

            // The new array replaces the adapter's selection, and the refresh redraws every row so
            // the check marks match it.
            mAdapter.setSelectedPositions(selected);
            mAdapter.notifyDataSetChanged();
        }
    }
}
