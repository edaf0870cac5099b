// Stand-in for com.ericliu.asyncexpandablelist 1.1.0 (CollectionView): a vertical list of groups,
// each a header row followed by its item rows, filled from an Inventory.
package com.ericliu.asyncexpandablelist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class CollectionView<T1, T2> extends RecyclerView {
    protected Inventory<T1, T2> mInventory = new Inventory<>();
    // Each row: group ordinal and item index, -1 for the group's header.
    private final List<int[]> mRows = new ArrayList<>();

    public CollectionView(Context context) {
        this(context, null);
    }

    public CollectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        setAdapter(new RowAdapter());
    }

    public void updateInventory(Inventory<T1, T2> inventory) {
        mInventory = inventory;
        refresh();
    }

    protected void refresh() {
        mRows.clear();
        for (Map.Entry<Integer, InventoryGroup<T1, T2>> entry : mInventory.groups.entrySet()) {
            mRows.add(new int[]{entry.getKey(), -1});
            for (int i = 0; i < entry.getValue().items.size(); i++) {
                mRows.add(new int[]{entry.getKey(), i});
            }
        }
        getAdapter().notifyDataSetChanged();
    }

    /** The group's item list, or null if there is no such group. */
    protected List<T2> groupItems(int groupOrdinal) {
        InventoryGroup<T1, T2> group = mInventory.groups.get(groupOrdinal);
        return group == null ? null : group.items;
    }

    protected Set<Integer> groupOrdinals() {
        return mInventory.groups.keySet();
    }

    protected abstract ViewHolder newHeaderView(Context context, int groupOrdinal, ViewGroup parent);

    protected abstract ViewHolder newItemView(Context context, int groupOrdinal, ViewGroup parent);

    protected abstract void bindHeaderView(Context context, ViewHolder holder, int groupOrdinal, T1 headerItem);

    protected abstract void bindItemView(Context context, ViewHolder holder, int groupOrdinal, T2 item);

    private class RowAdapter extends Adapter<ViewHolder> {
        // View types keep holders per group: 2 * ordinal for headers, 2 * ordinal + 1 for items.
        @Override
        public int getItemViewType(int position) {
            int[] row = mRows.get(position);
            return row[0] * 2 + (row[1] < 0 ? 0 : 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return viewType % 2 == 0 ? newHeaderView(getContext(), viewType / 2, parent)
                    : newItemView(getContext(), viewType / 2, parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int[] row = mRows.get(position);
            InventoryGroup<T1, T2> group = mInventory.groups.get(row[0]);
            if (row[1] < 0) {
                bindHeaderView(getContext(), holder, row[0], group.headerItem);
            } else {
                bindItemView(getContext(), holder, row[0], group.items.get(row[1]));
            }
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }
    }

    public static class Inventory<T1, T2> {
        protected final TreeMap<Integer, InventoryGroup<T1, T2>> groups = new TreeMap<>();

        public Inventory() {
        }

        public InventoryGroup<T1, T2> newGroup(int groupOrdinal) {
            InventoryGroup<T1, T2> group = new InventoryGroup<>();
            groups.put(groupOrdinal, group);
            return group;
        }

    }

    public static class InventoryGroup<T1, T2> {
        protected T1 headerItem;
        protected final ArrayList<T2> items = new ArrayList<>();

        public InventoryGroup<T1, T2> setHeaderItem(T1 headerItem) {
            this.headerItem = headerItem;
            return this;
        }

        public InventoryGroup<T1, T2> addItems(List<? extends T2> items) {
            this.items.addAll(items);
            return this;
        }
    }
}
