/*
 * A bar of like, comment and share labels for a News, Gallery or Post object, filled from the
 * event's Setup flags and the object's counters. A Setup must be set (setSetup) before setObject,
 * because initView returns early while mSetup is null. The call from init happens before any Setup
 * exists, so the labels are only filled once setObject runs. For News and Gallery, the whole bar
 * is hidden when the matching Setup flag is off. A like tap goes to the OnLikeListener for
 * published posts, a comments tap opens SocialCommentsDialogFragment, and setLikes and
 * setComments(int) refresh the counts later.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.mikepenz.iconics.view.IconicsTextView;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.commons.dialogs.SocialCommentsDialogFragment;
import in.garvitec.interfaces.OnLikeListener;
import in.garvitec.models.Comment;
import in.garvitec.models.Gallery;
import in.garvitec.models.News;
import in.garvitec.models.Post;
import in.garvitec.models.Setup;
import in.garvitec.util.Utils;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.ArrayList;

public class SocialTabView extends FrameLayout implements View.OnClickListener {
    private LinearLayout mTabViewContainer;
    private IconicsTextView mTabLikes;
    private IconicsTextView mTabComments;
    private IconicsTextView mTabShare;
    /**
     * The item the bar describes. Its runtime type (News, Gallery or Post) picks both where the
     * labels come from and the BUNDLE_TYPE sent to the comments dialog.
     */
    private RealmObject mRealmObject = null;
    private Setup mSetup = null;
    @SuppressWarnings("unused")
    private ArrayList<Comment> mComments = new ArrayList<>();

    /**
     * Whether the current user has liked the item. Only Post objects and setLikes update it, and
     * it is passed to the listener on a like tap.
     */
    private boolean mUserLike = false;
    private OnLikeListener mListener = null;

    public SocialTabView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public SocialTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public SocialTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public SocialTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Loads the Setup for the event id in shared preferences and detaches it before closing Realm.
     * mSetup is left null when no record matches.
     */
    public void setSetup() {
        Realm realm = Realm.getDefaultInstance();
        Setup setup = realm.where(Setup.class)
                .equalTo("id", Utils.getEventIdFromShared(getContext()))
                .findFirst();
        mSetup = setup != null ? realm.copyFromRealm(setup) : null;
        realm.close();
    }

    public void setSetup(Setup setup) {
        mSetup = setup;
    }

    /**
     * Re-runs initView, so the labels reflect the object only if a Setup was set before this call.
     */
    public void setObject(RealmObject object) {
        mRealmObject = object;
        initView();
    }

    public void setComments(ArrayList<Comment> comments) {
        mComments = comments;
    }

    public void setListener(OnLikeListener listener) {
        mListener = listener;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View rootView = layoutInflater.inflate(R.layout.social_tab_view_layout, this);

        // ItemsView initialization
        mTabViewContainer = rootView.findViewById(R.id.tabViewContainer);
        mTabLikes = rootView.findViewById(R.id.tabLikes);
        mTabComments = rootView.findViewById(R.id.tabComments);
        mTabShare = rootView.findViewById(R.id.tabShare);

        // mSetup is still null at this point, so this call returns at once; the labels are filled
        // when setObject runs.
        if (!isInEditMode()) {
            initView();
        }

        // Set onClick listeners
        mTabLikes.setOnClickListener(this);
        mTabComments.setOnClickListener(this);
        mTabShare.setOnClickListener(this);
    }

    @SuppressWarnings("ConstantConditions")
    private void initView() {
        Resources resources = getResources();

        // Without a Setup, no label is filled and the visibility flags can't be read.
        if (mSetup == null) {
            return;
        }

        if (mRealmObject instanceof News) {
            if (!mSetup.realmGet$social_news()) {
                setVisibility(GONE);
            } else {
                News news = (News) mRealmObject;
                ArrayList<Comment> comments = new ArrayList<>();
                comments.addAll(news.realmGet$comments());
                // The liked and not-liked states use different format strings with the same count.
                // For example, 12 likes by a user who liked it renders through LIKES_with_number
                // with "12".
                if (news.realmGet$user_like()) {
                    mTabLikes.setText(String.format(resources.getString(R.string.LIKES_with_number), String.valueOf(news.realmGet$likes())));
                } else {
                    mTabLikes.setText(String.format(resources.getString(R.string.NO_LIKES_with_number), String.valueOf(news.realmGet$likes())));
                }
                mTabComments.setText(String.format(resources.getString(R.string.COMMENTS_with_number), String.valueOf(comments.size())));
            }
        } else if (mRealmObject instanceof Gallery) {
            if (!mSetup.realmGet$gallery_detail_social()) {
                setVisibility(GONE);
            } else {
                Gallery gallery = (Gallery) mRealmObject;
                if (gallery.realmGet$userLike()) {
                    mTabLikes.setText(String.format(resources.getString(R.string.LIKES_with_number), String.valueOf(gallery.realmGet$likes())));
                } else {
                    mTabLikes.setText(String.format(resources.getString(R.string.NO_LIKES_with_number), String.valueOf(gallery.realmGet$likes())));
                }
                // A gallery always shows a comment count of zero here; setComments(int) can
                // overwrite it later.
                mTabComments.setText(String.format(resources.getString(R.string.COMMENTS_with_number), String.valueOf(0)));
            }
        } else if (mRealmObject instanceof Post) {
            // Posts ignore the Setup flags and are never hidden. They also store the user's like
            // in mUserLike for the like-tap handler.
            Post post = (Post) mRealmObject;
            mUserLike = post.realmGet$user_like();
            if (post.realmGet$user_like()) {
                mTabLikes.setText(String.format(resources.getString(R.string.LIKES_with_number), String.valueOf(post.realmGet$likes())));
            } else {
                mTabLikes.setText(String.format(resources.getString(R.string.NO_LIKES_with_number), String.valueOf(post.realmGet$likes())));
            }
            mTabComments.setText(String.format(resources.getString(R.string.COMMENTS_with_number), String.valueOf(post.realmGet$comments().size())));
        }

        mTabShare.setText(resources.getString(R.string.share_with_icon));
        // Children 3 and 4 of the container are hidden whenever a Setup is present, whatever the
        // object type, even when the bar itself was set to GONE above.
        mTabViewContainer.getChildAt(3).setVisibility(GONE);
        mTabViewContainer.getChildAt(4).setVisibility(GONE);
    }

    @SuppressWarnings("unused")
    public void setLikes(int likes, boolean userLike) {
        Resources resources = getResources();
        mUserLike = userLike;
        if (userLike) {
            mTabLikes.setText(String.format(resources.getString(R.string.LIKES_with_number), String.valueOf(likes)));
        } else {
            mTabLikes.setText(String.format(resources.getString(R.string.NO_LIKES_with_number), String.valueOf(likes)));
        }
    }

    @SuppressWarnings("unused")
    public void setComments(int comments) {
        Resources resources = getResources();
        mTabComments.setText(String.format(resources.getString(R.string.COMMENTS_with_number), String.valueOf(comments)));
    }

    /**
     * BUNDLE_ID and BUNDLE_TYPE come from the object's type, and BUNDLE_FORCE_LOAD is always
     * added. An object that is none of the three types gets only the force-load flag. The dialog
     * is shown under the tag COMMENTS on the activity that TWRApplication reports as active.
     */
    private void showCommentsDialogWithAutoFocus(boolean forceLoad) {
        Bundle bundle = new Bundle();
        if (mRealmObject instanceof News) {
            bundle.putInt("BUNDLE_ID", ((News) mRealmObject).realmGet$id());
            bundle.putString("BUNDLE_TYPE", "news");
        } else if (mRealmObject instanceof Gallery) {
            bundle.putInt("BUNDLE_ID", ((Gallery) mRealmObject).realmGet$id());
            bundle.putString("BUNDLE_TYPE", "gallery");
        } else if (mRealmObject instanceof Post) {
            bundle.putInt("BUNDLE_ID", ((Post) mRealmObject).realmGet$id());
            bundle.putString("BUNDLE_TYPE", "post");
        }
        bundle.putBoolean("BUNDLE_FORCE_LOAD", forceLoad);

        SocialCommentsDialogFragment commentsDialog = new SocialCommentsDialogFragment();
        commentsDialog.setArguments(bundle);
        FragmentManager fragmentManager = TWRApplication.getActiveActivity().getSupportFragmentManager();
        commentsDialog.show(fragmentManager, "COMMENTS");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tabLikes:
                if (mRealmObject instanceof Post && ((Post) mRealmObject).realmGet$published()) {
                    // The like tab loses its click listener before the OnLikeListener is called,
                    // which blocks repeated taps. With no OnLikeListener it is restored at once;
                    // otherwise the tab stays unclickable until a listener is set on it again, and
                    // the OnLikeListener receives both the tab and this view.
                    view.setOnClickListener(null);
                    if (mListener == null) {
                        view.setOnClickListener(this);
                    } else {
                        mListener.onClick(((Post) mRealmObject).realmGet$id(), "post", mUserLike, view, this);
                    }
                }
                return;
            case R.id.tabComments:
                // Comments open for published posts and for any object that isn't a Post;
                // unpublished posts do nothing.
                if (mRealmObject instanceof Post && ((Post) mRealmObject).realmGet$published()) {
                    showCommentsDialogWithAutoFocus(true);
                } else if (mRealmObject instanceof Post) {
                    // Unpublished posts have no comments dialog
                } else {
                    showCommentsDialogWithAutoFocus(true);
                }
                return;
        }
    }
}
