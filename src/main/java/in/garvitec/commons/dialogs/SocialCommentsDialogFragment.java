/*
 * Shows a full-screen dialog listing the comments of one parent item, identified by an id and a
 * type string, read from the local Realm database newest first. The user can post a new comment,
 * edit one chosen from a row's popup menu, or delete one after confirming. Each action goes to the
 * server. On success, exec asks for the parent's detail, and an update method then replaces that
 * parent's stored comments, reloads the list and closes the progress dialog. Parent id, type and
 * the auto-focus flag come from the arguments or from saved state. After a successful post or
 * delete, dismissing the dialog posts a ReloadEvent.
 */
package in.garvitec.commons.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.commit451.elasticdragdismisslayout.ElasticDragDismissListener;
import com.commit451.elasticdragdismisslayout.ElasticDragDismissRelativeLayout;

import in.garvitec.R;
import in.garvitec.commons.adapters.CommentsAdapter;
import in.garvitec.commons.events.ReloadEvent;
import in.garvitec.customviews.AppCompatEditText;
import in.garvitec.interfaces.OnPopupMenuItemClickListener;
import in.garvitec.models.Comment;
import in.garvitec.models.News;
import in.garvitec.models.Post;
import in.garvitec.requests.TWRCommentRequest;
import in.garvitec.requests.TWRGalleryDetailRequest;
import in.garvitec.requests.TWRNewsDetailRequest;
import in.garvitec.requests.TWRPostDetailRequest;
import in.garvitec.requests.TWRRemoveCommentRequest;
import in.garvitec.util.Closure;
import in.garvitec.util.SessionManager;
import in.garvitec.util.Utils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Acts as the callback for its own server requests through exec, as the send button's click
 * listener, and as the popup-menu listener for comment rows.
 */
public class SocialCommentsDialogFragment extends DialogFragment implements Closure, View.OnClickListener, OnPopupMenuItemClickListener {

    /**
     * Set to true only after a comment or remove request succeeds; onDismiss reads it to decide
     * whether to post a ReloadEvent, and mEventString carries the server's "message" text from
     * that reply.
     */
    private boolean             mFireEvent      = false;
    private String              mEventString    = "";
    /**
     * Components
     */
    private RecyclerView        mRecyclerView;
    /**
     * Its tag holds the Comment being edited, or null for a new comment; onClick adds the tag's id
     * to the request only when it is a Comment.
     */
    private AppCompatEditText   mCommentEditText;
    /**
     * Enabled only while the edit text holds at least one character.
     */
    private AppCompatImageView  mBtnSend;

    /**
     * An id of 0 means no parent, and onViewCreated then dismisses. The type filters the Realm
     * query and picks the detail request in getDataFromServer, where only "news", "gallery" and
     * "post" (any case) send one.
     */
    private int                 mParentId   = 0;
    private String              mParentType = "";
    /**
     * Created by the superclass in onCreateDialog, which the DialogFragment lifecycle runs before
     * onCreateView styles it.
     */
    private Dialog              mDialog;

    /**
     * Stored under the key "BUNDLE_FORCE_LOAD"; focusOnView does nothing unless it is true.
     */
    private boolean             mAutoFocus  = false;

    /**
     * Progress dialog shown while a request is in flight; every dismissal is wrapped in try/catch
     * so a failure there is ignored.
     */
    private MaterialDialog      mMaterialDialog;

    /**
     * getData clears and refills this same list; after each refill the update methods call
     * notifyDataSetChanged on the adapter built from it.
     */
    private ArrayList<Comment>  mComments   = new ArrayList<>();
    private CommentsAdapter     mAdapter;

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read in setArguments, onCreateDialog and onViewCreated, so a
        // recreated fragment restores the same parent and flag.
        outState.putInt("BUNDLE_ID", mParentId);
        outState.putString("BUNDLE_TYPE", mParentType);
        outState.putBoolean("BUNDLE_FORCE_LOAD", mAutoFocus);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        // With null arguments the defaults stay: id 0, empty type, no auto-focus. An id of 0 leads
        // onViewCreated to dismiss.
        if (args == null) {
            return;
        }

