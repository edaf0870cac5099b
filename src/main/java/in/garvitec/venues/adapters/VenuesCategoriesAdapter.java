/*
 * RecyclerView adapter that shows venue categories, each row with its name, a Font Awesome icon
 * and a tinted image. Binding stores the category on the row view. Row clicks report the adapter
 * position to the listener set with setListener.
 */
package in.garvitec.venues.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.util.ColorGenerator;

import in.garvitec.R;
import in.garvitec.customviews.IconicsTextView;
import in.garvitec.customviews.ImageView;
import in.garvitec.customviews.RelativeLayout;
import in.garvitec.customviews.TextView;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.VenueCategory;

import java.util.ArrayList;

public class VenuesCategoriesAdapter extends RecyclerView.Adapter<VenuesCategoriesAdapter.ViewHolder> {

    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private ArrayList<VenueCategory> mCategories = new ArrayList<>();
    private ItemClickListener mListener = null;
    private ColorGenerator mGenerator = ColorGenerator.MATERIAL;

    public VenuesCategoriesAdapter(Context context, ArrayList<VenueCategory> venues) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        // The list is held as passed, not copied, so later changes to it appear after the adapter
        // is notified.
        this.mCategories = venues;
    }

    public void setListener(ItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.list_venue_category_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.itemView.getResources();
        int index = position;
        VenueCategory category = mCategories.get(index);
        String iconTag = category.realmGet$icon();
        // The icon name "group", in any letter case, maps to "users"; other names pass through
        // unchanged.
        String fontAwesomeName = (category.realmGet$icon().equalsIgnoreCase("group")) ? "users" : iconTag;
        // Underscores become hyphens inside the iconics markup, e.g. icon "map_marker" yields
        // "{faw-map-marker}".
        String iconValue = String.format("{faw-%1$s}", fontAwesomeName.replace("_", "-"));

        holder.categoryName.setText(category.realmGet$name());
        holder.iconView.setText(iconValue);

        String mColor = category.realmGet$color();
        // A null or empty colour falls back to black; any other value must be a format
        // Color.parseColor accepts, or it throws IllegalArgumentException.
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor(TextUtils.isEmpty(mColor) ? "#000000" : mColor));
        ImageViewCompat.setImageTintList(holder.imageView, colorStateList);

        holder.relativeLayout.setPosition(index);
        // Stored under tag_item, so code holding the row view can get back the bound category.
        holder.itemView.setTag(R.id.tag_item, category);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (mCategories == null) ? 0 : mCategories.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout relativeLayout;
        private ImageView imageView;
        private IconicsTextView iconView;
        private TextView categoryName;

        public ViewHolder(View itemView) {
            super(itemView);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            imageView = itemView.findViewById(R.id.imageView);
            iconView = itemView.findViewById(R.id.icon);
            categoryName = itemView.findViewById(R.id.categoryName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks are ignored until a listener is set; the position is the adapter position at
            // click time.
            if (mListener != null) mListener.onItemClick(view, getAdapterPosition());
        }
    }
}
