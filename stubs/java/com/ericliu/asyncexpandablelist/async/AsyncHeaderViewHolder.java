// Stand-in for com.ericliu.asyncexpandablelist 1.1.0 (async.AsyncHeaderViewHolder): a group's header
// row; a tap expands (loads) or collapses the group.
package com.ericliu.asyncexpandablelist.async;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AsyncHeaderViewHolder extends RecyclerView.ViewHolder {
    private final int mGroupOrdinal;

    public AsyncHeaderViewHolder(View itemView, int groupOrdinal, AsyncExpandableListView listView) {
        super(itemView);
        mGroupOrdinal = groupOrdinal;
        itemView.setOnClickListener(v -> listView.onGroupClicked(mGroupOrdinal, this));
    }

    public int getGroupOrdinal() {
        return mGroupOrdinal;
    }
}
