// Stand-in for com.github.Commit451:ElasticDragDismissLayout 1.0.4 (ElasticDragDismissRelativeLayout):
// when its scrolling child is pulled past its top or bottom, the layout follows the finger with
// growing resistance and, released past the dismiss distance, tells its listeners to dismiss.
// Attributes (stubs/res/values/attrs.xml): dragDismissDistance, dragDismissFraction, dragElasticity,
// dragDismissScale.
package com.commit451.elasticdragdismisslayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ElasticDragDismissRelativeLayout extends RelativeLayout {
    private float dragDismissDistance = Float.MAX_VALUE;
    private float dragDismissFraction = -1f;
    private float dragElasticity = 0.8f;
    private float dragDismissScale = 1f;
    private float totalDrag;
    private final List<ElasticDragDismissListener> listeners = new ArrayList<>();

    public ElasticDragDismissRelativeLayout(Context context) {
        this(context, null, 0, 0);
    }

    public ElasticDragDismissRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public ElasticDragDismissRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ElasticDragDismissRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The attributes are merged into the app's resources, so they are looked up by name.
        dragDismissDistance = attribute(attrs, "dragDismissDistance", true, dragDismissDistance);
        dragDismissFraction = attribute(attrs, "dragDismissFraction", false, dragDismissFraction);
        dragElasticity = attribute(attrs, "dragElasticity", false, dragElasticity);
        dragDismissScale = attribute(attrs, "dragDismissScale", false, dragDismissScale);
    }

    private float attribute(AttributeSet attrs, String name, boolean dimension, float defValue) {
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (attrs == null || id == 0) {
            return defValue;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{id});
        float value = dimension ? a.getDimension(0, defValue) : a.getFloat(0, defValue);
        a.recycle();
        return value;
    }

    public void addListener(ElasticDragDismissListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // While dragged, scrolling back towards the rest position undoes the drag first.
        if ((totalDrag < 0 && dy > 0) || (totalDrag > 0 && dy < 0)) {
            dragBy(dy);
            consumed[1] = dy;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        dragBy(dyUnconsumed);
    }

    @Override
    public void onStopNestedScroll(View child) {
        if (Math.abs(totalDrag) >= dragDismissDistance) {
            for (ElasticDragDismissListener listener : new ArrayList<>(listeners)) {
                listener.onDragDismissed();
            }
        } else if (totalDrag != 0) {
            totalDrag = 0;
            animate().translationY(0f).scaleX(1f).scaleY(1f).setDuration(200L).start();
            dispatchDrag(0f, 0f, 0f, 0f);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (dragDismissFraction > 0f) {
            dragDismissDistance = h * dragDismissFraction;
        }
    }

    private void dragBy(int scroll) {
        if (scroll == 0) {
            return;
        }
        totalDrag += scroll;
        float rawOffset = Math.abs(totalDrag) / dragDismissDistance;
        float dragTo = (float) Math.log10(1 + rawOffset) * dragDismissDistance * dragElasticity;
        // Pulling down past the top gives a negative total and moves the layout down.
        setTranslationY(totalDrag < 0 ? dragTo : -dragTo);
        if (dragDismissScale != 1f) {
            float scale = 1 - (1 - dragDismissScale) * Math.min(1f, rawOffset);
            setPivotY(totalDrag < 0 ? getHeight() : 0);
            setScaleX(scale);
            setScaleY(scale);
        }
        // Unlike the library, which passes its log10 fraction first and the linear fraction capped
        // at 1 third, and scales by the log10 fraction, this passes the capped fraction first and
        // the uncapped one third, and scales linearly.
        dispatchDrag(Math.min(1f, rawOffset), dragTo, rawOffset, totalDrag);
    }

    private void dispatchDrag(float elasticOffset, float elasticOffsetPixels, float rawOffset, float rawOffsetPixels) {
        for (ElasticDragDismissListener listener : listeners) {
            listener.onDrag(elasticOffset, elasticOffsetPixels, rawOffset, rawOffsetPixels);
        }
    }
}
