/*
 * Shows the current event's wall. It pages posts from the server, caches them in Realm, and
 * redisplays them newest id first. Each server response is written to Realm, and the list is then
 * rebuilt from a Realm query for the event id, never from the response directly. Wall-page and
 * write-post responses come back through exec, told apart by tag, while like and single-post
 * responses use their own closures. mActualPage is the next page to ask for: it goes up after each
 * stored page and resets to 1 on resume, on pull-to-refresh and after a successful new post.
 * isLoading holds off scroll-triggered loads until the pending page answers.
 */
package in.garvitec.wall.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;

import in.garvitec.R;
import in.garvitec.commons.EmptyRecyclerView;
import in.garvitec.commons.TWRFragment;
import in.garvitec.commons.events.ErrorEvent;
import in.garvitec.commons.events.ReloadEvent;
import in.garvitec.interfaces.OnLikeListener;
import in.garvitec.models.Comment;
import in.garvitec.models.Post;
import in.garvitec.models.Tile;
import in.garvitec.requests.TWRLikeRequest;
import in.garvitec.requests.TWRWallDetailRequest;
import in.garvitec.requests.TWRWallRequest;
import in.garvitec.requests.TWRWritePostRequest;
import in.garvitec.util.Closure;
import in.garvitec.util.SessionManager;
import in.garvitec.util.Utils;
import in.garvitec.wall.adapters.WallAdapter;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class WallFragment extends TWRFragment implements Closure, OnLikeListener {

  private EmptyRecyclerView mRecyclerView;
  private LinearLayoutManager mLayoutManager;
  private MaterialDialog mMaterialDialog;
  /**
   * This same list instance is given to the adapter and is cleared and refilled in place on every
   * reload.
   */
  private ArrayList<Post> mPosts = new ArrayList<>();
  private WallAdapter mAdapter = null;
  /**
   * For example, with mTotalPages at 3, pages 1, 2 and 3 are fetched while scrolling. Then
   * mActualPage becomes 4 and scroll loads stop.
   */
  private int mActualPage = 1;
  private int mTotalPages = 1;
  private int mTotalCount = 0;
  private SwipeRefreshLayout mRefreshLayout;
  /**
   * Filled by the scroll listener and read again in exec to choose where to scroll after a later
   * page arrives.
   */
  private int pastVisiblesItems, visibleItemCount, totalItemCount;
  /**
   * Set in loadData and cleared only when a TWRWallRequest response reaches exec, error or not.
   */
  private boolean isLoading = false;

  @Override public void onSaveInstanceState(Bundle savedInstanceState) {
    // Save current instance state
    super.onSaveInstanceState(savedInstanceState);
  }

  @Override public void setArguments(Bundle bundle) {
    super.setArguments(bundle);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override public void onDetach() {
    super.onDetach();
  }

  @Override public void onResume() {
    super.onResume();

    // Every resume reloads from page 1 after half a second, so posts written or changed elsewhere
    // appear.
    new Handler().postDelayed(() -> {
      mActualPage = 1;
      loadData();
    }, 500);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_wall, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mRefreshLayout = view.findViewById(R.id.refreshLayout);
    mRecyclerView = view.findViewById(R.id.emptyRecyclerView);

    mAdapter = new WallAdapter(mActivity, mPosts);
    mAdapter.setListener(this);

    mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    mRecyclerView.setHasFixedSize(false);
    mRecyclerView.setLayoutManager(mLayoutManager);
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.setEmptyView(view.findViewById(R.id.empty_view));

    mRefreshLayout.setOnRefreshListener(() -> {
      mActualPage = 1;
      loadData();
    });

    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = mLayoutManager.getChildCount();
        totalItemCount = mLayoutManager.getItemCount();
        pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

        // Load the next page once the end of the list is reached
        if (!isLoading) {
          if (mActualPage <= mTotalPages) {
            // Triggers when the last row is on screen. For example, 5 visible rows starting at
            // position 15 with 20 items gives 20 >= 20.
            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
              loadData();
            }
          }
        }
      }
    });
  }

  /**
   * Swallows the failure when no dialog exists yet, as before the first load.
   */
  private void dismiss() {
    try {
      mMaterialDialog.dismiss();
    } catch (Exception ignored) {
    }
  }

  /**
   * Any previous progress dialog is closed first, so repeated loads do not stack dialogs. No
   * request is made once the fragment has lost its activity.
   */
  private void loadData() {
    dismiss();
    if (getActivity() == null) return;
    isLoading = true;

    mMaterialDialog = Utils.createProgressDialog(getActivity(), null, getString(R.string.downloading_data)).show();

    TWRWallRequest request = new TWRWallRequest(mActivity);
    // The fragment is passed as the Closure, so the response arrives in exec. The event id and
    // page number are sent as strings.
    request.run(this, String.valueOf(Utils.getEventIdFromShared(mActivity)),
        String.valueOf(mActualPage));
  }

  /**
   * Fetches one post by id for the current event, upserts it into Realm and redraws the list. A
   * progress dialog is created here only if none exists yet.
   */
  private void updatePost(int id) {
    if (getActivity() == null) return;
    if (mMaterialDialog == null) mMaterialDialog =
        Utils.createProgressDialog(getActivity(), null, getString(R.string.downloading_data))
            .show();

    Closure closure = (String tag, Object object, boolean isError) -> {
      if (getActivity() == null) return;
      if (isError) return;
      if (!(object instanceof JSONObject)) return;
      JSONObject json = (JSONObject) object;
      // A missing status counts as 200. Status 400 is reported through an ErrorEvent on the
      // EventBus, and nothing is stored.
      if (json.optInt("status", 200) == 400) {
        EventBus.getDefault().post(new ErrorEvent(null, json.optString("message")));
        return;
      }

      Realm realm = Realm.getDefaultInstance();
      JSONObject values = json.optJSONObject("result");
      realm.beginTransaction();
      // copyToRealmOrUpdate replaces any stored Post with the same primary key instead of adding a
      // duplicate.
      realm.copyToRealmOrUpdate(new Post(values, Utils.getEventIdFromShared(mActivity)));
      realm.commitTransaction();
      reloadData(realm);
    };
    TWRWallDetailRequest request = new TWRWallDetailRequest(getActivity());
    request.run(closure, new Object[] {
    String.valueOf(Utils.getEventIdFromShared(mActivity)), String.valueOf(id)
    });
  }

  private void reloadData(Realm realm) {
    reloadData(realm, -1);
  }

  /**
   * The query keeps only posts of the current event id and orders them by id descending. The
   * result goes into the shared list, and the adapter rebinds. A position of -1 means no
   * scrolling. This method closes the Realm it is given, so callers open it and must not use it
   * afterwards.
   */
  private void reloadData(Realm realm, int position) {
    Sort sort = Sort.DESCENDING;

    RealmResults<Post> posts = realm.where(Post.class)
        .equalTo("event_id", Utils.getEventIdFromShared(mActivity))
        .findAll()
        .sort("id", sort);

    mPosts.clear();
    mPosts.addAll(posts);
    mAdapter.setPosts(mPosts);

    if (position > -1) try {
      mRecyclerView.smoothScrollToPosition(position);
    } catch (Exception ignored) {
    }

    realm.close();
  }

  /**
   * Sends author_id and the typed content as the body, with the event id and language code as
   * request arguments. The reply reaches exec under the TWRWritePostRequest tag.
   */
  private void sendPostToServer(CharSequence message) {
    mMaterialDialog =
        Utils.createProgressDialog(getActivity(), null, getString(R.string.sending_data)).show();
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("author_id", SessionManager.getInstance(mActivity).getUserId());
      jsonObject.put("content", message);
    } catch (Exception ignored) {
    }

    TWRWritePostRequest request = new TWRWritePostRequest(mActivity);
    request.run(this, jsonObject, new Object[] {
        String.valueOf(Utils.getEventIdFromShared(mActivity)), Utils.getLanguageCode()
    });
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_wall, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Only the write-post item opens the input dialog, whose text is sent as a new post. Every
    // item still falls through to the superclass result.
    if (item.getItemId() == R.id.menu_write_post) {
      Utils.createInputDialog(mActivity, getString(R.string.WALL_dialog_title),
          getString(R.string.WALL_dialog_content),
          InputType.TYPE_CLASS_TEXT
              | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
              | InputType.TYPE_TEXT_FLAG_MULTI_LINE, getString(R.string.WALL_dialog_hint), "",
          (dialog, input) -> {
            sendPostToServer(input);
          }).show();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * isLoading is cleared before the activity check, so a response that arrives after detaching
   * still unblocks later scroll loads. On error only the refresh spinner is stopped.
   */
  @Override public void exec(String tag, Object obj, boolean isError) {
    dismiss();
    if (tag.equalsIgnoreCase("TWRWallRequest")) isLoading = false;
    if (getActivity() == null) return;
    if (isError) {
      if (mRefreshLayout.isRefreshing()) mRefreshLayout.setRefreshing(false);
      return;
    }
    if (tag.equalsIgnoreCase("TWRWallRequest")) {
      if (obj instanceof JSONObject) {
        JSONObject json = (JSONObject) obj;
        if (mRefreshLayout.isRefreshing()) mRefreshLayout.setRefreshing(false);

        // A meta code of 400 is reported through an ErrorEvent, and the response is not stored.
        if (json.optJSONObject("meta").optInt("code") == 400) {
          EventBus.getDefault().post(new ErrorEvent(null, json.optString("message")));
          return;
        }

        JSONArray array = json.optJSONArray("posts");

        ArrayList<Post> posts = Post.fromArray(array, Utils.getEventIdFromShared(mActivity));
        mTotalCount = json.optInt("total_count");
        mTotalPages = json.optInt("total_pages");
        // Unread count from the server, written as the badge of the posts tile on a first-page
        // load.
        int newsToRead = json.optInt("posts_to_read");

        Realm realm = Realm.getDefaultInstance();

        try {
          // A transaction is begun only if none is already open on this thread's Realm.
          if (!realm.isInTransaction()) realm.beginTransaction();

          // A first-page load replaces the cache. It deletes every stored Post for all events,
          // plus the stored Comments whose parentId matches an incoming post. Later pages only
          // upsert, so the list grows page by page.
          if (mActualPage <= 1) {
            Tile postsTile = realm.where(Tile.class)
                .equalTo("setupId", mSetup.realmGet$id())
                .equalTo("feature", "posts")
                .findFirst();

            if (postsTile != null) {
              postsTile.setBadge(newsToRead);
            }

            realm.where(Post.class).findAll().deleteAllFromRealm();

            for (Post post : posts) {
              realm.where(Comment.class).equalTo("parentId", post.realmGet$id()).findAll().deleteAllFromRealm();
            }
          }

          realm.copyToRealmOrUpdate(posts);
          realm.commitTransaction();
        } catch (Exception e) {
          e.printStackTrace();
        }

        Sort sort = Sort.DESCENDING;

        RealmResults<Post> postsRealm = realm.where(Post.class)
            .equalTo("event_id", Utils.getEventIdFromShared(mActivity))
            .findAll()
            .sort("id", sort);

        mPosts.clear();
        mPosts.addAll(postsRealm);
        mAdapter.setPosts(mPosts);

        try {
          if (mActualPage > 1) {
            // After a later page, scrolls one past the last seen position. For example, with first
            // visible 8 and 5 rows on screen it scrolls to position 14.
            mRecyclerView.smoothScrollToPosition(pastVisiblesItems + visibleItemCount + 1);
          }
        } catch (Exception ignored) {
        }

        // Reached only after a page was stored, so a 400 reply or a non-JSON response leaves the
        // page number unchanged.
        mActualPage = mActualPage + 1;
      }
    } else if (tag.equalsIgnoreCase("TWRWritePostRequest")) {
      dismiss();
      if (!(obj instanceof JSONObject)) return;
      JSONObject json = (JSONObject) obj;
      try {
        int code = json.optJSONObject("meta").optInt("code", 200);
        // A missing code counts as 200. On success the wall is reloaded from page 1 so the new
        // post shows, and otherwise the server message is shown as an error snackbar.
        if (code == 200) {
          Utils.createSnackBar(mActivity, json.optString("message"));
          mActualPage = 1;
          loadData();
        } else {
          Utils.createErrorSnackBar(mActivity, json.optString("message"));
        }
      } catch (Exception ignored) {
      }
    }
  }

  /**
   * Toggles a like. It sends object_id, object_type and user_id, then mirrors the change in Realm
   * and redraws the list, scrolling to the liked post. An objectId of 0 is ignored.
   */
  @Override
  public void onClick(int objectId, String objectType, boolean isLiked, View view,
      View.OnClickListener listener) {
    if (objectId == 0) return;
    JSONObject object = new JSONObject();
    try {
      object.put("object_id", objectId);
      object.put("object_type", objectType);
      object.put("user_id",
          SessionManager.getInstance(getActivity()).getUserId());
    } catch (Exception ignored) {
    }

    // Finds the adapter row of the liked post by id. If it is not found, position stays -1 and the
    // redraw does not scroll.
    int position = -1;
    for (int i = 0, size = mPosts.size(); i < size; i++) {
      if (mPosts.get(i).realmGet$id() == objectId) {
        position = i;
        break;
      }
    }

    int finalPosition = position;
    Closure closure = (String tag, Object object1, boolean isError) -> {
      if (getActivity() == null) return;
      if (isError) return;
      if (!(object1 instanceof JSONObject)) return;
      JSONObject json = (JSONObject) object1;

      if (json.optInt("status", 200) == 400) {
        EventBus.getDefault().post(new ErrorEvent(null, json.optString("message")));
        return;
      }

      Realm realm = Realm.getDefaultInstance();

      Post postRealm = realm.where(Post.class).equalTo("id", objectId).findFirst();
      if (postRealm != null) {
        realm.beginTransaction();
        // Flips the stored like state and moves the count the opposite way. For example, isLiked
        // true with 5 likes becomes unliked with 4.
        postRealm.setUser_like(!isLiked);
        postRealm.setLikes(isLiked ? postRealm.realmGet$likes() - 1 : postRealm.realmGet$likes() + 1);
        realm.commitTransaction();
      }
      reloadData(realm, finalPosition);

      // The caller's click listener is put back on the view only after a successful reply has been
      // stored.
      if (view != null && listener != null) {
        view.setOnClickListener(listener);
      }
    };

    TWRLikeRequest request = new TWRLikeRequest(getActivity());
    request.run(closure, object, new Object[] {
        String.valueOf(Utils.getEventIdFromShared(mActivity)), Utils.getLanguageCode()
    });
  }

  /**
   * Runs on the main thread, and only for events with a non-empty message. It redraws the list
   * from Realm without a network request.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ReloadEvent event) {
    String message = event.message;
    if (TextUtils.isEmpty(message)) return;

    Realm realm = Realm.getDefaultInstance();
    reloadData(realm);
  }
}
