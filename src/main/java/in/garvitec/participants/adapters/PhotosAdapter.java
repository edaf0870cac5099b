/*
 * Binds ParticipantPhoto items to grid cells of a RecyclerView. Each cell shows the author's name
 * and the photo URL loaded by Glide without animation, and keeps the photo as a tag on the cell
 * view. Taps go to the ItemClickListener with the cell's adapter position, read at tap time.
 */
package in.garvitec.participants.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import in.garvitec.R;
import in.garvitec.customviews.TextView;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.objects.ParticipantPhoto;

import java.util.ArrayList;

/**
 * Grid cells of the users' photos, in the gallery cell layout: the photo and its author. The list
 * is the fragment's own, so its notifyDataSetChanged shows a reload.
 */
public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.ViewHolder> {
    /**
     * The context is used only to get this inflater, which is why no context field is kept.
     */
    private LayoutInflater mInflater = null;
    private ArrayList<ParticipantPhoto> mPhotos = new ArrayList<>();
    private ItemClickListener mListener = null;

    public PhotosAdapter(Context context, ArrayList<ParticipantPhoto> photos) {
        mInflater = LayoutInflater.from(context);
        mPhotos = photos;
    }

    public void setListener(ItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.list_gallery_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the item at the holder's adapter position, which equals the bound position during
        // a normal bind.
        ParticipantPhoto photo = mPhotos.get(holder.getAdapterPosition());

        holder.textView.setText(photo.authorName);
        // No placeholder is set. Glide replaces any earlier request on this ImageView, so a
        // recycled cell does not receive the previous photo's late result.
        Glide.with(holder.imageView.getContext())
                .load(photo.url)
                .apply(new RequestOptions().dontAnimate())
                .into(holder.imageView);

        // Click handlers can take the photo from the view's tag_item instead of indexing the list.
        holder.itemView.setTag(R.id.tag_item, photo);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cells.
        return (mPhotos == null) ? 0 : mPhotos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;
        private TextView textView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            textView = view.findViewById(R.id.textView);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // When no listener has been set, the tap is ignored.
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
