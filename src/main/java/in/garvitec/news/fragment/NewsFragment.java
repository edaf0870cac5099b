/*
 * Lists the news of one type, given by BUNDLE_NEWS_TYPE, in a swipe-to-refresh RecyclerView. Each
 * resume or pull sends a TWRNewsRequest for the current event after 250 ms. exec syncs the
 * response into Realm, deleting stored news whose ids are absent from it, then reads the chosen
 * type back, newest first, into the list shared with NewsAdapter. A tap resolves the News from the
 * row's tag and passes it to the hosting activity through NewsInterface, which onAttach requires.
 */
package in.garvitec.news.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.garvitec.R;
import in.garvitec.commons.EmptyRecyclerView;
import in.garvitec.commons.TWRFragment;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.News;
import in.garvitec.news.adapters.NewsAdapter;
import in.garvitec.news.interfaces.NewsInterface;
import in.garvitec.requests.TWRNewsRequest;
import in.garvitec.util.Closure;
import in.garvitec.util.Utils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsFragment extends TWRFragment implements Closure, ItemClickListener {
    
    /* Components */
    private SwipeRefreshLayout mRefreshLayout;
    
    /* Interfaces */
    private NewsInterface mInterface = null;
    
    /* Data */
    private String mNewsType = null;
    
    /**
     * This is the same list instance handed to NewsAdapter, and bindNewsForType refills it in
     * place.
     */
    private ArrayList<News> mNews = new ArrayList<>();
    
    private NewsAdapter mAdapter = null;
    
    @Override
    public void setArguments (Bundle args) {
        super.setArguments(args);
        // The type is lower-cased before it is used as the Realm filter on type; an absent key
        // gives an empty type.
        mNewsType = args.getString("BUNDLE_NEWS_TYPE", "").toLowerCase();
    }
    
    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onAttach (Context context) {
        super.onAttach(context);
        
        // An activity without NewsInterface makes the attach fail immediately.
        if (context instanceof NewsInterface) {
            mInterface = (NewsInterface) context;
        } else {
            throw new IllegalStateException("Activity must implement NewsInterface.");
        }
    }
    
    @Override
    public void onDetach () {
        super.onDetach();
        
        // The reference is cleared so the fragment holds no detached activity.
        mInterface = null;
    }
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }
    
    @Override
    public void onViewCreated (View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        EmptyRecyclerView recyclerView = view.findViewById(R.id.emptyRecyclerView);
    
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new NewsAdapter(getActivity(), mNews);
        mAdapter.setListener(this);
        recyclerView.setAdapter(mAdapter);
        // The empty view is shown while the adapter has no items.
        recyclerView.setEmptyView(view.findViewById(R.id.empty_view));
        
        // A pull follows the same path as a resume.
        mRefreshLayout.setOnRefreshListener(this::loadNews);
    }
    
    /**
     * The list is requested from the server every time the screen returns to the foreground.
     */
    @Override
    public void onResume () {
        super.onResume();
    
        /* Carico le press_release */
        loadNews();
    }
    
    /**
     * The request is posted 250 ms later on the main thread. The runnable checks the activity
     * again because the fragment may be detached by then, and each call within that window sends
     * its own request.
     */
    private void loadNews () {
        
        Handler handler = new Handler();
        Runnable run = () -> {
            if (getActivity() == null) {
                return;
            }
            
            // The spinner stays on until exec receives the response.
            mRefreshLayout.setRefreshing(true);
            
            TWRNewsRequest newsRequest = new TWRNewsRequest(getActivity());
            newsRequest.run(this, String.valueOf(Utils.getEventIdFromShared(mActivity)));
            
        };
        
        handler.postDelayed(run, 250);
    }
    
    /**
     * copyFromRealm detaches the results so the list stays readable after the Realm is closed;
     * sorting by date descending puts the newest item first.
     */
    private void bindNewsForType() {
        Realm realm = Realm.getDefaultInstance();
    
        RealmResults<News> results = realm.where(News.class).equalTo("type", mNewsType).findAll().sort("date", Sort.DESCENDING);
        
        mNews.clear();
        mNews.addAll(realm.copyFromRealm(results));
    
        realm.close();
    
        mAdapter.setNews(mNews);
    }
    
    @Override
    public void exec (String request, Object object, boolean isError) {
        if (getActivity() == null) {
            return;
        }
        
        // The spinner stops on every callback, whether it is an error or not.
        mRefreshLayout.setRefreshing(false);
        
        if (object instanceof JSONObject) {
            
            JSONObject response = (JSONObject) object;
            JSONArray array = response.optJSONArray("press_releases");
            
            Realm realm = Realm.getDefaultInstance();
            
            ArrayList<Integer> newsIds = new ArrayList<>();
            ArrayList<News> newsItems = new ArrayList<>();
            
            newsItems.addAll(News.fromArray(array, Utils.getEventIdFromShared(mActivity)));
            
            // An empty parsed list deletes every stored News, of all types.
            if (newsItems.size() > 0) {
                
                /* Raccolgo gli id dei news_item */
                for (News newsItem : newsItems) {
                    newsIds.add(newsItem.realmGet$id());
                }
                
                realm.beginTransaction();
                
                // Each item is upserted by id, and the following query deletes stored news whose
                // ids are not in the response; for example, stored ids 1, 2, 3 with a response of
                // 2, 3, 4 leave 2, 3, 4.
                realm.copyToRealmOrUpdate(newsItems);
                
                /* Cancello le news non più presenti nella risposta */
                realm.where(News.class).not().in("id", newsIds.toArray(new Integer[newsIds.size()])).findAll().deleteAllFromRealm();

                realm.commitTransaction();
            } else {
                realm.beginTransaction();
                realm.where(News.class).findAll().deleteAllFromRealm();
                realm.commitTransaction();
            }
    
            realm.close();
    
            // This runs only for JSON responses; any other result leaves the list unchanged.
            bindNewsForType();
        }
    }
    
    @Override
    public void onItemClick (View view, int position) {
        // The tag set in onBindViewHolder identifies the item, independent of the position
        // argument.
        News news = (News) view.getTag();
        
        if (news == null) {
            return;
        }
    
        // This image view becomes the shared element in the transition to the detail screen.
        View imageView = view.findViewById(R.id.imageView);
        
        mInterface.onNewsSelected(imageView, news.realmGet$id());
    }
}