        mParentId   = args.getInt   ("BUNDLE_ID", 0);
        mParentType = args.getString("BUNDLE_TYPE", "");
        mAutoFocus  = args.getBoolean("BUNDLE_FORCE_LOAD", false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        mDialog = super.onCreateDialog(savedInstanceState);

        // Saved state, when present, overrides whatever setArguments stored.
        if (savedInstanceState != null) {
            mParentId   = savedInstanceState.getInt   ("BUNDLE_ID", 0);
            mParentType = savedInstanceState.getString("BUNDLE_TYPE", "");
            mAutoFocus  = savedInstanceState.getBoolean("BUNDLE_FORCE_LOAD", false);
        }
        return mDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        View view = inflater.inflate(
            R.layout.dialog_fragment_social_comments,
            container,
            false
        );

        // requestWindowFeature must come before content is set on the dialog, or Android throws,
        // so this order cannot be swapped with setContentView.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_fragment_social_comments);
        mDialog.setTitle(null);
        mDialog.setCancelable(true);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = mDialog.getWindow();

        // The usual dim is turned off; the background is a partly transparent black color instead.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(
            new ColorDrawable(getResources().getColor(R.color.colorBlack65))
        );
        window.setWindowAnimations(R.style.MODAL_FROM_BOTTOM);

