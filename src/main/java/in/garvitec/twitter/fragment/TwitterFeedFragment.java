/*
 * Shows a pull-to-refresh list of tweets for one tag. The tag arrives in setArguments, is written
 * out in onSaveInstanceState and re-read in onViewCreated, where it chooses the timeline. A tag
 * starting with "@" loads that account's user timeline, and anything else runs a mixed search. An
 * empty tag closes the host activity, and refresh failures are posted to the default EventBus as
 * an ErrorEvent.
 */
package in.garvitec.twitter.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.SearchTimeline;
import com.twitter.sdk.android.tweetui.TimelineResult;
import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;
import com.twitter.sdk.android.tweetui.UserTimeline;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.commons.events.ErrorEvent;
import in.garvitec.customviews.SwipeRefreshLayout;

import org.greenrobot.eventbus.EventBus;

public class TwitterFeedFragment extends TWRFragment {

    /**
     * The field starts as an empty string, not null, so the TextUtils.isEmpty check in
     * onViewCreated covers both a missing argument and a blank one.
     */
    private String mTwitterTag = "";

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        // The "" default keeps the field non-null when the TWITTER_TAG key is absent. Calling
        // getString here requires args itself to be non-null.
        mTwitterTag = args.getString("TWITTER_TAG","");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored under the same key that onViewCreated reads back from savedInstanceState.
        outState.putString("TWITTER_TAG",mTwitterTag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_twitter_feed, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When a saved state exists, its tag replaces the one taken from the arguments.
        if(savedInstanceState!=null) {

            mTwitterTag = savedInstanceState.getString("TWITTER_TAG", "");
        }

        // With no tag there is nothing to query, so the host activity is finished and no list or
        // refresh listener is set up.
        if(TextUtils.isEmpty(mTwitterTag)) {
            getActivity().finish();
            return;
        }

        // Builds the timeline
        final SwipeRefreshLayout refreshLayout = view.findViewById(R.id.refreshLayout);
        ListView listView = view.findViewById(R.id.listView);
        TweetTimelineListAdapter adapter;

        // For example, "@news" becomes screen name "news" through substring(1), while "#news" or
        // "news" is sent unchanged as a search query.
        if(mTwitterTag.startsWith("@")) {
            final UserTimeline userTimeline = new UserTimeline.Builder()
                    .screenName(mTwitterTag.substring(1))
                    .build();

            adapter = new TweetTimelineListAdapter(getActivity(), userTimeline);
            listView.setAdapter(adapter);
        } else {
            // The MIXED result type asks the search for both popular and recent tweets.
            final SearchTimeline searchTimeline = new SearchTimeline.Builder()
                    .query(mTwitterTag)
                    .resultType(SearchTimeline.ResultType.MIXED)
                    .build();

            adapter = new TweetTimelineListAdapter(getActivity(), searchTimeline);
            listView.setAdapter(adapter);

        }

        // This copy is needed because adapter is assigned in two branches and is not effectively
        // final, so the lambda cannot capture it directly.
        final TweetTimelineListAdapter refreshAdapter = adapter;
        refreshLayout.setOnRefreshListener(() -> {
            // The spinner is switched on here and cleared in both the success and the failure
            // callback.
            refreshLayout.setRefreshing(true);
            refreshAdapter.refresh(new Callback<TimelineResult<Tweet>>() {
                @Override
                public void success(Result<TimelineResult<Tweet>> result) {
                    refreshLayout.setRefreshing(false);
                }

                @Override
                public void failure(TwitterException exception) {
                    refreshLayout.setRefreshing(false);
                    // The message is handed to the default EventBus for whichever subscriber
                    // displays errors; nothing is shown from this fragment.
                    EventBus.getDefault().post(new ErrorEvent(exception.getMessage()));
                }
            });
        });

    }


}
