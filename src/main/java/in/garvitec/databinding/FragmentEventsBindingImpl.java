package in.garvitec.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.garvitec.R;
import in.garvitec.commons.EmptyRecyclerView;
import in.garvitec.customviews.TextView;

/**
 * Binding of layout fragment_events (root tag "layout/fragment_events_0"), made by
 * DataBinderMapperImpl: it holds the layout's views with ids. The layout declares no variables,
 * so there is nothing to bind into them.
 */
public class FragmentEventsBindingImpl extends ViewDataBinding {

    public final EmptyRecyclerView recyclerView;
    public final TextView emptyView;

    public FragmentEventsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyView = root.findViewById(R.id.empty_view);
        // The tag only marks the layout for the mapper; generated bindings clear it once bound.
        root.setTag(null);
    }
}
