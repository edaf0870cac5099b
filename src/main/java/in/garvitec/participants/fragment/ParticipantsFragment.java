/*
 * Shows the event's participants in a list that loads from the server page by page as the user
 * scrolls to the end, with a search dialog over the participants loaded so far. getDataFromServer
 * cancels any running request and starts one for mActualPage. exec appends the parsed page,
 * records the total page count and advances the page. The scroll listener asks for the next page
 * while no load is running and pages remain. Requests are cancelled when the fragment pauses or
 * stops.
 */
package in.garvitec.participants.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.objects.Participant;
import in.garvitec.participants.adapters.ParticipantsAdapter;
import in.garvitec.participants.customdialogs.ParticipantsSearchDialogCompat;
import in.garvitec.requests.TWRBaseRequest;
import in.garvitec.requests.TWRParticipantsRequest;
import in.garvitec.util.Closure;
import in.garvitec.util.Utils;

import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;
import ir.mirrajabi.searchdialog.core.Searchable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParticipantsFragment extends TWRFragment implements Closure, ItemClickListener, SearchResultListener<Searchable> {

    private ArrayList<Participant> mParticipants = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private ParticipantsAdapter mAdapter;
    private TWRBaseRequest mRequest;
    private LinearLayoutManager mLayoutManager;

    /**
     * Scroll snapshot refreshed on every scroll callback and used only for the end-of-list check.
     */
    private int pastVisiblesItems;
    private int visibleItemCount;
    private int totalItemCount;
    /**
     * Next page to request, starting at 1 and advanced after each JSON response; loading page 1
     * replaces the list instead of appending.
     */
    private int mActualPage = 1;
    private int mTotalPages = 1;
    private int mTotalCount = 0;
    /**
     * True from the moment scrolling starts a load until shortly after its response, so repeated
     * scroll callbacks do not start duplicate requests.
     */
    private boolean isLoading = false;

    public ParticipantsFragment() {

    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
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
        // Any failure while cancelling, including when no request has been made yet, is ignored.
        try {
            mRequest.getFuture().cancel(true);
        }catch (Exception e) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            mRequest.getFuture().cancel(true);
        }catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_participants, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter =  new ParticipantsAdapter(getActivity(), mParticipants);
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);

        // Each new view starts again from page 1, so exec clears the old list before adding.
        mActualPage = 1;
        getDataFromServer();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                // mActualPage has already moved past the last loaded page, so with total_pages 3,
                // loads stop once page 3 arrives and mActualPage becomes 4.
                if (!isLoading && mActualPage <= mTotalPages) {
                    // A load starts when the last item is on screen: for example, 10 visible
                    // children from position 40 of 50 items gives 50 >= 50.
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        isLoading = true;
                        getDataFromServer();
                    }
                }
            }
        });
    }

    private void getDataFromServer() {
        // A progress dialog is shown for every page, and exec calls dismissDialog when the
        // response arrives.
        twrDialog = Utils.createProgressDialog(getActivity(), null, getString(R.string.downloading_data)).show();
        if (mRequest != null) {
            try {
                mRequest.getFuture().cancel(true);
            }catch (Exception e) {

            }
        }
        mRequest = new TWRParticipantsRequest(mActivity);
        // The arguments are the stored event id, the language code, the page number and the string
        // false.
        mRequest.run(this, String.valueOf(Utils.getEventIdFromShared(mActivity)), Utils.getLanguageCode(), String.valueOf(mActualPage), String.valueOf(false));
    }

    private void showSearchDialog() {
        // The dialog searches only the participants already loaded, not the server, and this
        // fragment receives the selection.
        new ParticipantsSearchDialogCompat(mActivity, getString(R.string.PARTICIPANTS_SEARCH_title), getString(R.string.PARTICIPANTS_SEARCH_hint), null, mParticipants, this).show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_participants_search, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_search:
                showSearchDialog();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void exec(String tag, Object response, boolean isError) {
        // A response that arrives after the fragment has left its activity is dropped.
        if (getActivity() == null) {
            return;
        }
        dismissDialog();
        // Only a JSON response advances the page; any other response clears isLoading at once.
        if (response instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) response;
            JSONArray jsonArray = jsonObject.optJSONArray("participants");
            // optInt yields 0 when a key is absent, and a total_pages of 0 stops all scroll
            // loading because mActualPage is at least 2 by then.
            mTotalCount = jsonObject.optInt("total_count");
            mTotalPages = jsonObject.optInt("total_pages");
            // Clear the array
            if (mActualPage == 1) {
                mParticipants.clear();
            }
            mParticipants.addAll(Participant.fromArray(jsonArray));
            mAdapter.notifyDataSetChanged();
            mActualPage++;
            // isLoading is cleared 500 ms later through a Handler on this thread rather than at
            // once, so scroll callbacks in that window do not request another page.
            new Handler().postDelayed(() -> isLoading = false, 500L);
        } else {
            isLoading = false;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onSelected(BaseSearchDialogCompat baseSearchDialogCompat, Searchable item, int position) {

    }
}
