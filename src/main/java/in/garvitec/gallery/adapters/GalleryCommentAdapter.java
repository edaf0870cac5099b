/*
 * Backs a comment list. Each row shows the author's full name, the comment text and the date, plus
 * an avatar. The avatar is either loaded from the author's URL or drawn as a round badge with the
 * author's initials. Rows are recycled, and the child views are cached in a holder stored as each
 * view's tag.
 */
package in.garvitec.gallery.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import in.garvitec.R;
import in.garvitec.customviews.IconicsTextView;
import in.garvitec.customviews.RelativeLayout;
import in.garvitec.customviews.TextView;
import in.garvitec.models.Author;
import in.garvitec.models.Comment;

import java.util.ArrayList;

public class GalleryCommentAdapter extends BaseAdapter {

  private LayoutInflater mInflater = null;
  private ArrayList<Comment> mComments = new ArrayList<>();
  private ColorGenerator mGenerator = ColorGenerator.MATERIAL;

  public GalleryCommentAdapter(Context context, ArrayList<Comment> comments) {
    mInflater = LayoutInflater.from(context);
    mComments = comments;
  }

  @Override
  public int getCount() {
    // A null list is treated as zero rows.
    return mComments != null ? mComments.size() : 0;
  }

  @Override
  public Comment getItem(int position) {
    return mComments.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Every row reports id 0, so ids do not tell rows apart.
    return 0;
  }

  @Override
  public View getView(int position, View view, ViewGroup viewGroup) {

    ViewHolder holder;

    Comment comment = getItem(position);
    Author author = comment.realmGet$author();
    // A view is inflated only when none is being recycled. Otherwise its cached holder is reused.
    if (view == null) {

      view = mInflater.inflate(R.layout.list_gallery_comment_item, viewGroup, false);

      // Creates a ViewHolder and stores references to the child views
      holder = new ViewHolder();
      holder.relativeLayout = view.findViewById(R.id.relativeLayout);
      holder.authorAvatar = view.findViewById(R.id.authorAvatar);
      holder.authorText = view.findViewById(R.id.authorText);
      holder.contentText = view.findViewById(R.id.contentText);
      holder.dateText = view.findViewById(R.id.dateText);
      holder.userActions = view.findViewById(R.id.userActions);
      view.setTag(holder);
    } else
      holder = (ViewHolder) view.getTag();

    holder.authorText.setText(comment.getFullName());
    holder.contentText.setText(comment.realmGet$content());

    holder.dateText.setText(comment.realmGet$date());

    // The initials are the first letter of the name plus the first letter of the surname, so name
    // Xy with surname Zw gives XZ. An empty or null name, or any exception such as an empty
    // surname, leaves the initials empty.
    String twoLetters = "";
    try {
      if (!TextUtils.isEmpty(author.realmGet$name())) {
        String firstLetter = author.realmGet$name().substring(0, 1);
        String secondLetter = author.realmGet$surname().substring(0, 1);
        twoLetters = firstLetter + secondLetter;
      }
    } catch (Exception e) {
    }
    // The badge colour comes from the initials, so equal initials always get the same colour.
    int color = mGenerator.getColor(twoLetters);

    String imageUrl = "";
    if (!TextUtils.isEmpty(author.realmGet$avatar()))
      imageUrl = author.realmGet$avatar();

    // A null or empty avatar falls through to the initials badge.
    if (!TextUtils.isEmpty(imageUrl)) {
      Glide.with(holder.authorAvatar.getContext())
        .load(imageUrl)
        .apply(new RequestOptions()
          .dontAnimate()
          .placeholder(R.drawable.circular_image)
          .error(R.drawable.circular_image))
        .into(holder.authorAvatar);
    } else {
      TextDrawable drawable = TextDrawable.builder().beginConfig().textColor(Color.WHITE).endConfig()
        .buildRound(twoLetters, color);
      // Cancels any image request still pending on this recycled view, so an earlier row's avatar
      // cannot replace the badge.
      Glide.with(holder.authorAvatar.getContext()).clear(holder.authorAvatar);
      holder.authorAvatar.setImageDrawable(drawable);
    }

    // User actions are hidden on every comment row.
    holder.userActions.setVisibility(View.GONE);

    holder.relativeLayout.setPosition(position);
    return view;
  }

  /**
   * Caches the row's child views so getView does not repeat findViewById on recycled rows.
   */
  static class ViewHolder {
    RelativeLayout relativeLayout;
    AppCompatImageView authorAvatar;
    TextView authorText;
    TextView contentText;
    IconicsTextView userActions;
    TextView dateText;
  }
}
