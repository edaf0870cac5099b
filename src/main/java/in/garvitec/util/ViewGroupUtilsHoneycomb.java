package in.garvitec.util;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Maps a rect from a descendant's coordinates into an ancestor's, taking each view's position,
 * its parent's scroll and its own transform (scale, rotation, translation) into account.
 */
class ViewGroupUtilsHoneycomb {

    static void offsetDescendantRect(ViewGroup group, View child, Rect rect) {
        Matrix matrix = new Matrix();
        offsetDescendantMatrix(group, child, matrix);

        RectF rectF = new RectF(rect);
        matrix.mapRect(rectF);
        rect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f),
                (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }

    private static void offsetDescendantMatrix(ViewParent target, View view, Matrix matrix) {
        // Walks up to the target first, so the outermost offsets are applied first.
        ViewParent parent = view.getParent();
        if (parent instanceof View && parent != target) {
            View parentView = (View) parent;
            offsetDescendantMatrix(target, parentView, matrix);
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }

        matrix.preTranslate(view.getLeft(), view.getTop());

        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
