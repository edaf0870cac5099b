/*
 * Shows one poll, lets the user answer it and submits the vote. The poll is first read from the
 * local Realm by the id passed in the arguments, and its type picks the layout. It is then
 * refreshed from the server, and each server result arrives in exec, is merged into the stored
 * poll and rebinds the views. Single- and multiple-choice polls use RepliesAdapter, with
 * onItemClick computing the new selection, and free-text polls read an input field. Complex polls
 * run a stepper, while ReplyStepEvent objects received by onEvent are collected per poll id until
 * sendPollVoteToServer builds the JSON body for the current type.
 */
package in.garvitec.polls.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.AppCompatButton;
import in.garvitec.customviews.ExpandableRecyclerView;
import in.garvitec.customviews.TextInputEditText;
import in.garvitec.customviews.TextView;
import in.garvitec.models.Poll;
import in.garvitec.models.Reply;
import in.garvitec.polls.adapters.PollStepAdapter;
import in.garvitec.polls.adapters.RepliesAdapter;
import in.garvitec.polls.events.ReplyStepEvent;
import in.garvitec.polls.interfaces.PollReplyInterface;
import in.garvitec.requests.TWRPollDetailRequest;
import in.garvitec.requests.TWRPollVoteRequest;
import in.garvitec.util.Closure;
import in.garvitec.util.ItemOffsetDecoration;
import in.garvitec.util.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class PollDetailFragment extends TWRFragment implements Closure, PollReplyInterface, StepperLayout.StepperListener {

    private RepliesAdapter mAdapter;
    
    private TextView mPollQuestion;
    private AppCompatButton mBtnSend;
    private ExpandableRecyclerView mRecyclerView;
    private TextInputEditText mReplyContent;
    private LinearLayout mStepperLayoutContainer;
        
    private MaterialDialog mMaterialDialog = null;
    private Handler mHandler = new Handler();
    private Runnable mRunnable = null;

    /**
     * -1 marks a missing id; onViewCreated closes the activity in that case.
     */
    private int mPollId = -1;
    
    private Poll mPoll = null;
    
    /**
     * Holds one JSON reply per step poll id for complex polls. onEvent keeps the entries unique by
     * poll_id, and they are sent as the replies array.
     */
    private ArrayList<JSONObject> mRepliesArray = new ArrayList<>();

    /**
     * Reads the poll id here so it is known before onCreateView loads the poll from the database.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }
        mPollId = args.getInt("BUNDLE_ID", -1);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("BUNDLE_ID", mPollId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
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
        // Removes the pending runnable, if there is one, so it can't fire after the fragment
        // stops.
        if(mRunnable != null){
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The poll must be loaded before inflating because its type picks the layout. With no poll
        // stored, the single-choice layout is used.
        loadDataFromDb();

        View view;
        switch (mPoll != null ? mPoll.realmGet$pollType() : 0) {
            case 0:
            case 4:
            default:
                view = inflater.inflate(R.layout.fragment_poll_detail_single, container, false);
                break;
            case 1:
                view = inflater.inflate(R.layout.fragment_poll_detail_multiple, container, false);
                break;
            case 2:
                view = inflater.inflate(R.layout.fragment_poll_detail_free, container, false);
                break;
            case 3:
                view = inflater.inflate(R.layout.fragment_poll_detail_complex, container, false);
                break;
        }
        
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            mPollId = savedInstanceState.getInt("BUNDLE_ID", -1);
        }
        // Without an id or a stored poll there is nothing to show, so the hosting activity is
        // closed.
        if (mPollId == -1 || mPoll == null) {
            getActivity().finish();
            return;
        }

        initUser();
        // Complex polls are not bound from the local copy. Their stepper is built only when the
        // server detail response reaches exec and calls bindViewFromType.
        if(mPoll.realmGet$pollType() != 3) {
            bindViewFromType(view);
        }
        
        loadDataFromServer();
    }
    
    private void loadDataFromDb(){
        
        Realm realm = Realm.getDefaultInstance();
        // findFirst yields null when no poll with mPollId is stored.
        mPoll = realm.where(Poll.class).equalTo("id", mPollId).findFirst();
        realm.close();
        
    }

    private void loadDataFromServer(){
        // The progress dialog stays up until exec dismisses it. The request reports back through
        // this fragment as the Closure, and exec matches its result by the TWRPollDetailRequest
        // tag.
        mMaterialDialog = Utils.createProgressDialog(getActivity(), null, getString(R.string.downloading_data)).show();
        new TWRPollDetailRequest(mActivity).run(this, String.valueOf(Utils.getEventIdFromShared(getContext())), String.valueOf(mPollId), Utils.getLanguageCode());
    }
    
    private void bindViewFromType(View view){
    
        if(mPoll == null){
            return;
        }
        
        // Types 0, 1, 4 and any unknown type share bindSingleView; the adapter itself switches to
        // checkbox rows for type 1.
        switch (mPoll.realmGet$pollType()) {
            case 0:
            case 4:
            default:
                bindSingleView(view);
                break;
            case 1:
                bindSingleView(view);
                break;
            case 2:
                bindFreeView(view);
                break;
            case 3:
                bindComplexView(view);
                break;
        }
        
    }

    /**
     * Can run more than once, first on view creation and again after each server response. Views
     * are looked up and the list is configured only on the first call, while the adapter is
     * rebuilt each time from the poll's current replies, which also resets the selection to empty.
     */
    private void bindSingleView(View view) {
    
        if(mPollQuestion == null){
            mPollQuestion = view.findViewById(R.id.pollQuestion);
        }
    
        if(mBtnSend == null){
            mBtnSend = view.findViewById(R.id.btnSend);
        }
    
        if(mRecyclerView == null) {            
            mRecyclerView = view.findViewById(R.id.expandableRecyclerView);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
            mRecyclerView.addItemDecoration(new ItemOffsetDecoration(mActivity, R.dimen.item_offset, false, false, true, false));
            mRecyclerView.setExpanded(true);
        }
    
        if (mPoll != null) {
            mPollQuestion.setText(mPoll.realmGet$question());

            // The replies are copied into a plain ArrayList because the adapter's constructor
            // takes an ArrayList.
            ArrayList<Reply> list = new ArrayList<>();
            list.addAll(mPoll.realmGet$replies());
        
            mAdapter = new RepliesAdapter(getActivity(), mPoll, list);
            mAdapter.setListener(this);
            mRecyclerView.setAdapter(mAdapter);
        }
                
        mBtnSend.setOnClickListener(btnview -> {
            sendPollVoteToServer();
        });
    
    }

    private void bindFreeView(View view){
    
        if(mPollQuestion == null){
            mPollQuestion = view.findViewById(R.id.pollQuestion);
        }
    
        if(mBtnSend == null){
            mBtnSend = view.findViewById(R.id.btnSend);
        }
        
        if(mReplyContent == null){
            mReplyContent = view.findViewById(R.id.replyContent);
        }
        
        if (mPoll != null) {
            mPollQuestion.setText(mPoll.realmGet$question());
        }
        
        mBtnSend.setOnClickListener(btnview -> {
            // An empty reply is rejected with a snackbar instead of being sent.
            if (mReplyContent.getText().length() <= 0){
                Utils.createErrorSnackBar(mActivity, getString(R.string.POLLS_error_no_reply_content));
            } else {
                sendPollVoteToServer();
            }
    
        });
        
    }

    /**
     * Replaces any previous stepper with a freshly inflated one, so rebinding after a server
     * response doesn't stack steppers. The stepper starts at step 0 with the verification-failed
     * state of its next and complete buttons cleared.
     */
    private void bindComplexView(View view){
    
        if(mStepperLayoutContainer == null){
            mStepperLayoutContainer = view.findViewById(R.id.stepperLayoutContainer);
        }
    
        if(mPoll != null){
            
            mStepperLayoutContainer.removeAllViews();
            View view2 = LayoutInflater.from(mActivity).inflate(R.layout.inflate_stepper_layout, mStepperLayoutContainer, false);
            StepperLayout stepperLayout = (StepperLayout) view2.findViewById(R.id.stepperLayout);

            final PollStepAdapter adapter = new PollStepAdapter(getChildFragmentManager(), mActivity, mPoll, String.valueOf(System.currentTimeMillis()));
            stepperLayout.setAdapter(adapter, 0);
            stepperLayout.setListener(this);
    
            stepperLayout.setNextButtonVerificationFailed(false);
            stepperLayout.setCompleteButtonVerificationFailed(false);
            
            adapter.notifyDataSetChanged();
            
            // The accent colour is applied to all three stepper buttons only when the lookup finds
            // it.
            Integer color = TWRApplication.getColorByName(getContext(), "colorAccent");
            if(color != null){
                stepperLayout.setBackButtonColor(color);
                stepperLayout.setNextButtonColor(color);
                stepperLayout.setCompleteButtonColor(color);
            }
            
            mStepperLayoutContainer.addView(view2);
        }
        
    }

    /**
     * Builds the vote body for the poll type. Type 3 sends the collected replies array with
     * user_uuid, and type 2 sends reply_id 0 with the typed content. Other types send the selected
     * reply ids with empty content, where one id goes as a number and several as an array: [10]
     * gives reply_id 10, and [10, 12] gives [10,12]. An empty selection or empty step list stops
     * with an error snackbar before any request.
     */
    private void sendPollVoteToServer(){
    
        JSONObject jsonData = new JSONObject();
        if(mPoll.realmGet$pollType() == 3){
            
            if(mRepliesArray.size() == 0){
                Utils.createErrorSnackBar(mActivity, getString(R.string.POLLS_error_no_reply_found));
                return;
            }
            
            JSONArray replies = new JSONArray();
            for (JSONObject item : mRepliesArray) {
                replies.put(item);
            }
            try {
                jsonData.put("replies", replies);
                jsonData.put("user_uuid", mUser.realmGet$uuid());
            } catch (Exception e) {}
            
        } else {
    
            if(mPoll.realmGet$pollType() == 2){
                try {
        
                    jsonData.put("user_uuid", mUser.realmGet$uuid());
                    jsonData.put("reply_id", 0);
                    jsonData.put("content", mReplyContent.getText().toString());
        
                } catch (Exception e) {}
    
            } else {
    
                int[] selectedIds = mAdapter.getSelectedIds();
    
                if(selectedIds.length == 0){
                    Utils.createErrorSnackBar(mActivity, getString(R.string.POLLS_error_no_reply));
                    return;
                }
        
                try {
        
                    jsonData.put("user_uuid", mUser.realmGet$uuid());
                    if(selectedIds.length == 1) {
                        jsonData.put("reply_id", selectedIds[0]);
                    } else {
                        JSONArray replyId = new JSONArray();
                        for (int selectedId : selectedIds) {
                            replyId.put(selectedId);
                        }
                        jsonData.put("reply_id", replyId);
                    }
                    jsonData.put("content", "");
        
                } catch (Exception e) {}
        
            }
    
        }
        
        sendPollVoteToServer(jsonData);
    }
    
    /**
     * Sends the body with the event id, poll id and language code as request arguments. The reply
     * returns to exec under the TWRPollVoteRequest tag.
     */
    private void sendPollVoteToServer(JSONObject jsonObject) {
        mMaterialDialog = Utils.createProgressDialog(getActivity(), null, getString(R.string.sending_data)).show();
        new TWRPollVoteRequest(mActivity).run(this, jsonObject, new Object[]{String.valueOf(Utils.getEventIdFromShared(mActivity)), String.valueOf(mPoll.realmGet$id()), Utils.getLanguageCode()});
    }

    @Override
    public void exec(String requestTag, Object object, boolean isError) {
        // Results that arrive after the fragment is detached are dropped.
        if (getActivity() == null) {
            return;
        }

        // The dialog is dismissed for success and failure alike. The try covers a dialog that is
        // null or already gone.
        try { mMaterialDialog.dismiss(); } catch (Exception ex) {}

        // Only a JSONObject result with isError false is processed.
        if(!isError && object instanceof JSONObject){

            JSONObject resp = (JSONObject) object;
            // Tags are compared case-insensitively.
            if (requestTag.equalsIgnoreCase("TWRPollDetailRequest")) {
    
                // Merges the response into the poll, saves it in one transaction and rebinds the
                // views from the updated poll. The finally block cancels the transaction if
                // anything threw before the commit, and it always closes the Realm.
                Realm realm = Realm.getDefaultInstance();
                try {
                    realm.beginTransaction();
                    mPoll = Poll.updatePollData(mPoll, resp);
                    realm.copyToRealmOrUpdate(mPoll);
                    realm.commitTransaction();
    
                    bindViewFromType(getView());
                } finally {
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                    realm.close();
                }
                
            } else if (requestTag.equalsIgnoreCase("TWRPollVoteRequest")) {
                
                // Performs the same save and rebind as for the detail response, so the screen
                // reflects the poll as returned after voting.
                Realm realm = Realm.getDefaultInstance();
                try {
                    realm.beginTransaction();
                    mPoll = Poll.updatePollData(mPoll, resp);
                    realm.copyToRealmOrUpdate(mPoll);
                    realm.commitTransaction();
    
                    bindViewFromType(getView());
                } finally {
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                    realm.close();
                }
                    
                // A non-empty message is shown as a toast and closes the screen. With no message,
                // the user stays on the rebound poll.
                String message = resp.optString("message");
                if(!TextUtils.isEmpty(message)) {
                    
                    Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                    mActivity.finish();
                    
                }
                
            }
        }
    }

    /**
     * Computes the new selection from the click, hands it back to the adapter and redraws every
     * row so recycled checks update. Clicks are ignored for poll types other than 0 and 1.
     */
    @Override
    public void onItemClick(View view, int position, int[] previousPositions, boolean checked){
        
        // Single choice: checking a row makes it the only selection, and unchecking leaves none.
        if(mPoll.realmGet$pollType() == 0){
            
            int[] positions = new int[]{};
            if(checked){
                positions = new int[]{position};
            }
            mAdapter.setSelectedPositions(positions);
            mAdapter.notifyDataSetChanged();
            
        } else if(mPoll.realmGet$pollType() == 1){

            // Multiple choice: previous positions {0, 2} plus a check on 1 give {0, 2, 1}. An
            // uncheck on 2 then removes that position and leaves {0, 1}, and only its last
            // occurrence is removed.
            List<Integer> pos = new ArrayList<>();
            for (int i = 0; i < previousPositions.length; i++) {
                pos.add(previousPositions[i]);
            }    

            if(checked){
                pos.add(position);
            } else {
                int index = -1;
                for (int i = 0; i < pos.size(); i++) {
                    if(pos.get(i) == position){
                        index = i;
                    }
                }    
                if(index > -1) {
                    // index is an int, so this removes by index rather than by Integer value.
                    pos.remove(index);
                }
            }

            int[] positions = new int[pos.size()];
            for (int i = 0; i < pos.size(); i++) {
                positions[i] = pos.get(i);
            }

            mAdapter.setSelectedPositions(positions);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onStepSelected(int newStepPosition) {}

    /**
     * Stepper verification failures appear as a snackbar with the step's message.
     */
    @Override
    public void onError(VerificationError verificationError) {
        Utils.createErrorSnackBar(getActivity(), verificationError.getErrorMessage());
    }

    @Override
    public void onReturn() {}

    /**
     * The stepper's complete button submits all collected step replies.
     */
    @Override
    public void onCompleted(View completeButton) {
        sendPollVoteToServer();
    }

    /**
     * Records one step's answer for a complex poll; pollId 0 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReplyStepEvent replyStepEvent) {
        if(replyStepEvent.pollId == 0){
            return;
        }

        if(mRepliesArray == null){
            mRepliesArray = new ArrayList<>();
        }

        JSONObject reply = new JSONObject();
        try {
            // reply_id is 0 when no ids were chosen, the id itself for one id, and a JSON array
            // for several: {7} gives 7 and {7, 9} gives [7,9].
            Object replyId = 0;
            if(replyStepEvent.replyId.length > 0){
                if(replyStepEvent.replyId.length == 1) {
                    replyId = replyStepEvent.replyId[0];
                } else {
                    JSONArray replies = new JSONArray();
                    for (int i = 0; i < replyStepEvent.replyId.length; i++) {
                        replies.put(replyStepEvent.replyId[i]);
                    }
                    replyId = replies;
                }
            }

            reply.put("poll_id", replyStepEvent.pollId);
            reply.put("reply_id", replyId);
            reply.put("content", replyStepEvent.content);

            // An earlier answer for the same poll_id is replaced, so a step answered twice is sent
            // once with its latest reply.
            int index = -1;
            for (int i = 0; i < mRepliesArray.size(); i++) {
                if(mRepliesArray.get(i).optInt("poll_id") == replyStepEvent.pollId){
                    index = i;
                }
            }

            if(index != -1){
                mRepliesArray.remove(index);
            }

            mRepliesArray.add(reply);

        } catch (Exception e) {

        }
    }
}
