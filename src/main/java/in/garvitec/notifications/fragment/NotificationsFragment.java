/*
 * Shows a list of notifications fetched through TWRNotificationsRequest for an event id and
 * language code read through Utils. onViewCreated wires a vertical list to a NotificationsAdapter
 * that shares mNotifications. getData then posts a delayed task that shows a progress dialog and
 * starts the request with this fragment as its Closure. exec receives the reply, closes the dialog
 * and refills the shared list; onStop cancels a task that has not run yet, and link taps open
 * through the host activity.
 */
package in.garvitec.notifications.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import in.garvitec.R;
import in.garvitec.commons.EmptyRecyclerView;
import in.garvitec.commons.TWRFragment;
import in.garvitec.notifications.adapters.NotificationsAdapter;
import in.garvitec.notifications.interfaces.NotificationClickListener;
import in.garvitec.objects.Notification;
import in.garvitec.requests.TWRNotificationsRequest;
import in.garvitec.util.Closure;
import in.garvitec.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationsFragment extends TWRFragment implements Closure, NotificationClickListener
{
    private EmptyRecyclerView mRecyclerView = null;
    /**
     * Created on the thread that builds the fragment, so posted tasks run on that thread's looper.
     */
    private Handler mHandler = new Handler();
    /**
     * Kept so onStop can remove the task if it is still pending.
     */
    private Runnable mRunnable = null;
    private ArrayList<Notification> mNotifications = new ArrayList<>();
    private NotificationsAdapter mAdapter = null;

    @Override
    public void setArguments(Bundle args)
    {
        super.setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    @Override
    public void onStop()
    {
        // Cancels only a task still waiting out its 250 ms; a request that already started is not
        // stopped and still reports to exec.
        if (mRunnable != null)
            mHandler.removeCallbacks(mRunnable);
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = view.findViewById(R.id.emptyRecyclerView);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        mAdapter = new NotificationsAdapter(getActivity(), mNotifications);
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setEmptyView(view.findViewById(R.id.empty_view));

        getData();
    }

    private void getData()
    {
        mRunnable = () ->
        {
            // The task can fire after the fragment has lost its activity, and both the dialog and
            // the request need one.
            if ((getActivity() == null))
                return;
            twrDialog = Utils.createProgressDialog(getActivity(), null, getString(R.string.downloading_data)).show();
            new TWRNotificationsRequest(getActivity()).run(this, String.valueOf(Utils.getEventIdFromShared(mActivity)), Utils.getLanguageCode());
        };

        // Posted rather than run at once, so the dialog and request start 250 ms after the view is
        // set up.
        mHandler.postDelayed(mRunnable, 250);
    }

    @Override
    public void exec(String request, Object data, boolean error)
    {
        // A reply that arrives after detach is dropped without touching the dialog or the list.
        if (getActivity() == null)
            return;
        try
        {
            // Failures while closing the dialog are ignored, so the list still updates.
            dismissDialog();
        } catch (Exception ignored)
        {
        }

        // Only a JSONObject reply to this request updates the list; any other reply, including a
        // non-object error payload, leaves the current items unchanged.
        if (request.equalsIgnoreCase("TWRNotificationsRequest") && data instanceof JSONObject)
        {
            JSONArray jResult = ((JSONObject) data).optJSONArray("result");
            // Results replace the existing items, which a kept instance still holds after its view
            // is made again. A missing result array leaves the list empty, because fromArray
            // returns an empty list for null.
            mNotifications.clear();
            mNotifications.addAll(Notification.fromArray(jResult));
            // Needed because the adapter shares this list and does not see changes to it on its
            // own.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View view, int position)
    {
    }

    @Override
    public void onNotificationUrlClick(String url)
    {
        mActivity.createIntentWithCustomTabs(url);
    }
}
