/*
 * Shows gallery entries in a sectioned grid. Each section is a date string and holds the entries
 * whose date matches it. Section sizes and item lookups both scan the whole entry list on every
 * call, so no per-section index is kept. The bound entry is stored as the row's tag, and the
 * shared click listener receives only item rows, never headers.
 */
package in.garvitec.gallery.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import in.garvitec.R;
import in.garvitec.customviews.TextView;
import in.garvitec.models.Gallery;
import in.garvitec.util.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class GalleryAdapter extends SectionedRecyclerViewAdapter<GalleryAdapter.ViewHolder> {

  private ArrayList<String> mSections = new ArrayList<>();
  private ArrayList<Gallery> mList = new ArrayList<>();
  private DateFormat mDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
  private View.OnClickListener mOnClickListener = null;

  /**
   * Both lists are kept by reference, so later changes to them show up on the next notify or
   * rebind.
   */
  public GalleryAdapter(ArrayList<Gallery> list, ArrayList<String> sections) {
    mList = list;
    mSections = sections;
  }

  public void setOnClickListener(View.OnClickListener listener) {
    mOnClickListener = listener;
  }

  @Override
  public int getSectionCount() {
    // A null section list shows as an empty adapter.
    if (mSections == null)
      return 0;
    return mSections.size();
  }

  @Override
  public int getItemCount(int section) {
    int count = 0;
    // Counts the entries whose date string equals this section's string exactly.
    String d = mSections.get(section);
    for (Gallery m : mList) {
      if (m.realmGet$date().equals(d))
        count++;
    }
    return count;
  }

  @Override
  public void onBindHeaderViewHolder(ViewHolder
                                       holder, int section, boolean expanded) {

    String d = mSections.get(section);
    Date formatterDate = null;

    try {
      // Parses the dd/MM/yyyy section key. A key that fails to parse leaves the date null and
      // shows the raw string.
      formatterDate = mDateFormat.parse(d);
    } catch (Exception e) {
    }

    if (formatterDate == null)
      holder.textView.setText(d);
    else
      holder.textView.setText(Utils.parseDateWithFormat(formatterDate, "dd MMMM"));
  }

  @Override
  public void onBindFooterViewHolder(ViewHolder holder, int section) {
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int section, int
    relativePosition, int absolutePosition) {

    String sectionDate = mSections.get(section);
    // This starting pick is replaced by the scan below whenever the section holds a matching
    // entry.
    Gallery gallery = mList.get(section + relativePosition);
    int counter = 0;
    // Picks the entry at index relativePosition among entries with this section's date. With list
    // dates A, B, A, A, section A and relativePosition 1, the first A raises the counter to 1, B
    // is skipped, and the A at index 2 is chosen.
    for (Gallery m : mList) {
      if (!sectionDate.equalsIgnoreCase(m.realmGet$date()))
        continue;
      if (counter == relativePosition) {
        gallery = m;
        break;
      }
      counter++;
    }

    // The click listener reads this tag to find which entry was tapped.
    holder.itemView.setTag(gallery);

    Glide.with(holder.imageView.getContext())
      .load(gallery.realmGet$list())
      .apply(new RequestOptions()
        .dontAnimate())
      .into(holder.imageView);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    // -1 is the item view type, anything else is a section header
    int layout = (viewType == -1) ? R.layout.list_gallery_item : R
      .layout.list_subheader_item;
    View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    return new ViewHolder(view, mOnClickListener);
  }

  public static class ViewHolder extends SectionedViewHolder
    implements View.OnClickListener {

    public TextView textView;
    public ImageView imageView;
    private View.OnClickListener mOnClickListener;

    public ViewHolder(View view, View.OnClickListener listener) {
      super(view);
      mOnClickListener = listener;
      textView = view.findViewById(R.id.textView);
      imageView = view.findViewById(R.id.imageView);
      view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // Header rows use the same holder, so this check keeps taps on headers from reaching the
      // listener.
      if (!isHeader() && mOnClickListener != null) {
        mOnClickListener.onClick(v);
      }
    }
  }
}
