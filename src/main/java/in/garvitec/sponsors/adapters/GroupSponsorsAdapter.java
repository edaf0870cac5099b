/*
 * Builds the outer vertical list of sponsor groups, where each row shows a group title above its
 * own horizontal RecyclerView driven by a new SponsorsAdapter. Titles and sponsor lists come from
 * two SparseArrays keyed by the same row index, so row n reads key n from both. The item click
 * listener is handed down to every inner adapter. Per-row layout and scroll listeners size and
 * toggle left and right arrow views that hint more logos lie off-screen.
 */
package in.garvitec.sponsors.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.R;
import in.garvitec.customviews.ImageView;
import in.garvitec.customviews.TextView;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.Sponsor;
import in.garvitec.util.ItemOffsetDecoration;

import java.util.ArrayList;

public class GroupSponsorsAdapter extends RecyclerView.Adapter<GroupSponsorsAdapter.ViewHolder> {
  private Context mContext = null;
  private LayoutInflater mInflater = null;
  private ItemClickListener mListener = null;
  private SparseArray<String> mHeaders = new SparseArray<>();
  private SparseArray<ArrayList<Sponsor>> mSponsors = new SparseArray<>();

  public GroupSponsorsAdapter(Context context, SparseArray<String> headers,
      SparseArray<ArrayList<Sponsor>> sponsors) {
    mContext = context;
    mInflater = LayoutInflater.from(mContext);
    // Both arrays are kept by reference, so they are the caller's instances; their keys must run
    // 0..n-1 with matching entries.
    mHeaders = headers;
    mSponsors = sponsors;
  }

  public void setListener(ItemClickListener listener) {
    mListener = listener;
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = mInflater.inflate(R.layout.list_group_sponsors_item, parent, false);
    return new ViewHolder(itemView);
  }

  @Override public void onBindViewHolder(final ViewHolder holder,
      int position) {
    // The adapter position is used directly as the SparseArray key, so a missing key yields a null
    // title or list.
    int itemPosition = position;
    String title = mHeaders.get(itemPosition);
    ArrayList<Sponsor> sponsors = mSponsors.get(itemPosition);

    holder.textView.setText(title);

    LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);

    holder.recyclerView.setHasFixedSize(true);
    holder.recyclerView.setLayoutManager(mLayoutManager);
    // Views are recycled, so the offset decoration is added only once per inner RecyclerView;
    // adding it on every bind would stack the offsets.
    if (holder.recyclerView.getItemDecorationCount() == 0) {
      holder.recyclerView.addItemDecoration(new ItemOffsetDecoration(mContext, R.dimen.item_offset, true, false, false, true));
    }
    holder.recyclerView.setNestedScrollingEnabled(false);

    // A new inner adapter is made per bind and shares the outer listener, so logo clicks reach the
    // same handler.
    SponsorsAdapter mAdapter = new SponsorsAdapter(mContext, sponsors);
    mAdapter.setListener(mListener);
    holder.recyclerView.setAdapter(mAdapter);

    // Arrow heights can only match the list once it has been measured, so sizing waits for the
    // next global layout and then unregisters itself so it runs once.
    ViewTreeObserver viewTreeObserver = holder.recyclerView.getViewTreeObserver();
    if (viewTreeObserver.isAlive()) {
      viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override public void onGlobalLayout() {
          holder.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          RelativeLayout.LayoutParams paramsLeft = (RelativeLayout.LayoutParams) holder.leftArrow.getLayoutParams();
          RelativeLayout.LayoutParams paramsRight = (RelativeLayout.LayoutParams) holder.rightArrow.getLayoutParams();
          paramsLeft.height = holder.recyclerView.getHeight();
          paramsRight.height = holder.recyclerView.getHeight();
          holder.leftArrow.setLayoutParams(paramsLeft);
          holder.rightArrow.setLayoutParams(paramsRight);
        }
      });
    }

    // Arrow visibility is recomputed on every scroll of the inner list.
    holder.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      private int DELTA = 80;

      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Arrows appear only when the content is wider than the visible list; otherwise both are
        // hidden.
        if (recyclerView.computeHorizontalScrollRange() > recyclerView.getWidth()) {
          LinearLayoutManager layoutManager =
              (LinearLayoutManager) holder.recyclerView.getLayoutManager();
          // This is the item count, not the last index; the middle-case test pre-decrements it to
          // the last index.
          int lastPosition = holder.recyclerView.getAdapter().getItemCount();

          //the current view is the first item of adapter
          if (layoutManager.findFirstVisibleItemPosition() == 0
              && layoutManager.findLastCompletelyVisibleItemPosition() != (lastPosition - 1)) {
            // At the start: with 5 items, first visible is 0 and last fully visible is not 4, so
            // only the right arrow shows.
            holder.leftArrow.setVisibility(View.GONE);
            holder.rightArrow.setVisibility(View.VISIBLE);
            //the current view is between the first and the last item of adapter
          } else if ((layoutManager.findFirstVisibleItemPosition() > 0)
              && (layoutManager.findLastCompletelyVisibleItemPosition() < --lastPosition)) {
            // In the middle: first visible is above 0 and last fully visible is below 4 (the
            // decremented count), so both arrows show.
            holder.leftArrow.setVisibility(View.VISIBLE);
            holder.rightArrow.setVisibility(View.VISIBLE);
          } else {
            // Otherwise the end has been reached, so only the left arrow shows.
            holder.leftArrow.setVisibility(View.VISIBLE);
            holder.rightArrow.setVisibility(View.GONE);
          }
        } else {
          holder.leftArrow.setVisibility(View.GONE);
          holder.rightArrow.setVisibility(View.GONE);
        }
      }
    });
  }

  @Override public int getItemCount() {
    // The row count follows the sponsor groups, and the headers are read with the same indices.
    return mSponsors == null ? 0 : mSponsors.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    public RecyclerView recyclerView;
    public ImageView leftArrow;
    public ImageView rightArrow;

    public ViewHolder(View itemView) {
      super(itemView);
      textView = itemView.findViewById(R.id.textView);
      recyclerView = itemView.findViewById(R.id.recyclerView);
      leftArrow = itemView.findViewById(R.id.leftArrow);
      rightArrow = itemView.findViewById(R.id.rightArrow);
    }
  }
}
