/*
 * Binds a list of News items to list_news_item rows in a RecyclerView. Each bind looks up the
 * current event's Setup in Realm, sets the elapsed-date text, the image, the title and the
 * pluralized like count, and hides the like count when the setup turns social news off. Each row
 * view carries its News as a tag, and a tap goes to the ItemClickListener with the adapter
 * position; NewsFragment reads the tag back to get the news id. setNews swaps the backing list and
 * redraws every row.
 */
package in.garvitec.news.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import in.garvitec.R;
import in.garvitec.customviews.IconicsTextView;
import in.garvitec.customviews.TextView;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.News;
import in.garvitec.models.Setup;
import in.garvitec.util.Utils;

import io.realm.Realm;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    private Context mContext = null;
    
    private LayoutInflater mInflater = null;
    
    /**
     * This is the backing list, replaced whole by setNews; getItemCount treats a null list as
     * empty.
     */
    private ArrayList<News> mNews = new ArrayList<>();
    
    private ItemClickListener mListener = null;
    
    public NewsAdapter (Context context, ArrayList<News> news) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mNews = news;
    }
    
    public void setListener(ItemClickListener listener) {
        mListener = listener;
    }
    
    /**
     * The reference is stored, not copied, so the caller's list is the one shown; NewsFragment
     * passes the same list it refills.
     */
    public void setNews (ArrayList<News> news) {
        mNews = news;
        notifyDataSetChanged();
    }
    
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        
        public TextView title;
        
        public IconicsTextView subTitle;
        
        public IconicsTextView likes;
        
        public ViewHolder (View itemView) {
            super(itemView);
            
            imageView = itemView.findViewById(R.id.imageView);
            title = itemView.findViewById(R.id.title);
            subTitle = itemView.findViewById(R.id.subTitle);
            likes = itemView.findViewById(R.id.likes);
            
            itemView.setOnClickListener(this);
        }
        
        @Override
        public void onClick (View v) {
            if (mListener != null) {
                // The position is forwarded as is, but NewsFragment identifies the item by the
                // row's tag, not by this position.
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
    
    @Override
    public ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.list_news_item, parent, false);
        return new ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder (final ViewHolder holder, int position) {
        News news = mNews.get(position);
        Resources res = mContext.getResources();
    
        // A short-lived Realm instance is opened on each bind to fetch the Setup whose id equals
        // the current event id from Utils.
        Realm realm = Realm.getDefaultInstance();
        Setup setup = realm.where(Setup.class).equalTo("id", Utils.getEventIdFromShared(mContext)).findFirst();
        realm.close();
    
        /* Setto l'orario */
        long milliseconds = news.realmGet$date() * 1000L;
        DateUtils.getRelativeTimeSpanString(milliseconds, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
        // The {faw-clock-o} token is an icon placeholder that the IconicsTextView draws in front
        // of the elapsedDate text.
        String newsDate = String.format("{faw-clock-o} %1$s", news.realmGet$elapsedDate());
        
        /* Prendo lo url dell'immagine tra quelle disponibili */
        if (news.realmGet$image() != null) {
            // A custom target applies the crop scaling and the grey tint only once the bitmap
            // arrives.
            BitmapImageViewTarget target = new BitmapImageViewTarget(holder.imageView) {
                
                @Override
                public void onResourceReady (Bitmap resource, Transition<? super Bitmap> transition) {
                    holder.imageView.setImageBitmap(resource);
                    holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // A multiply with #909090 scales each colour channel by 144/255, about 56%,
                    // which darkens the image.
                    holder.imageView.setColorFilter(Color.parseColor("#909090"), PorterDuff.Mode.MULTIPLY);
                    super.onResourceReady(resource, transition);
                }
                
            };
            
            // The same placeholder is shown while the image loads and when it fails; dontAnimate
            // draws the result directly, without a fade.
            RequestOptions requestOptions = new RequestOptions().dontAnimate().placeholder(R.drawable.img_news_placeholder).error(R.drawable.img_news_placeholder);
            Glide.with(mContext).asBitmap().apply(requestOptions).load(news.realmGet$image().realmGet$iphone2x()).into(target);
        } else {
            // Clearing the view's pending Glide request keeps an earlier item's image from landing
            // in this recycled row.
            Glide.with(mContext).clear(holder.imageView);
            holder.imageView.setImageResource(R.drawable.img_news_placeholder);
            holder.imageView.setColorFilter(Color.parseColor("#909090"), PorterDuff.Mode.MULTIPLY);
        }
        
        /* Titolo */
        holder.title.setText(news.realmGet$title());
        holder.subTitle.setText(newsDate);
        
        /* Likes */
        if (news.realmGet$user_like()) {
            // getQuantityString picks the plural form from the count and also formats the count
            // into it; for example, 1 selects the singular text. The full-heart strings mark
            // articles the current user has liked.
            holder.likes.setText(res.getQuantityString(R.plurals.LIKES_with_full_heart, news.realmGet$likes(), news.realmGet$likes()));
        } else {
            holder.likes.setText(res.getQuantityString(R.plurals.LIKES_with_heart, news.realmGet$likes(), news.realmGet$likes()));
        }
    
        // Social news turned off in the event setup hides the like counter.
        if (!setup.realmGet$social_news()) {
            holder.likes.setVisibility(View.GONE);
        }
        
        /* Salvo l'oggetto della press_release */
        holder.itemView.setTag(news);
    }
    
    @Override
    public int getItemCount () {
        // A null list is reported as zero rows.
        return mNews == null ? 0 : mNews.size();
    }
    
    
}
