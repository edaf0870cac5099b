/*
 * Binds a list of posters to rows showing title, city, a formatted number and a document marker.
 * The marker container is shown only for posters with a non-empty document value. Each bound row
 * stores its poster as a view tag. A row click passes the adapter position to the listener given
 * through setListener.
 */
package in.garvitec.posters.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.R;
import in.garvitec.customviews.RelativeLayout;
import in.garvitec.customviews.TextView;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.Poster;

import java.util.ArrayList;

public class PostersAdapter extends RecyclerView.Adapter<PostersAdapter.ViewHolder> {

  private Context mContext = null;
  private LayoutInflater mInflater = null;
  /**
   * Refers to the caller's list directly; a null list yields zero rows through getItemCount.
   */
  private ArrayList<Poster> mPosters = new ArrayList<>();
  private ItemClickListener mListener = null;

  public PostersAdapter(Context context, ArrayList<Poster> posters) {
    mContext = context;
    mInflater = LayoutInflater.from(mContext);
    mPosters = posters;
  }//PostersAdapter

  public void setListener(ItemClickListener itemClickListener) {
    this.mListener = itemClickListener;
  }//setListener

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = mInflater.inflate(R.layout.list_posters_item, parent, false);
    return new ViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    Resources resources = holder.itemView.getResources();
    int itemPosition = position;
    Poster poster = mPosters.get(itemPosition);
    holder.posterTitle.setText(poster.getTitle());
    holder.posterCity.setText(poster.getCity());
    // The POSTERS_number resource is used as a format pattern taking the number as text, so for
    // number 12 its placeholder receives "12".
    holder.posterNumber.setText(
      String.format(
        resources.getString(R.string.POSTERS_number),
        String.valueOf(poster.getNumber())
      )
    );
    //hide the document container when there is no document
    if (TextUtils.isEmpty(poster.getDocument())) {
      // Both branches set visibility because rows are recycled and may still carry the state of an
      // earlier poster.
      holder.documentContainer.setVisibility(View.GONE);
    } else {
      holder.documentContainer.setVisibility(View.VISIBLE);
    }
    holder.relativeLayout.setPosition(itemPosition);
    // Set the information to the item
    holder.itemView.setTag(R.id.tag_item,poster);
  }//onBindViewHolder

  @Override
  public int getItemCount() {
    if (mPosters == null) {
      return 0;
    } else {
      return mPosters.size();
    }
  }//getItemCount

  public class ViewHolder
    extends RecyclerView.ViewHolder
    implements View.OnClickListener {

    private RelativeLayout relativeLayout;
    private RelativeLayout documentContainer;
    private TextView posterTitle;
    private TextView posterCity;
    private TextView posterNumber;

    public ViewHolder(View itemView) {
      super(itemView);
      relativeLayout = itemView.findViewById(R.id.relativeLayout);
      documentContainer =
        (RelativeLayout) itemView.findViewById(R.id.documentContainer);
      posterTitle = itemView.findViewById(R.id.posterTitle);
      posterCity = itemView.findViewById(R.id.posterCity);
      posterNumber = itemView.findViewById(R.id.posterNumber);
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
      if (mListener != null) {
        // Reports the current adapter position, so the listener can look up the poster in the list
        // or take it from the view's tag.
        mListener.onItemClick(view, getAdapterPosition());
      }
    }
  }//ViewHolder
}//PostersAdapter
