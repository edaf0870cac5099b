/*
 * Clips the image's drawing to a circle centred in the view and, when the border colour has any
 * alpha, strokes a 2 dp ring on top. The clip path and paint are reused across draws, and
 * setBorderColor redraws only when the colour actually changes.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view drawn inside the largest circle that fits its bounds, with an optional circular
 * border (transparent until setBorderColor).
 */
public class CircleImageView extends AppCompatImageView {

    private static final float BORDER_WIDTH_DP = 2f;

    private final Path mClipPath = new Path();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBorderColor = Color.TRANSPARENT;

    public CircleImageView(Context context) {
        super(context);
        init(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // Converts 2 dp to pixels once, e.g. 6 px at density 3; the width stays fixed for the
        // view's life.
        mBorderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BORDER_WIDTH_DP,
                context.getResources().getDisplayMetrics()));
    }

    public void setBorderColor(int borderColor) {
        if (borderColor == mBorderColor) {
            return;
        }
        mBorderColor = borderColor;
        invalidate();
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 200×100 view: cx 100, cy 50, radius 50, so the circle touches top and bottom and
        // the sides are cut off.
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);

        mClipPath.reset();
        mClipPath.addCircle(cx, cy, radius, Path.Direction.CW);

        // Saving and restoring limits the clip to the image, so the border drawn next is not
        // clipped by it.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);

        // A fully transparent colour, the default, draws no border.
        if (Color.alpha(mBorderColor) > 0) {
            mBorderPaint.setColor(mBorderColor);
            // Inset by half the stroke so the whole border lies inside the view.
            canvas.drawCircle(cx, cy, radius - mBorderPaint.getStrokeWidth() / 2f, mBorderPaint);
        }
    }
}
