/*
 * Adapter for a search dialog over any Searchable type. Rows are inflated from a layout given by
 * the caller, titled with getTitle(), and recoloured in the accent colour where the search tag
 * appears. The dialog and the result listener come through setters and are needed before a tap
 * reports anything. setItems replaces the list and redraws it, while setSearchTag only stores the
 * text and returns this for chaining.
 */
package in.garvitec.participants.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.customviews.TextView;
import in.garvitec.util.Utils;

import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;
import ir.mirrajabi.searchdialog.core.Searchable;

import java.util.ArrayList;

/**
 * Rows of ParticipantsSearchDialogCompat: each item's title, with the typed search text coloured.
 * A tapped row is reported to the search result listener together with the dialog.
 */
public class ParticipantsDialogAdapter<T extends Searchable> extends RecyclerView.Adapter<ParticipantsDialogAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The inflated layout must contain a view with id participantName, because ViewHolder looks it
     * up there.
     */
    private int mLayout;
    private ArrayList<T> mItems;
    private String mSearchTag = "";
    private SearchResultListener<T> mSearchResultListener;
    private BaseSearchDialogCompat mSearchDialog;

    public ParticipantsDialogAdapter(Context context, int layout, ArrayList<T> items) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayout = layout;
        mItems = items;
    }

    public void setSearchResultListener(SearchResultListener<T> searchResultListener) {
        mSearchResultListener = searchResultListener;
    }

    public void setSearchDialog(BaseSearchDialogCompat searchDialog) {
        mSearchDialog = searchDialog;
    }

    public ParticipantsDialogAdapter<T> setSearchTag(String searchTag) {
        // No redraw happens here, so the new tag shows only on rows bound afterwards, for instance
        // after a following setItems call.
        mSearchTag = searchTag;
        return this;
    }

    public ParticipantsDialogAdapter<T> setItems(ArrayList<T> items) {
        mItems = items;
        // Replaces the list reference and rebinds every row.
        notifyDataSetChanged();
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(mLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Uses the holder's adapter position instead of the position argument; during a normal
        // bind the two are equal.
        T item = mItems.get(holder.getAdapterPosition());
        holder.participantName.setText(item.getTitle());

        // The accent is looked up by name on every bind. When getColorByName returns null, the
        // colorAccent resource is used instead.
        Integer color = TWRApplication.getColorByName(mContext, "colorAccent");
        if (color == null) {
            color = mContext.getResources().getColor(R.color.colorAccent);
        }
        Utils.setTextColorToWordsInTextView(holder.participantName, color, mSearchTag);

        // Each bind sets a fresh click listener that replaces the recycled row's old one. The
        // position is read at tap time, so it follows list changes.
        holder.itemView.setOnClickListener(v -> {
            if (mSearchResultListener != null) {
                int pos = holder.getAdapterPosition();
                // The listener gets the stored dialog (null if setSearchDialog was never called),
                // the tapped item and its position.
                mSearchResultListener.onSelected(mSearchDialog, mItems.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return (mItems == null) ? 0 : mItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView participantName;

        public ViewHolder(View view) {
            super(view);
            participantName = view.findViewById(R.id.participantName);
        }
    }
}
