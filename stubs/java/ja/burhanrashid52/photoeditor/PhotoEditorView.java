// Stand-in for ja.burhanrashid52:photoeditor 0.2.x (PhotoEditorView): the photo (source image) with
// the views PhotoEditor adds laid over it.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class PhotoEditorView extends RelativeLayout {
    private final ImageView mImgSource;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads no photo_src attribute and adds no brush drawing view, unlike the library's.
     */
    public PhotoEditorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mImgSource = new ImageView(context);
        mImgSource.setAdjustViewBounds(true);
        addView(mImgSource, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getSource() {
        return mImgSource;
    }
}
