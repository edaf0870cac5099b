/*
 * Maps layout ids and view tags to generated data-binding classes. A layout id is first translated
 * through INTERNAL_LAYOUT_ID_LOOKUP into a small local constant. getDataBinder then checks the
 * root view's tag and builds FragmentEventsBindingImpl. getLayoutId does the reverse lookup from
 * tag to layout id, and convertBrIdToString maps BR ids to names. collectDependencies returns
 * mappers from two libraries to be consulted as well.
 */
package in.garvitec;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.garvitec.databinding.FragmentEventsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTEVENTS = 1;

  /**
   * Keys are R.layout ids and values are the local LAYOUT_ constants. SparseIntArray.get returns 0
   * for an unknown key, which is why both getDataBinder overloads test for > 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_events, LAYOUT_FRAGMENTEVENTS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTEVENTS: {
          // The tag must match exactly; a fragment_events view with any other non-null tag throws
          // instead of returning null.
          if ("layout/fragment_events_0".equals(tag)) {
            return new FragmentEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not mapped here, so null signals this mapper does not handle
    // it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only views[0] supplies the tag. The switch below has no cases, so a mapped id still ends in
    // null once the tag is non-null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_events_0" yields R.layout.fragment_events; any other tag yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id not in InnerBrLookup, e.g. 2; ids 0 and 1 give "_all" and "data",
    // matching BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new carbon.DataBinderMapperImpl());
    return result;
  }

  /**
   * Filled on first use of sKeys; its entries must stay in step with the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * The key here must equal the tag string checked in getDataBinder, or binding and lookup
   * disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_events_0", R.layout.fragment_events);
    }
  }
}
