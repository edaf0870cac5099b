package in.garvitec.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Small view helpers.
 */
public class ViewUtils {

    /**
     * Device pixels for a size in dp, e.g. 10dp on a 3x screen gives 30.
     */
    public static float pxFromDp(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Shows error under the TextInputLayout with that id inside root; null clears it. Nothing
     * happens when root is null (fragment without a view) or the id is not a TextInputLayout.
     */
    public static void setErrorOnParentLayout(View root, int layoutId, String error) {
        if (root == null) {
            return;
        }
        View view = root.findViewById(layoutId);
        if (view instanceof TextInputLayout) {
            ((TextInputLayout) view).setError(error);
        }
    }
}
