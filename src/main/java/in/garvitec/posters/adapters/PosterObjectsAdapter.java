/*
 * Binds a list of poster objects to rows showing a label, an optional subtitle and an avatar. When
 * a URL exists, the avatar is the speaker's square image loaded with Glide. Otherwise it is a
 * round drawable with up to two initials of the label, on a color picked from those initials. Each
 * bound row stores its object and color as view tags. A click on a row passes the row's adapter
 * position to the listener set through setListener.
 */
package in.garvitec.posters.adapters;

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
import in.garvitec.customviews.TextView;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.Speaker;
import in.garvitec.objects.PosterObject;

import java.util.ArrayList;

public class PosterObjectsAdapter
  extends RecyclerView.Adapter<PosterObjectsAdapter.ViewHolder> {

  private Context mContext = null;
  private LayoutInflater mInflater = null;
  /**
   * Holds the list passed to the constructor, not a copy, so later edits to that list are what
   * gets bound.
   */
  private ArrayList<PosterObject> mObjects = new ArrayList<>();
  private ItemClickListener mListener = null;
  /**
   * Material palette; the same key string maps to the same color every time.
   */
  private ColorGenerator mGenerator = ColorGenerator.MATERIAL;

  public PosterObjectsAdapter(Context context, ArrayList<PosterObject> poObjects) {
    mContext = context;
    mInflater = LayoutInflater.from(mContext);
    mObjects = poObjects;
  }//PosterObjectsAdapter

  /**
   * Can be left unset; clicks are ignored while the listener is null.
   */
  public void setListener(ItemClickListener itemClickListener) {
    this.mListener = itemClickListener;
  }//setListener

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = mInflater.inflate(
      R.layout.list_poster_object_item,
      parent,
      false
    );
    return new ViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.itemView.getResources();
    int itemPosition = position;
    PosterObject posterObject = mObjects.get(itemPosition);
    holder.name.setText(posterObject.label);
    holder.subName.setText(posterObject.subTitle);

    //check name
    String lettersLabels = "";
    String name = posterObject.label;
    // Splits on runs of spaces, so "  Ana  Maria Lopez " becomes [Ana, Maria, Lopez] and gives
    // "AM", while "Keynote" gives "K".
    String[] names = name.trim().split(" +");
    // The label is trimmed first, so an empty array is not expected; an empty or blank label gives
    // a single empty word and no initials.
    if (names.length == 0) {
      lettersLabels = posterObject.label.substring(0, 1).toUpperCase();
    } else if (names.length >= 2) {
      lettersLabels =
        names[0].substring(0, 1).toUpperCase() +
        names[1].substring(0, 1).toUpperCase();
    } else if (!names[0].isEmpty()) {
      lettersLabels = names[0].substring(0, 1).toUpperCase();
    }
    // Background color for the image, derived from the initials
    int color = mGenerator.getColor(lettersLabels);
    String imageUrl = "";
    Speaker speaker = posterObject.speaker;
    // A missing speaker, image object or URL leads to the initials avatar below.
    if (speaker != null && speaker.getImage() != null) {
      imageUrl = speaker.getImage().getSquare();
    }
    if (!TextUtils.isEmpty(imageUrl)) {
      // Load image with Glide from url
      Glide
        .with(mContext)
        .load(imageUrl)
        .apply(
          new RequestOptions()
            .dontAnimate()
            .placeholder(R.drawable.img_avatar_placeholder)
            .error(R.drawable.img_avatar_placeholder)
        )
        .into(holder.imageView);
    } else {
      //generate avatar with the label initials
      TextDrawable drawable = TextDrawable
        .builder()
        .beginConfig()
        .textColor(Color.WHITE)
        .endConfig()
        .buildRound(lettersLabels, color);
      // A recycled row may still have a Glide request running for an earlier item; clearing it
      // stops that load from later replacing the initials drawable set next.
      Glide.with(holder.imageView.getContext()).clear(holder.imageView);
      holder.imageView.setImageDrawable(drawable);
    }

    // Check if subtitle visible
    if (!TextUtils.isEmpty(posterObject.subTitle)) {
      holder.subName.setVisibility(View.VISIBLE);
    } else {
      holder.subName.setVisibility(View.GONE);
    }
    //position
    holder.relativeLayout.setPosition(itemPosition);
    // Set the information to the item
    holder.itemView.setTag(R.id.tag_item, posterObject);
    // The click listener can read back the bound object and its avatar color from these tags on
    // the clicked view.
    holder.itemView.setTag(R.id.tag_color, color);
  }//onBindViewHolder

  @Override
  public int getItemCount() {
    // A null list shows no rows instead of failing.
    if (mObjects == null) {
      return 0;
    } else {
      return mObjects.size();
    }
  }//getItemCount

  public class ViewHolder
    extends RecyclerView.ViewHolder
    implements View.OnClickListener {

    private RelativeLayout relativeLayout;
    private ImageView imageView;
    private TextView name;
    private TextView subName;

    public ViewHolder(View itemView) {
      super(itemView);
      relativeLayout = itemView.findViewById(R.id.relativeLayout);
      imageView = itemView.findViewById(R.id.imageView);
      name = itemView.findViewById(R.id.name);
      subName = itemView.findViewById(R.id.subName);
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
      if (mListener != null) {
        // The position is read at click time, so it reflects moves since binding; it can be
        // RecyclerView.NO_POSITION during a pending layout change.
        mListener.onItemClick(view, getAdapterPosition());
      }
    }
  }//ViewHolder
}//PosterObjectsAdapter
