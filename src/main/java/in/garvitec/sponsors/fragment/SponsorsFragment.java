/*
 * Shows the current event's sponsors in a vertical list, grouped by label. When the view is
 * created it reads sponsors from the default Realm for the event id kept in shared preferences,
 * sorted by level descending and then by id. It groups them into two SparseArrays that
 * GroupSponsorsAdapter reads by row index. Logo clicks come back through onItemClick and, when the
 * sponsor has a website, go to the host activity through SponsorsInterface.
 */
package in.garvitec.sponsors.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.Sponsor;
import in.garvitec.sponsors.adapters.GroupSponsorsAdapter;
import in.garvitec.sponsors.interfaces.SponsorsInterface;
import in.garvitec.util.Utils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class SponsorsFragment extends TWRFragment implements ItemClickListener {

  private SponsorsInterface mInterface;
  private RecyclerView mRecyclerView;
  private SparseArray<String> mHeaders = new SparseArray<>();
  private SparseArray<ArrayList<Sponsor>> mSponsors = new SparseArray<>();
  private GroupSponsorsAdapter mAdapter = null;

  @Override public void setArguments(Bundle args) {
    super.setArguments(args);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // The host must implement SponsorsInterface; attaching to any other context throws at once.
    if (context instanceof SponsorsInterface) {
      mInterface = (SponsorsInterface) context;
    } else {
      throw new IllegalStateException("Activity must implement ExhibitorsInterface.");
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    // Cleared so that onItemClick forwards nothing after detach.
    mInterface = null;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_sponsors, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Data is loaded before the adapter is built, and the adapter receives these same SparseArray
    // instances.
    getData();

    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    layoutManager.setAutoMeasureEnabled(true);

    mRecyclerView = view.findViewById(R.id.recyclerView);
    mRecyclerView.setHasFixedSize(false);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setNestedScrollingEnabled(true);

    mAdapter = new GroupSponsorsAdapter(getActivity(), mHeaders, mSponsors);
    mAdapter.setListener(this);
    mRecyclerView.setAdapter(mAdapter);
  }

  private void getData() {
    // Clearing first makes repeated calls rebuild the groups instead of appending to them.
    mHeaders.clear();
    mSponsors.clear();
    Realm mRealm = Realm.getDefaultInstance();
    RealmResults<Sponsor> realmSponsors =
        mRealm.where(Sponsor.class).equalTo("eventId", Utils.getEventIdFromShared(getContext()))
            .findAll().sort(new String[] { "level", "id" }, new Sort[] { Sort.DESCENDING, Sort.ASCENDING });
    if (realmSponsors.size() > 0) {
      int currentIndex = -1;
      // copyFromRealm detaches the objects so they stay usable after the Realm is closed below.
      for (Sponsor sponsor : mRealm.copyFromRealm(realmSponsors)) {
        // A new group opens only when the label is not yet in any header (compared
        // case-insensitively); otherwise the sponsor joins the latest group. Example: labels Gold,
        // Gold, Silver give headers {0: Gold, 1: Silver} and sponsors {0: [a, b], 1: [c]}.
        if (!checkPresenceInSparseArray(mHeaders, sponsor.getLabel())) {
          currentIndex++;
          mHeaders.put(currentIndex, sponsor.getLabel());
        }
        // For the first sponsor of a group the default empty list is used, then it is stored back
        // under the same key.
        ArrayList<Sponsor> mList = mSponsors.get(currentIndex, new ArrayList<Sponsor>());
        mList.add(sponsor);
        mSponsors.put(currentIndex, mList);
      }
    }
    mRealm.close();
  }

  private boolean checkPresenceInSparseArray(SparseArray<String> strings, String value) {
    // Iterates keys 0..size-1, which match because getData inserts headers at contiguous indices;
    // a missing key reads as an empty string.
    for (int i = 0; i < strings.size(); i++) {
      String string = strings.get(i, "");
      if (string.equalsIgnoreCase(value)) {
        return true;
      }
    }
    return false;
  }

  @Override public void onItemClick(View view, int position) {
    // The sponsor is read from the tag SponsorsAdapter set at bind time.
    Object object = view.getTag(R.id.tag_item);
    if (object instanceof Sponsor) {
      Sponsor sponsor = (Sponsor) object;
      String url = sponsor.getWebsite();
      // Sponsors without a website do nothing on click.
      if (!TextUtils.isEmpty(url) && mInterface != null) {
        mInterface.onSponsorClicked(url);
      }
    }
  }
}
