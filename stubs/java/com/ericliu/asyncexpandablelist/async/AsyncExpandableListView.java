// Stand-in for com.ericliu.asyncexpandablelist 1.1.0 (async.AsyncExpandableListView): groups whose
// items are loaded by the callbacks when the header is tapped. A group given items up front starts
// expanded; a tap on an expanded group collapses it.
package com.ericliu.asyncexpandablelist.async;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.ericliu.asyncexpandablelist.CollectionView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AsyncExpandableListView<T1, T2> extends CollectionView<T1, T2> {
    private AsyncExpandableListViewCallbacks<T1, T2> mCallbacks;
    private final Set<Integer> mExpanded = new HashSet<>();
    private final Set<Integer> mLoading = new HashSet<>();

    public AsyncExpandableListView(Context context) {
        super(context);
    }

    public AsyncExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsyncExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallbacks(AsyncExpandableListViewCallbacks<T1, T2> callbacks) {
        mCallbacks = callbacks;
    }

    @Override
    public void updateInventory(Inventory<T1, T2> inventory) {
        super.updateInventory(inventory);
        mExpanded.clear();
        mLoading.clear();
        for (int ordinal : groupOrdinals()) {
            if (!groupItems(ordinal).isEmpty()) {
                mExpanded.add(ordinal);
            }
        }
    }

    /**
     * Shows the loaded items under the group's header. Returns false if the group is not waiting
     * for them (collapsed or replaced meanwhile).
     */
    public boolean onFinishLoadingGroup(int groupOrdinal, List<T2> items) {
        List<T2> groupItems = groupItems(groupOrdinal);
        if (groupItems == null || !mLoading.remove(groupOrdinal)) {
            return false;
        }
        groupItems.clear();
        groupItems.addAll(items);
        mExpanded.add(groupOrdinal);
        refresh();
        return true;
    }

    void onGroupClicked(int groupOrdinal, AsyncHeaderViewHolder holder) {
        List<T2> groupItems = groupItems(groupOrdinal);
        if (groupItems == null || mLoading.contains(groupOrdinal)) {
            return;
        }
        if (mExpanded.remove(groupOrdinal)) {
            groupItems.clear();
            refresh();
            return;
        }
        mLoading.add(groupOrdinal);
        if (holder instanceof OnGroupStateChangeListener) {
            ((OnGroupStateChangeListener) holder).onGroupStartExpending();
        }
        mCallbacks.onStartLoadingGroup(groupOrdinal);
    }

    @Override
    protected ViewHolder newHeaderView(Context context, int groupOrdinal, ViewGroup parent) {
        return mCallbacks.newCollectionHeaderView(context, groupOrdinal, parent);
    }

    @Override
    protected ViewHolder newItemView(Context context, int groupOrdinal, ViewGroup parent) {
        return mCallbacks.newCollectionItemView(context, groupOrdinal, parent);
    }

    @Override
    protected void bindHeaderView(Context context, ViewHolder holder, int groupOrdinal, T1 headerItem) {
        mCallbacks.bindCollectionHeaderView(context, (AsyncHeaderViewHolder) holder, groupOrdinal, headerItem);
        if (holder instanceof OnGroupStateChangeListener) {
            if (mExpanded.contains(groupOrdinal)) {
                ((OnGroupStateChangeListener) holder).onGroupExpanded();
            } else {
                ((OnGroupStateChangeListener) holder).onGroupCollapsed();
            }
        }
    }

    @Override
    protected void bindItemView(Context context, ViewHolder holder, int groupOrdinal, T2 item) {
        mCallbacks.bindCollectionItemView(context, holder, groupOrdinal, item);
    }

    public interface OnGroupStateChangeListener {
        void onGroupStartExpending();

        void onGroupExpanded();

        void onGroupCollapsed();
    }
}
