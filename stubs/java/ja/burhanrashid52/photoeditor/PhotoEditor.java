// Stand-in for ja.burhanrashid52:photoeditor 0.2.x (PhotoEditor): lays images over the photo of a
// PhotoEditorView (each can be dragged, pinched to scale and removed with its close mark) and saves
// the composed picture as a bitmap. Brush drawing is not offered (the app keeps it off).
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PhotoEditor {
    private final Context mContext;
    private final PhotoEditorView mParentView;
    private final boolean mPinchTextScalable;
    private final List<View> mAddedViews = new ArrayList<>();
    private boolean mBrushDrawingMode;
    private OnPhotoEditorListener mListener;

    private PhotoEditor(Builder builder) {
        mContext = builder.context;
        mParentView = builder.parentView;
        mPinchTextScalable = builder.pinchTextScalable;
    }

    /**
     * The flag is only stored and nothing reads it; in the library this call turns brush drawing
     * on or off and shows or hides its drawing view.
     */
    public void setBrushDrawingMode(boolean brushDrawingMode) {
        mBrushDrawingMode = brushDrawingMode;
    }

    public void setOnPhotoEditorListener(OnPhotoEditorListener listener) {
        mListener = listener;
    }

    public void addImage(Bitmap desiredImage) {
        FrameLayout frame = new FrameLayout(mContext);
        int pad = Math.round(12 * mContext.getResources().getDisplayMetrics().density);
        ImageView image = new ImageView(mContext);
        image.setImageBitmap(desiredImage);
        image.setAdjustViewBounds(true);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        imageParams.setMargins(pad, pad, pad, pad);
        frame.addView(image, imageParams);

        TextView close = new TextView(mContext);
        close.setText("\u00d7");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(0x99000000);
        close.setGravity(Gravity.CENTER);
        frame.addView(close, new FrameLayout.LayoutParams(pad * 2, pad * 2));
        close.setOnClickListener(v -> {
            mParentView.removeView(frame);
            mAddedViews.remove(frame);
            if (mListener != null) {
                mListener.onRemoveViewListener(mAddedViews.size());
            }
        });
        frame.setOnTouchListener(new MoveAndScale(ViewType.IMAGE));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mParentView.addView(frame, params);
        mAddedViews.add(frame);
        if (mListener != null) {
            mListener.onAddViewListener(ViewType.IMAGE, mAddedViews.size());
        }
    }

    /** Draws the photo with its overlays (close marks hidden) into a bitmap. */
    public void saveAsBitmap(OnSaveBitmap onSaveBitmap) {
        Bitmap bitmap;
        try {
            setCloseMarksVisible(false);
            bitmap = Bitmap.createBitmap(mParentView.getWidth(), mParentView.getHeight(), Bitmap.Config.ARGB_8888);
            mParentView.draw(new Canvas(bitmap));
        } catch (Exception e) {
            onSaveBitmap.onFailure(e);
            return;
        } finally {
            setCloseMarksVisible(true);
        }
        onSaveBitmap.onBitmapReady(bitmap);
    }

    private void setCloseMarksVisible(boolean visible) {
        for (View frame : mAddedViews) {
            ((FrameLayout) frame).getChildAt(1).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** Drags a view with one finger and scales it with two. */
    private class MoveAndScale implements View.OnTouchListener {
        private final ViewType mViewType;
        private float mLastX;
        private float mLastY;
        private ScaleGestureDetector mScaleDetector;

        MoveAndScale(ViewType viewType) {
            mViewType = viewType;
        }

        /**
         * Drags and scales only, holding the scale between 0.2 and 5; the library's touch listener
         * on added views also rotates them with a two-finger twist.
         */
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (mScaleDetector == null) {
                mScaleDetector = new ScaleGestureDetector(mContext, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float scale = Math.max(0.2f, Math.min(5f, view.getScaleX() * detector.getScaleFactor()));
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                        return true;
                    }
                });
            }
            if (mViewType != ViewType.TEXT || mPinchTextScalable) {
                mScaleDetector.onTouchEvent(event);
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mLastX = event.getRawX();
                    mLastY = event.getRawY();
                    if (mListener != null) {
                        mListener.onStartViewChangeListener(mViewType);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!mScaleDetector.isInProgress()) {
                        view.setTranslationX(view.getTranslationX() + event.getRawX() - mLastX);
                        view.setTranslationY(view.getTranslationY() + event.getRawY() - mLastY);
                    }
                    mLastX = event.getRawX();
                    mLastY = event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mListener != null) {
                        mListener.onStopViewChangeListener(mViewType);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    public static class Builder {
        private final Context context;
        private final PhotoEditorView parentView;
        private boolean pinchTextScalable = true;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.parentView = photoEditorView;
        }

        public Builder setPinchTextScalable(boolean pinchTextScalable) {
            this.pinchTextScalable = pinchTextScalable;
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}
