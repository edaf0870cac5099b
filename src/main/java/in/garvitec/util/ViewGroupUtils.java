/*
 * Converts a descendant view's bounds into an ancestor ViewGroup's coordinate space. IMPL is
 * always the Honeycomb variant, so every offset request goes to
 * ViewGroupUtilsHoneycomb.offsetDescendantRect.
 */
package in.garvitec.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class ViewGroupUtils {
    private static final ViewGroupUtilsImpl IMPL = new ViewGroupUtilsImplHoneycomb();

    public ViewGroupUtils() {
    }

    public static void offsetDescendantRect(ViewGroup parent, View descendant, Rect rect) {
        IMPL.offsetDescendantRect(parent, descendant, rect);
    }

    public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
        // Starts from the view's own bounds at its origin: a 120×40 view gives (0,0,120,40). The
        // offset step then shifts that rectangle into parent's coordinates.
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        offsetDescendantRect(parent, descendant, out);
    }

    private static class ViewGroupUtilsImplHoneycomb implements ViewGroupUtilsImpl {
        ViewGroupUtilsImplHoneycomb() {
        }

        @Override
        public void offsetDescendantRect(ViewGroup parent, View child, Rect rect) {
            ViewGroupUtilsHoneycomb.offsetDescendantRect(parent, child, rect);
        }
    }

    private static class ViewGroupUtilsImplBase implements ViewGroupUtilsImpl {
        ViewGroupUtilsImplBase() {
        }

        @Override
        public void offsetDescendantRect(ViewGroup parent, View child, Rect rect) {
            parent.offsetDescendantRectToMyCoords(child, rect);
        }
    }

    private interface ViewGroupUtilsImpl {
        void offsetDescendantRect(ViewGroup parent, View child, Rect rect);
    }
}
