// Stand-in for ir.mirrajabi:searchdialog 1.2.x (core.SearchResultListener).
package ir.mirrajabi.searchdialog.core;

public interface SearchResultListener<T> {
    void onSelected(BaseSearchDialogCompat dialog, T item, int position);
}
