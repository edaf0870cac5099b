/*
 * Search dialog over a list of searchable items that supplies its own layout, list and search box
 * ids, then wires a participants adapter into the view the base dialog builds. The title, hint and
 * result listener are kept in fields and applied when getView runs. Each filter pass hands the
 * matching items and the current search text to that adapter.
 */
package in.garvitec.participants.customdialogs;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Filter;

import androidx.appcompat.widget.AppCompatTextView;

import in.garvitec.R;
import in.garvitec.participants.adapters.ParticipantsDialogAdapter;

import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.FilterResultListener;
import ir.mirrajabi.searchdialog.core.SearchResultListener;
import ir.mirrajabi.searchdialog.core.Searchable;

import java.util.ArrayList;

public class ParticipantsSearchDialogCompat<T extends Searchable> extends BaseSearchDialogCompat<T> {

    private String mTitle;
    private String mSearchHint;
    private SearchResultListener<T> mSearchResultListener;

    public ParticipantsSearchDialogCompat(Context context, String title, String searchHint, Filter filter, ArrayList<T> items, SearchResultListener<T> onSearchResultListener) {
        // The base dialog gets the items and filter, and its last two arguments are null; the
        // title, hint and listener are kept here for getView instead.
        super(context, items, filter, null, null);
        init(title, searchHint, onSearchResultListener);
    }

    private void init(String title, String searchHint, SearchResultListener<T> onSearchResultListener) {
        this.mTitle = title;
        this.mSearchHint = searchHint;
        this.mSearchResultListener = onSearchResultListener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.search_dialog_compat;
    }

    @Override
    protected int getRecyclerViewId() {
        return R.id.rv_items;
    }

    @Override
    protected int getSearchBoxId() {
        return R.id.txt_search;
    }

    @Override
    protected void getView(View mView) {
        setContentView(mView);
        Window window = this.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(true);
        AppCompatTextView title = mView.findViewById(R.id.txt_title);
        EditText searchBox = mView.findViewById(getSearchBoxId());
        title.setText(mTitle);
        searchBox.setHint(mSearchHint);
        // Tapping the area behind the dialog content closes it, in addition to the cancelable flag
        // set above for the back key.
        mView.findViewById(R.id.dummy_background).setOnClickListener(v -> dismiss());
        ParticipantsDialogAdapter<T> adapter = new ParticipantsDialogAdapter<>(getContext(), R.layout.list_participants_dialog_item, getItems());
        adapter.setSearchResultListener(mSearchResultListener);
        adapter.setSearchDialog(this);
        // On every filter result the adapter is fetched from the dialog again, and its search tag
        // is set from the box before the item list is replaced.
        setFilterResultListener(new FilterResultListener<T>() {
            @Override
            public void onFilter(ArrayList<T> items) {
                ((ParticipantsDialogAdapter<T>) getAdapter())
                        .setSearchTag(searchBox.getText().toString())
                        .setItems(items);
            }
        });
        setAdapter(adapter);
    }

    /**
     * Each setter returns this for chaining. The values are read only in getView, so a change made
     * after the view is built does not update the title, hint or adapter listener already shown.
     */
    public ParticipantsSearchDialogCompat setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public ParticipantsSearchDialogCompat setSearchHint(String searchHint) {
        this.mSearchHint = searchHint;
        return this;
    }

    public ParticipantsSearchDialogCompat setSearchResultListener(SearchResultListener<T> searchResultListener) {
        this.mSearchResultListener = searchResultListener;
        return this;
    }
}