        // Copying the current attributes first keeps every other window setting. Only the size
        // changes, to fill the screen, with zero margins.
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0f;
        lp.verticalMargin = 0f;
        window.setAttributes(lp);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            mParentId   = savedInstanceState.getInt   ("BUNDLE_ID", 0);
            mParentType = savedInstanceState.getString("BUNDLE_TYPE", "");
            mAutoFocus  = savedInstanceState.getBoolean("BUNDLE_FORCE_LOAD", false);
        }

        // Without a parent there is nothing to show. The early return stops any view from being
        // wired after dismiss.
        if (mParentId == 0) {
            dismiss();
            return;
        }

        // Fills mComments from the database before the adapter is built, so cached comments show
        // at once. No server fetch happens on opening; getDataFromServer runs only after a post or
        // delete succeeds.
        getData();

        Toolbar toolbar = view.findViewById(R.id.toolbar);

        ElasticDragDismissRelativeLayout mDraggableFrame = view.findViewById(R.id.draggableFrame);

        mRecyclerView       = view.findViewById(R.id.recyclerView);
        mCommentEditText    = view.findViewById(R.id.commentEditText);
        mBtnSend            = view.findViewById(R.id.btnSend);

        // mutate gives this drawable its own state, so the tint does not spread to other users of
        // the same resource.
        Drawable backArrow = getResources().getDrawable(R.drawable.ic_arrow_back).mutate();
        DrawableCompat.setTint(backArrow, getResources().getColor(R.color.colorBlack65));

        toolbar.setBackgroundResource(R.color.white);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(backArrow);
        // Closes the keyboard before dismissing; the drag-dismiss listener below does the same.
        toolbar.setNavigationOnClickListener(view1 -> {
            Utils.forceKeyboardClose(getActivity(), getView());
            dismiss();
        });

        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(
            new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        );
        // Starts disabled because the field starts empty; onClick also checks isEnabled before
        // sending.
        mBtnSend.setEnabled(false);

        mAdapter = new CommentsAdapter(getActivity(), mComments);
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);

        focusOnView();

        /**
         * Add text change listener
         */
        mCommentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character, whitespace included, enables sending; only a length of 0 disables
                // it.
                if (s.length() > 0) {
                    mBtnSend.setEnabled(true);
                } else {
                    mBtnSend.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBtnSend.setOnClickListener(this);
        mDraggableFrame.addListener(new ElasticDragDismissListener() {
            @Override
            public void onDrag(
                float elasticOffset,
                float elasticOffsetPixels,
                float rawOffset,
                float rawOffsetPixels
            ) {
            }

            @Override
            public void onDragDismissed() {
                //  Called to dismiss.
                Utils.forceKeyboardClose(getActivity(), getView());
                dismiss();
            }
        });
    }

    private void focusOnView() {
        // The work runs 250 ms later: focus the field, force the soft keyboard open, then move the
        // cursor to the end so editing continues after the existing text. Any exception from
        // setSelection is swallowed.
        if (mAutoFocus) {
            Handler mHandler = new Handler();
            mHandler.postDelayed(() -> {
                mCommentEditText.requestFocus();

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(mCommentEditText, InputMethodManager.SHOW_FORCED);
                }

                try {
                    mCommentEditText.setSelection(mCommentEditText.getText().length());
                } catch (Exception ignored) {}

            }, 250);
        }
    }

    /**
     * Get data from database
     */
    private void getData() {
        // Matches both parentId and parentType, so a news item and a post with the same id keep
        // separate lists. Results are sorted by createdAt descending and copied into mComments
        // before the Realm instance is closed.
        Realm realm = Realm.getDefaultInstance();

        RealmResults<Comment> data =
                realm
                    .where(Comment.class)
                    .equalTo("parentId", mParentId)
                    .equalTo("parentType", mParentType)
                    .findAll()
                    .sort("createdAt", Sort.DESCENDING);

        mComments.clear();
        mComments.addAll(data);
        realm.close();
    }

    /**
     * Fetch new comment from server
     */
    private void getDataFromServer() {
        // Each request passes this fragment as its callback. The reply returns through exec under
        // the request's class name, which picks the matching update method.
        if (mParentType.equalsIgnoreCase("news")) {
            /**
             * Send request to get new data
             */
            new TWRNewsDetailRequest(getActivity()).run(
                this,
                String.valueOf(Utils.getEventIdFromShared(getActivity())),
                String.valueOf(mParentId)
            );
        } else if (mParentType.equalsIgnoreCase("gallery")) {
            /**
             * Send request to get new data
             */
            new TWRGalleryDetailRequest(getActivity()).run(
                this,
                String.valueOf(Utils.getEventIdFromShared(getActivity())),
                String.valueOf(mParentId),
                Utils.getLanguageCode()
            );
        } else if (mParentType.equalsIgnoreCase("post")) {
            /**
             * Send request to get new data
             */
            new TWRPostDetailRequest(getActivity()).run(
                this,
                String.valueOf(Utils.getEventIdFromShared(getActivity())),
                String.valueOf(mParentId)
            );
        }
    }

    private void updateNewsProcess(JSONObject object) {
        // Builds the News from the reply's "result" object. Inside one transaction it deletes the
        // stored news comments for that news id, then saves the news with copyToRealmOrUpdate.
        // After that it re-reads the list, closes the progress dialog and refreshes the adapter.
        News news = new News(object.optJSONObject("result"), Utils.getEventIdFromShared(getActivity()));
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        /**
         * First delete all
         */
        realm.where(Comment.class).equalTo("parentType", "news").equalTo("parentId", news.getId()).findAll().deleteAllFromRealm();
        realm.copyToRealmOrUpdate(news);
        realm.commitTransaction();
        realm.close();

        getData();

        try {
            mMaterialDialog.dismiss();
        } catch (Exception ignored) {}

        mAdapter.notifyDataSetChanged();
    }

    private void updateGalleryFromProcess(JSONObject object) {
        // The reply is parsed into comments tagged with mParentId and "gallery". Those replace the
        // gallery's stored comments in one transaction.
        ArrayList<Comment> comments = TWRGalleryDetailRequest.parseJsonResponse(mParentId, "gallery", object);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        /**
         * First delete all
         */
        realm.where(Comment.class).equalTo("parentType", "gallery").equalTo("parentId", mParentId).findAll().deleteAllFromRealm();
        realm.copyToRealmOrUpdate(comments);
        realm.commitTransaction();
        realm.close();

        getData();

        try {
            mMaterialDialog.dismiss();
        } catch (Exception ignored) {}

        mAdapter.notifyDataSetChanged();
    }

    private void updatePostFromProcess(JSONObject object) {
        // Same flow as the news update, but for a Post: the old comments are deleted by the post's
        // own id before the post is saved.
        Post post = new Post(object.optJSONObject("result"), Utils.getEventIdFromShared(getActivity()));
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        /**
         * First delete all
         */
        realm.where(Comment.class).equalTo("parentType", "post").equalTo("parentId", post.getId()).findAll().deleteAllFromRealm();
        realm.copyToRealmOrUpdate(post);
        realm.commitTransaction();
        realm.close();

        getData();

        try {
            mMaterialDialog.dismiss();
        } catch (Exception ignored) {}

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Show delete confirm dialog
     *
     * @param comment Comment object
     */
    private void showConfirmDialog(final Comment comment) {
        // Only the positive button goes on to deleteComment; the negative button just closes the
        // confirmation.
        Utils.createMaterialDialog(
            getActivity(),
            getString(R.string.delete),
            getString(R.string.are_you_sure), getString(android.R.string.yes), getString(android.R.string.no),
            new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);
                    deleteComment(comment);
                }

                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
                }
            }
        ).show();
    }

    /**
     * Send delete request to server
     *
     * @param comment Comment object
     */
    private void deleteComment(final Comment comment) {
        // The progress dialog stays open through the remove request and the detail reload that
        // follows its success.
        mMaterialDialog = Utils.createProgressDialog(
            getActivity(),
            null,
            getString(R.string.sending_data)
        ).show();

        JSONObject parameter = new JSONObject();
        // A failed put is ignored, so the request can go out missing a field.
        try {
            parameter.put("comment_id", comment.getId());
            parameter.put("user_id", SessionManager.getInstance(getActivity()).getUserId());
        } catch (Exception ignored) {}

        new TWRRemoveCommentRequest(getActivity())
            .run(this,
                parameter,
                String.valueOf(Utils.getEventIdFromShared(getActivity())),
                Utils.getLanguageCode()
            );
    }

    @Override
    public void onClick(View v) {
        boolean clickable;
        // The only click handled is the send button; any other view id falls through.
        switch (v.getId()) {
            case R.id.btnSend:
                clickable = v.isEnabled();
                if (!clickable) {
                    return;
                }
                /**
                 * Send comment to server
                 */
                Object comment = mCommentEditText.getTag();

                /**
                 * Parent id, parent type, user id
                 */
                JSONObject parameter = new JSONObject();
                // The payload is object_id, object_type, user_id and content. For example, editing
                // comment 42 adds "id": 42; a new comment has no "id" field.
                try {
                    parameter.put("object_id", mParentId);
                    parameter.put("object_type", mParentType);
                    parameter.put("user_id", SessionManager.getInstance(getActivity()).getUserId());
                    /**
                     * User content
                     */
                    parameter.put("content", mCommentEditText.getText().toString());
                    /**
                     * Check to know is it a new comment or not
                     */
                    if (comment instanceof Comment) {
                        parameter.put("id", ((Comment) comment).getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Shown before the request starts; it stays open until an error in exec or the
                // later detail reload closes it.
                mMaterialDialog = Utils.createProgressDialog(
                        getActivity(),
                        null,
                        getString(R.string.sending_data)
                ).show();

                // A success reply arrives in exec as "TWRCommentRequest".
                new TWRCommentRequest(getActivity())
                    .run(this,
                        parameter,
                        String.valueOf(Utils.getEventIdFromShared(getActivity())),
                        Utils.getLanguageCode()
                    );
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item, Object object) {
        // Only Comment objects are handled. The method returns true in every case, marking the
        // menu click as consumed.
        if (object instanceof Comment) {
            Comment comment = (Comment)object;

            switch (item.getItemId()) {
                case R.id.menu_delete:
                    showConfirmDialog(comment);
                    break;

                case R.id.menu_edit:
                    /**
                     * Show comment data to the edit text
                     */
                    mCommentEditText.setText(comment.getContent());
                    mCommentEditText.setTag(comment);
                    focusOnView();
                    break;
                default:
                    break;
            }
        }

        return true;
    }

    @Override
    public void exec(String request, Object object, boolean isError) {
        // When isError is true, only the progress dialog is closed. The typed text and the
        // edit tag stay, so the user can send again.
        if (isError) {
            try {
                mMaterialDialog.dismiss();
            } catch (Exception ignored) {}
            return;
        }

        // Replies that are not a JSONObject are ignored.
        if (object instanceof JSONObject) {

            JSONObject result = (JSONObject)object;

            if (request.equalsIgnoreCase("TWRCommentRequest") ||
                request.equalsIgnoreCase("TWRRemoveCommentRequest")) {

                // Marks that comments changed, so onDismiss will post a ReloadEvent with this
                // message.
                mEventString = result.optString("message");
                mFireEvent = true;

                Utils.forceKeyboardClose(getActivity(), getView());

                // Clearing the text disables send through the watcher. Clearing the tag makes the
                // next send a new comment. getDataFromServer then fetches the parent, and its
                // update method closes the still-open progress dialog.
                mCommentEditText.setText("");
                mCommentEditText.setTag(null);

                /**
                 * Comments changed on the server, reload data from server
                 */
                getDataFromServer();

            } else if (request.equalsIgnoreCase("TWRNewsDetailRequest")) {

                // Each detail reply rewrites the stored comments and refreshes the list.
                updateNewsProcess(result);

            } else if (request.equalsIgnoreCase("TWRGalleryDetailRequest")) {

                updateGalleryFromProcess(result);

            } else if (request.equalsIgnoreCase("TWRPostDetailRequest")) {

                updatePostFromProcess(result);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The keyboard is closed while getView can still return the fragment's view, before the
        // superclass finishes the dismissal.
        Utils.forceKeyboardClose(getActivity(), getView());
        super.onDismiss(dialog);

        // The event carries the parent id and the last server message, and is sent only when a
        // post or delete succeeded.
        if (mFireEvent) {
            EventBus.getDefault().post(new ReloadEvent(mParentId, mEventString));
        }
    }
}
