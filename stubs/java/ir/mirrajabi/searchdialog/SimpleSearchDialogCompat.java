// Stand-in for ir.mirrajabi:searchdialog 1.2.x (SimpleSearchDialogCompat): the search dialog with the
// library's layout (stubs/res/layout/search_dialog_compat.xml), a title, a hint and rows showing each
// item's title; a tapped row goes to the SearchResultListener.
package ir.mirrajabi.searchdialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;
import ir.mirrajabi.searchdialog.core.Searchable;

import java.util.ArrayList;

public class SimpleSearchDialogCompat<T extends Searchable> extends BaseSearchDialogCompat<T> {
    private final String mTitle;
    private final String mSearchHint;
    private final SearchResultListener<T> mSearchResultListener;

    public SimpleSearchDialogCompat(Context context, String title, String searchHint, Filter filter,
                                    ArrayList<T> items, SearchResultListener<T> searchResultListener) {
        super(context, items, filter, null, null);
        mTitle = title;
        mSearchHint = searchHint;
        mSearchResultListener = searchResultListener;
    }

    // The layout and ids are merged into the app's resources, so they are looked up by name.
    private int id(String name, String type) {
        return getContext().getResources().getIdentifier(name, type, getContext().getPackageName());
    }

    @Override
    protected int getLayoutResId() {
        return id("search_dialog_compat", "layout");
    }

    @Override
    protected int getSearchBoxId() {
        return id("txt_search", "id");
    }

    @Override
    protected int getRecyclerViewId() {
        return id("rv_items", "id");
    }

    @Override
    protected void getView(View view) {
        setContentView(view);
        setCancelable(true);
        ((TextView) view.findViewById(id("txt_title", "id"))).setText(mTitle);
        ((EditText) view.findViewById(getSearchBoxId())).setHint(mSearchHint);
        view.findViewById(id("dummy_background", "id")).setOnClickListener(v -> dismiss());
        ItemAdapter adapter = new ItemAdapter(getItems());
        setFilterResultListener(items -> {
            adapter.mItems = items;
            adapter.notifyDataSetChanged();
        });
        setAdapter(adapter);
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<T> mItems;

        ItemAdapter(ArrayList<T> items) {
            mItems = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            int pad = Math.round(16 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(mItems.get(position).getTitle());
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                mSearchResultListener.onSelected(SimpleSearchDialogCompat.this, mItems.get(pos), pos);
            });
        }

        @Override
        public int getItemCount() {
            return mItems == null ? 0 : mItems.size();
        }
    }
}
