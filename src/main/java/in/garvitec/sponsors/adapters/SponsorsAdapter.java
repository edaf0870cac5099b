/*
 * Shows a horizontal list of sponsor logos for one group and picks a row layout by sponsor level.
 * Each bind loads the square logo with Glide. When there is no logo it draws a colored tile with
 * the name's first letter instead. The sponsor and color are stored as view tags. Clicks pass the
 * item view and adapter position to the ItemClickListener, whose handler reads those tags.
 */
package in.garvitec.sponsors.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import in.garvitec.R;
import in.garvitec.customviews.RelativeLayout;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.Sponsor;

import java.util.ArrayList;

public class SponsorsAdapter extends RecyclerView.Adapter<SponsorsAdapter.ViewHolder> {

  private Context mContext = null;
  private LayoutInflater mInflater = null;
  private ArrayList<Sponsor> mSponsors = new ArrayList<>();
  private ItemClickListener mListener = null;
  private ColorGenerator mGenerator = ColorGenerator.MATERIAL;

  public SponsorsAdapter(Context context, ArrayList<Sponsor> sponsors) {
    mContext = context;
    mInflater = LayoutInflater.from(mContext);
    mSponsors = sponsors;
  }

  /**
   * Levels 0–2 and any unlisted level map to type 0, level 3 to type 1, and level 4 to type 2;
   * getLayoutInBaseOfType turns the type into a layout.
   */
  @Override public int getItemViewType(int position) {
    Sponsor sponsor = mSponsors.get(position);
    if (sponsor.getLevel() == 0 || sponsor.getLevel() == 1 || sponsor.getLevel() == 2) {
      return 0;
    } else if (sponsor.getLevel() == 3) {
      return 1;
    } else if (sponsor.getLevel() == 4) {
      return 2;
    }
    return 0;
  }

  public void setListener(ItemClickListener listener) {
    mListener = listener;
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    View itemView = mInflater.inflate(getLayoutInBaseOfType(type), parent, false);
    return new ViewHolder(itemView);
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    int itemPosition = position;
    Sponsor sponsor = mSponsors.get(itemPosition);
    // A new random Material color is drawn on each bind, so a letter tile's color can change when
    // the row is rebound.
    int color = mGenerator.getRandomColor();

    String url = sponsor.getSquare2x();
    if (!TextUtils.isEmpty(url)) {
      Glide.with(mContext).load(url)
          .apply(new RequestOptions().dontAnimate().placeholder(R.drawable.img_exhibitor_placeholder).error(R.drawable.img_exhibitor_placeholder))
          .into(holder.imageView);
    } else {
      // The tile shows the first character of the name, so the name needs at least one character.
      TextDrawable drawable = TextDrawable.builder().beginConfig()
          .textColor(Color.WHITE).endConfig()
          .buildRect(sponsor.getName().substring(0, 1), color);
      // Clearing cancels any Glide load still pending on this recycled view, which could otherwise
      // replace the letter tile when it finishes.
      Glide.with(mContext).clear(holder.imageView);
      holder.imageView.setImageDrawable(drawable);
    }

    holder.relativeLayout.setPosition(itemPosition);

    // The tags carry the sponsor and color to the click handler, which receives only the view and
    // a position.
    holder.itemView.setTag(R.id.tag_item, sponsor);
    holder.itemView.setTag(R.id.tag_color, color);
  }

  @Override public int getItemCount() {
    return mSponsors == null ? 0 : mSponsors.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private RelativeLayout relativeLayout;
    private ImageView imageView;

    public ViewHolder(View itemView) {
      super(itemView);
      relativeLayout = itemView.findViewById(R.id.relativeLayout);
      imageView = itemView.findViewById(R.id.imageView);
      itemView.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
      if (mListener != null) {
        // getAdapterPosition can be NO_POSITION during layout changes; SponsorsFragment reads the
        // view tags rather than this position.
        mListener.onItemClick(v, getAdapterPosition());
      }
    }
  }

  private int getLayoutInBaseOfType(int type) {
    // Bronze is the layout for type 0 and for any unmatched type.
    int layout = R.layout.list_sponsors_bronze_item;
    switch (type) {
      case 1:
        layout = R.layout.list_sponsors_platinum_item;
        break;
      case 2:
        layout = R.layout.list_sponsors_diamond_item;
        break;
    }
    return layout;
  }
}
