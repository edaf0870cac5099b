/*
 * Binds wall Post objects to list rows, showing the author, content, date, a pending-approval
 * notice and an avatar. The avatar comes from the author's image URL through Glide when one is
 * set, and otherwise from a round initials drawable. Each row's SocialTabView gets the post and
 * the shared OnLikeListener, so like taps reach whoever set the listener. The adapter keeps the
 * list reference it is given rather than a copy, and setPosts rebinds every row.
 */
package in.garvitec.wall.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import in.garvitec.R;
import in.garvitec.customviews.SocialTabView;
import in.garvitec.customviews.TextView;
import in.garvitec.interfaces.OnLikeListener;
import in.garvitec.models.Author;
import in.garvitec.models.Post;
import in.garvitec.util.Utils;

import java.util.ArrayList;
import java.util.Date;

public class WallAdapter extends RecyclerView.Adapter<WallAdapter.ViewHolder> {
  private Context mContext = null;
  private LayoutInflater mInflater = null;
  private ArrayList<Post> mPosts = new ArrayList<>();
  /**
   * The material palette maps a key string to a color, so the same initials always give the same
   * avatar color.
   */
  private ColorGenerator mGenerator = ColorGenerator.MATERIAL;
  /**
   * Handed to every row's SocialTabView during binding. A listener set after rows are bound
   * reaches only rows bound later.
   */
  private OnLikeListener mListener = null;

  public WallAdapter(Context context, ArrayList<Post> posts) {
    mContext = context;
    mInflater = LayoutInflater.from(mContext);
    mPosts = posts;
  }

  public void setListener(OnLikeListener listener) {
    mListener = listener;
  }

  /**
   * Replaces the held reference and rebinds all rows. Callers that mutate the same list and pass
   * it back, as the wall fragment does, still need this call to refresh the rows.
   */
  public void setPosts(ArrayList<Post> posts) {
    mPosts = posts;
    notifyDataSetChanged();
  }

  @NonNull @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = mInflater.inflate(R.layout.list_wall_item, parent, false);
    ViewHolder viewHolder = new ViewHolder(view);
    return viewHolder;
  }

  @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    String firstName = "";
    String lastName = "";
    String initials = "";
    String content;
    String date;
    String avatar = "";
    int color;

    Resources resources = holder.itemView.getResources();
    // Fields are read through the realm accessors, so the list is expected to hold Realm-backed
    // Post objects.
    Post post = mPosts.get(position);
    Author author = post.realmGet$author();

    content = post.realmGet$content();
    date = post.realmGet$date();

    // The timestamp is parsed as UTC ISO-8601 with milliseconds, for example
    // 2000-01-01T10:00:00.000Z. The resulting relative string is computed here, but the row shows
    // the date field instead.
    Date dated = Utils.parseDateTimeFromFormat(post.realmGet$createdAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    CharSequence dated2 = DateUtils.getRelativeTimeSpanString(dated.getTime(),
        System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);

    holder.authorText.setText(post.getFullName());
    holder.contentText.setText(content);
    // Unpublished posts show a fixed notice. Published ones hide it with GONE, so recycled rows do
    // not keep a notice from an earlier post.
    if (post.realmGet$published()) {
      holder.publishedNotice.setVisibility(View.GONE);
    } else {
      holder.publishedNotice.setText("Pubblicazione messaggio in attesa di approvazione");
      holder.publishedNotice.setVisibility(View.VISIBLE);
    }
    holder.dateText.setText(date);

    // Initials from the first letters of name and surname, empty on any failure
    try {
      firstName = author.realmGet$name();
      if (!TextUtils.isEmpty(firstName)) {
        lastName = author.realmGet$surname();
        // For example, name Anna and surname Rossi give AR. A null or empty surname makes the
        // substring or the call throw, and the catch turns that into empty initials.
        initials = firstName.substring(0, 1) + lastName.substring(0, 1);
      } else {
        initials = "";
      }
    } catch (Exception ignored) {
      initials = "";
    }

    color = mGenerator.getColor(initials);
    // A non-empty avatar URL wins over the initials drawable. Glide shows the circular placeholder
    // while loading and the same image on error.
    if (!TextUtils.isEmpty(author.realmGet$avatar())) avatar = author.realmGet$avatar();
    if (!TextUtils.isEmpty(avatar)) {
      RequestOptions options = new RequestOptions().dontAnimate()
          .placeholder(R.drawable.circular_image)
          .error(R.drawable.circular_image);
      Glide.with(holder.authorAvatar.getContext())
          .asBitmap()
          .apply(options)
          .load(avatar)
          .into(holder.authorAvatar);
    } else {
      TextDrawable drawable =
          TextDrawable.builder().beginConfig().textColor(Color.WHITE).endConfig().buildRound(initials, color);
      // Cancels any Glide load still targeting this recycled view, so an earlier author's image
      // cannot overwrite the initials drawable set next.
      Glide.with(holder.authorAvatar.getContext()).clear(holder.authorAvatar);
      holder.authorAvatar.setImageDrawable(drawable);
    }

    holder.socialTabView.setSetup();
    holder.socialTabView.setObject(post);
    holder.socialTabView.setListener(mListener);

    // Stores the bound Post on the row view, so code holding only the view can recover its post.
    holder.itemView.setTag(R.id.tag_item, post);
  }

  @Override
  public int getItemCount() {
    // A null list from setPosts shows as empty instead of failing.
    if (mPosts == null) return 0;
    return mPosts.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    AppCompatImageView authorAvatar;
    TextView authorText;
    TextView contentText;
    TextView dateText;
    TextView publishedNotice;
    SocialTabView socialTabView;

    public ViewHolder(View view) {
      super(view);
      authorAvatar = view.findViewById(R.id.authorAvatar);
      authorText = view.findViewById(R.id.authorText);
      contentText = view.findViewById(R.id.contentText);
      publishedNotice = view.findViewById(R.id.publishedNotice);
      dateText = view.findViewById(R.id.dateText);
      socialTabView = view.findViewById(R.id.socialTabView);
    }
  }
}
