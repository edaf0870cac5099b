/*
 * Binds a list of Product records into RecyclerView rows, showing each title and loading each
 * image with Glide. While binding, each row's root view is tagged with its Product under
 * R.id.tag_item, so a click handler can read the product back from the view instead of looking it
 * up by position. Clicks are forwarded with the adapter position only when a listener has been
 * given through setListener, which may happen after construction.
 */
package in.garvitec.products.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.garvitec.R;
import in.garvitec.customviews.TextView;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.Product;

import java.util.ArrayList;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ViewHolder> {

    private Context mContext                    = null;
    private LayoutInflater mInflater            = null;
    /**
     * Replaced by the constructor argument, which is kept by reference, so later changes to the
     * caller's list are what the adapter shows; a null list is tolerated by getItemCount.
     */
    private ArrayList<Product> mProducts        = new ArrayList<>();
    private ItemClickListener mListener         = null;


    public ProductsAdapter (Context context, ArrayList<Product> products) {
        this.mContext       = context;
        this.mInflater      = LayoutInflater.from(context);
        this.mProducts      = products;
    }

    public void setListener (ItemClickListener listener) {
        this.mListener      = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int type) {
        View view      = mInflater.inflate(R.layout.list_products_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.itemView.getResources();
        final Product product   = mProducts.get(position);

        holder.productTitle.setText(product.realmGet$title());

        Glide.with(holder.itemView.getContext())
                .load(product.realmGet$image())
                .into(holder.imageView);

        // ProductsFragment.onItemClick reads this tag back, so a rebound row always reports the
        // product it currently shows.
        holder.itemView.setTag(R.id.tag_item, product);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than a NullPointerException.
        return mProducts == null ? 0 : mProducts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private in.garvitec.customviews.TextView productTitle = null;
        private AppCompatImageView imageView                    = null;

        public ViewHolder(View view) {
            super(view);
            this.imageView      = view.findViewById(R.id.imageView);
            this.productTitle   = view.findViewById(R.id.productTitle);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // The position can be RecyclerView.NO_POSITION (-1) if the row is no longer bound
                // to an item.
                mListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
