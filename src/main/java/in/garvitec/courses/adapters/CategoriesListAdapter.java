/*
 * Backs a list of filter categories taken from a RealmResults. Each row shows the category name
 * and a selected or unselected filter icon, both colored with the category's own color string.
 * Rows are recycled through a ViewHolder kept in the view's default tag. Each row also carries its
 * Category under R.id.tag_item and its position on the custom RelativeLayout.
 */
package in.garvitec.courses.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

import in.garvitec.R;
import in.garvitec.customviews.RelativeLayout;
import in.garvitec.customviews.TextView;
import in.garvitec.models.Category;

import io.realm.RealmResults;

/**
 * Adapter for {@link Category} list in filters
 *
 */
public class CategoriesListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater = null;
    private RealmResults<Category> mCategories = null;

    public CategoriesListAdapter(Context context, RealmResults<Category> categories) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mCategories = categories;
    }

    @Override
    public int getCount() {
        // A null result set reads as an empty list; getItem and getItemId do not check for null
        // and rely on being called only for positions below this count.
        if (mCategories == null) {
            return 0;
        } else {
            return mCategories.size();
        }
    }

    @Override
    public Category getItem(int position) {
        return mCategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The category's own id doubles as the row id.
        return (mCategories.get(position)).realmGet$id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Category category = getItem(position);

        ViewHolder holder;
        // convertView is null only for a fresh row; a recycled row already holds its ViewHolder in
        // the default tag, which is why the Category goes under the keyed R.id.tag_item tag
        // instead.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_category_item, parent, false);

            holder = new ViewHolder();
            holder.relativeLayout = convertView.findViewById(R.id.relativeLayout);
            holder.imageView = convertView.findViewById(R.id.imageView);
            holder.textView = (in.garvitec.customviews.TextView) convertView.findViewById(R.id.textView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // set content
        holder.textView.setText(category.realmGet$name());

        // Both branches set an image, so a recycled row never keeps the previous category's filter
        // state.
        if (category.realmGet$filter()) {
            holder.imageView.setImageResource(R.drawable.ic_filter_selected);
        } else {
            holder.imageView.setImageResource(R.drawable.ic_filter_not_selected);
        }

        // tint color
        int courseColor = Color.parseColor(category.realmGet$color());
        // courseColor comes from Color.parseColor, which throws if the stored color string is not
        // in a form it accepts, such as "#FF0000". The tint recolors the shared icon drawables for
        // this category only.
        ColorStateList clrState = ColorStateList.valueOf(courseColor);
        ImageViewCompat.setImageTintList(holder.imageView, clrState);

        holder.textView.setTextColor(courseColor);

        convertView.setTag(R.id.tag_item, category);
        holder.relativeLayout.setPosition(position);

        return convertView;
    }

    static class ViewHolder {
        public RelativeLayout relativeLayout;
        public AppCompatImageView imageView;
        public in.garvitec.customviews.TextView textView;
    }
}
