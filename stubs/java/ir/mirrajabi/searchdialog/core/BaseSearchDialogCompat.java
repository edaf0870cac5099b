// Stand-in for ir.mirrajabi:searchdialog 1.2.x (core.BaseSearchDialogCompat): a dialog with a search
// box over a list; typing filters the items (by default: titles containing the text, ignoring case)
// and hands the matches to the FilterResultListener.
package ir.mirrajabi.searchdialog.core;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

public abstract class BaseSearchDialogCompat<T extends Searchable> extends AppCompatDialog implements Filterable {
    private ArrayList<T> mItems;
    private Filter mFilter;
    private RecyclerView.Adapter mAdapter;
    private FilterResultListener<T> mFilterResultListener;

    public BaseSearchDialogCompat(Context context, ArrayList<T> items, Filter filter,
                                  RecyclerView.Adapter adapter, FilterResultListener<T> filterResultListener) {
        super(context);
        mItems = items;
        mFilter = filter;
        mAdapter = adapter;
        mFilterResultListener = filterResultListener;
    }

    protected abstract int getLayoutResId();

    protected abstract int getSearchBoxId();

    protected abstract int getRecyclerViewId();

    /** Binds the inflated layout (the subclass sets it as content view). */
    protected abstract void getView(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(getLayoutResId(), null);
        getView(view);
        RecyclerView recyclerView = view.findViewById(getRecyclerViewId());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        EditText searchBox = view.findViewById(getSearchBoxId());
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getFilter().filter(s.toString());
            }
        });
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault()).trim();
                    ArrayList<T> matches = new ArrayList<>();
                    for (T item : new ArrayList<>(mItems)) {
                        String title = item.getTitle();
                        if (title != null && title.toLowerCase(Locale.getDefault()).contains(query)) {
                            matches.add(item);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = matches;
                    results.count = matches.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    if (mFilterResultListener != null) {
                        mFilterResultListener.onFilter((ArrayList<T>) results.values);
                    }
                }
            };
        }
        return mFilter;
    }

    public ArrayList<T> getItems() {
        return mItems;
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public BaseSearchDialogCompat<T> setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        return this;
    }

    public BaseSearchDialogCompat<T> setFilterResultListener(FilterResultListener<T> filterResultListener) {
        mFilterResultListener = filterResultListener;
        return this;
    }
}
