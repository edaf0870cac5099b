/*
 * Binds the title, child-count and arrow views of one group header in an AsyncExpandableListView.
 * As that group's state listener, it swaps the arrow between the expand-less and expand-more icons
 * when the group opens or closes.
 */
package in.garvitec.certifications.adapters;

import android.view.View;

import com.ericliu.asyncexpandablelist.async.AsyncExpandableListView;
import com.ericliu.asyncexpandablelist.async.AsyncHeaderViewHolder;

import in.garvitec.R;
import in.garvitec.customviews.ImageView;
import in.garvitec.customviews.TextView;

public class HistoryHeaderViewHolder extends AsyncHeaderViewHolder implements
        AsyncExpandableListView.OnGroupStateChangeListener {

    /**
     * The fields are public so adapter code can fill them directly, and getTextView returns the
     * same view.
     */
    public TextView textView;
    public TextView childCount;
    public ImageView imageView;

    public HistoryHeaderViewHolder(View itemView, int groupPosition,
                                    AsyncExpandableListView listView) {
        super(itemView, groupPosition, listView);
        textView = itemView.findViewById(R.id.textView);
        childCount = itemView.findViewById(R.id.childCount);
        imageView = itemView.findViewById(R.id.imageView);
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Nothing changes when expansion starts; the icon switches only once onGroupExpanded reports
     * completion.
     */
    @Override
    public void onGroupStartExpending() {

    }

    @Override
    public void onGroupExpanded() {
        imageView.setImageResource(R.drawable.ic_expand_less_black);
    }


    @Override
    public void onGroupCollapsed() {
        imageView.setImageResource(R.drawable.ic_expand_more_black);
    }
}
