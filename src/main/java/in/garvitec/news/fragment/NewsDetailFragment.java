/*
 * Shows one news article, chosen by the NEWS_ID argument and read from Realm: its title, elapsed
 * date, HTML body in a web view, header image, comments tab and like button. onViewCreated
 * postpones the activity's enter transition, which starts shortly after the header image is set,
 * or at once when there is no image. A tap on the like button flips the icon and the counter right
 * away, detaches the button's listener and sends a like request. exec, the request callback, then
 * either puts the stored state back or writes the new state to Realm and re-attaches the listener.
 * ReloadEvent and detail responses refresh the comment count.
 */
package in.garvitec.news.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.commons.events.ReloadEvent;
import in.garvitec.customviews.FloatingActionButton;
import in.garvitec.customviews.SocialTabView;
import in.garvitec.customviews.TWRWebView;
import in.garvitec.models.News;
import in.garvitec.requests.TWRLikeRequest;
import in.garvitec.util.Closure;
import in.garvitec.util.SessionManager;
import in.garvitec.util.Utils;

import io.realm.Realm;

import java.util.ArrayList;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class NewsDetailFragment extends TWRFragment implements Closure, View.OnClickListener {
    
    /* Components */
    private FloatingActionButton mFab;
    
    private SocialTabView mSocialTabView;
    
    private MaterialDialog mMaterialDialog;
    
    /* Used to pass back and forth the transition image of the article */
    private Handler mHandler = new Handler();
    
    /* Used to pass back and forth the transition image of the article */
    private Runnable mRunnable = null;
    
    /* Data */
    private int mNewsId = -1;
    
    /**
     * mNews is set by loadNewsFromDb and replaced when a detail response is stored in exec.
     */
    private News mNews = null;
    
    /**
     * A null bundle leaves mNewsId at -1, which makes onViewCreated finish the activity.
     */
    @Override
    public void setArguments (Bundle args) {
        super.setArguments(args);
        
        if (args == null) {
            return;
        }
        
        mNewsId = args.getInt("NEWS_ID", -1);
    }
    
    @Override
    public void onSaveInstanceState (Bundle outState) {
        super.onSaveInstanceState(outState);
        
        // The id is stored here so that onViewCreated can read it back when the fragment is
        // recreated.
        outState.putInt("NEWS_ID", mNewsId);
    }
    
    @Override
    public void onStop () {
        super.onStop();
        
        // This cancels a pending start of the postponed transition, so it cannot run after the
        // fragment has stopped.
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }
    
    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_detail, container, false);
    }
    
    @Override
    public void onViewCreated (View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        /* Carico la pressRelease */
        if (savedInstanceState != null) {
            mNewsId = savedInstanceState.getInt("NEWS_ID", -1);
        }
    
        /* Senza un id valido esco dalla schermata */
        if (mNewsId == -1) {
            mActivity.finish();
            return;
        }
        
        // The enter transition is held until the header image is in place, so the shared image
        // animates into its final content.
        supportPostponeEnterTransition();
        
        // This must run before the toolbar title and bindView, because both dereference mNews.
        loadNewsFromDb();
        
        setToolbarTitle(mNews.realmGet$title());
        setDisplayHomeAsUpEnabled();
        
        bindView(view);
    }
    
    /**
     * The article is looked up by id in a short-lived Realm instance.
     */
    private void loadNewsFromDb () {
        Realm realm = Realm.getDefaultInstance();
        mNews = realm.where(News.class).equalTo("id", mNewsId).findFirst();
        realm.close();
    }
    
    private void bindView (View view) {
    
        ImageView imageView = view.findViewById(R.id.imageView);
        in.garvitec.customviews.TextView newsTitle = view.findViewById(R.id.newsTitle);
        in.garvitec.customviews.TextView newsDate = view.findViewById(R.id.newsDate);
        mSocialTabView = view.findViewById(R.id.socialTabView);
        TWRWebView twrWebView = view.findViewById(R.id.twrWebView);
        mFab = view.findViewById(R.id.floatingActionButton);
        
        newsTitle.setText(mNews.realmGet$title());
        newsDate.setText(mNews.realmGet$elapsedDate());
        
        twrWebView.getSettings().setJavaScriptEnabled(true);
        twrWebView.getSettings().setLoadWithOverviewMode(true);
        twrWebView.getSettings().setUseWideViewPort(true);
        twrWebView.getSettings().setSupportZoom(true);
        twrWebView.getSettings().setBuiltInZoomControls(true);
        twrWebView.getSettings().setDisplayZoomControls(false);
        // The '#' is percent-encoded because loadData treats its data as URL-encoded, where a bare
        // # would begin a fragment and cut off the rest of the HTML; for example, #fff becomes
        // %23fff.
        twrWebView.loadData(mNews.realmGet$description().replace("#", "%23"), "text/html; charset=UTF-8", "ISO-8859-1");
        
        // The article's comments are copied into a plain list for the social tab view.
        ArrayList comments = new ArrayList<>();
        comments.addAll(mNews.realmGet$comments());
        
        mSocialTabView.setSetup(mSetup);
        mSocialTabView.setObject(mNews);
        mSocialTabView.setComments(comments);
        
        // The tint is applied before any image loads, so the placeholder is darkened as well.
        imageView.setColorFilter(Color.parseColor("#909090"), PorterDuff.Mode.MULTIPLY);
        
        if (mNews.realmGet$image() != null) {
            RequestOptions requestOptions = new RequestOptions().dontAnimate().placeholder(R.drawable.img_news_placeholder).error(R.drawable.img_news_placeholder).centerCrop();
            Glide.with(mActivity).asBitmap().apply(requestOptions).load(mNews.realmGet$image().realmGet$iphone2x()).into(new BitmapImageViewTarget(imageView) {
                
                @Override
                protected void setResource (Bitmap resource) {
                    super.setResource(resource);
                    
                    /* Avvio la transizione rimandata poco dopo aver impostato l'immagine */
                    mRunnable = () -> supportStartPostponedEnterTransition();
                    // The start is delayed by 250 ms, and the runnable is kept in mRunnable so
                    // onStop can remove it if the fragment stops first.
                    mHandler.postDelayed(mRunnable, 250);
                    
                }
    
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    super.onResourceReady(resource, transition);
                }
                
            });
        } else {
            // With no image, nothing would start the transition later, so it starts now.
            supportStartPostponedEnterTransition();
        }
    
        // The button's icon reflects the stored like state of the current user.
        if (mNews.realmGet$user_like()) {
            mFab.setImageResource(R.drawable.ic_favorite_black);
        } else {
            mFab.setImageResource(R.drawable.ic_favorite_border_black);
        }
        
        mFab.setOnClickListener(this);
    
        // The like button is hidden when the event setup turns social news off.
        if (!mSetup.realmGet$social_news()) {
            mFab.setVisibility(View.GONE);
        }
    }
    
    /**
     * This runs only after a successful like response. It derives the new values from the still
     * unchanged stored state and writes both in one Realm transaction; for example, 5 likes and
     * not liked becomes 6 and liked.
     */
    private void updateDataInDb() {
        /* Aggiorno il contatore e lo stato del like della news */
        boolean wasLiked = mNews.realmGet$user_like();
        boolean isLiked = !wasLiked;
    
        int likesCount = mNews.realmGet$likes();
    
        if (mNews.realmGet$user_like()) {
            likesCount = likesCount - 1;
        } else {
            likesCount = likesCount + 1;
        }
    
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        mNews.realmSet$likes(likesCount);
        mNews.realmSet$user_like(isLiked);
        // copyToRealmOrUpdate upserts by primary key, so the stored row for this id is
        // overwritten.
        realm.copyToRealmOrUpdate(mNews);
        realm.commitTransaction();
        realm.close();
    
        /* Riattivo il click sul fab */
        mFab.setOnClickListener(this);
    }
    
    /**
     * Puts the FAB icon and the like counter back to the stored state and re-attaches the FAB
     * listener, for a like request that did not succeed.
     */
    private void restoreLikeState() {
        boolean liked = mNews.realmGet$user_like();
        mFab.setImageResource(liked ? R.drawable.ic_favorite_black : R.drawable.ic_favorite_border_black);
        // The stored values still hold the state from before the tap, because updateDataInDb runs
        // only on success.
        mSocialTabView.setLikes(mNews.realmGet$likes(), liked);
        mFab.setOnClickListener(this);
    }
    
    @Override
    public void exec (String request, Object object, boolean isError) {
        // When mActivity is null, the callback ends without touching any views.
        if (mActivity == null) {
            return;
        }
        
        try {
            mMaterialDialog.dismiss();
        } catch (Exception e) {}
        
        // A like counts as failed when the result is not JSON or its status is not 200; a missing
        // status counts as 200, so {"status":500} restores the state but {} does not. Restoring
        // undoes the change onClick showed.
        if (request.equalsIgnoreCase("TWRLikeRequest") && (!(object instanceof JSONObject) || ((JSONObject) object).optInt("status", 200) != 200)) {
            restoreLikeState();
        }
        
        if (object instanceof JSONObject) {
            
            JSONObject response = (JSONObject) object;
            
            // An error status shows the server's message in an error snackbar; a success shows it
            // in a normal snackbar for likes.
            if (response.optInt("status", 200) != 200) {
                Utils.createErrorSnackBar(mActivity, response.optString("message"));
            } else {
                if (request.equalsIgnoreCase("TWRLikeRequest")) {
                    Utils.createSnackBar(mActivity, response.optString("message"));
    
                    // updateDataInDb also re-attaches the button listener that onClick removed.
                    updateDataInDb();
                } else if (request.equalsIgnoreCase("TWRNewsDetailRequest")) {
                    /* Scrivo la pressRelease del detail request dentro al db */
                    News news = new News(response.optJSONObject("result"), Utils.getEventIdFromShared(mActivity));
                    
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    realm.copyToRealmOrUpdate(news);
                    realm.commitTransaction();
                    
                    // The article is queried again so that mNews refers to the stored object
                    // rather than the one just parsed from JSON.
                    mNews = realm.where(News.class).equalTo("id", news.realmGet$id()).findFirst();
                    realm.close();
                    
                    mSocialTabView.setComments(mNews.realmGet$comments().size());
                }
            }
        }
    }
    
    /**
     * Handles tapped links: tel: opens the dialer, mailto opens a send intent with the address as
     * its data, and any other URL goes to the activity's custom-tabs opener. Returning true marks
     * the click as handled.
     */
    private final BetterLinkMovementMethod.OnLinkClickListener mUrlClickListener = (TextView textView, String url) -> {
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (url.startsWith("mailto")) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            mActivity.createIntentWithCustomTabs(url);
        }
        
        
        return true;
    };
    
    @Override
    public void onClick (View view) {
        switch (view.getId()) {
            case R.id.floatingActionButton:
                
                // Detaching the listener ignores repeat taps until exec restores or re-attaches
                // it.
                mFab.setOnClickListener(null);
                
                /* Aggiorno il contatore e lo stato del like della news */
                boolean wasLiked = mNews.realmGet$user_like();
                boolean isLiked = !wasLiked;
                
                // The counts come from the stored state and are only shown here, not saved; for
                // example, 5 likes that were liked shows 4 with an empty heart.
                int likesCount = mNews.realmGet$likes();
                
                if (mNews.realmGet$user_like()) {
                    likesCount = likesCount - 1;
                } else {
                    likesCount = likesCount + 1;
                }
                
                if (!wasLiked) {
                    mFab.setImageResource(R.drawable.ic_favorite_black);
                } else {
                    mFab.setImageResource(R.drawable.ic_favorite_border_black);
                }
                
                mSocialTabView.setLikes(likesCount, isLiked);
                
                /* Eseguo il post */
                JSONObject jsonObject = new JSONObject();
                
                // The payload names the article id, the fixed object type press_release and the
                // session user id.
                try {
                    jsonObject.put("object_id", mNews.realmGet$id());
                    jsonObject.put("object_type", "press_release");
                    jsonObject.put("user_id", SessionManager.getInstance(mActivity).getUserId());
                } catch (Exception e) { }
                
                TWRLikeRequest request = new TWRLikeRequest(mActivity);
                // exec checks for this response under the name TWRLikeRequest.
                request.run(this, jsonObject, new Object[]{String.valueOf(Utils.getEventIdFromShared(mActivity)), Utils.getLanguageCode()});
                
                break;
            default:
                break;
        }
    }
    
    /**
     * Delivered on the main thread; a non-empty message reloads the article from Realm and updates
     * the comment count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent (ReloadEvent event) {
        if (!TextUtils.isEmpty(event.message)) {
            loadNewsFromDb();
            mSocialTabView.setComments(mNews.realmGet$comments().size());
        }
    }
}
