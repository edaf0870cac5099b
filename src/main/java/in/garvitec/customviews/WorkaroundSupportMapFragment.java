/*
 * Wraps the map view from SupportMapFragment in a FrameLayout that sees each touch before the map
 * does; on a finger down or up it calls the listener set by setListener, with no event details.
 * The event then goes on unchanged, so the map still handles it.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * Map fragment that reports when a touch starts or ends on the map, so a scrolling parent can be
 * told to leave the gesture to the map.
 */
public class WorkaroundSupportMapFragment extends SupportMapFragment {

    public interface OnTouchListener {
        void onTouch();
    }

    /**
     * Null until setListener is called; while null, touches pass through without a call.
     */
    private OnTouchListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View mapView = super.onCreateView(inflater, parent, savedInstanceState);
        TouchableWrapper wrapper = new TouchableWrapper(inflater.getContext());
        wrapper.addView(mapView);
        return wrapper;
    }

    public void setListener(OnTouchListener listener) {
        mListener = listener;
    }

    private class TouchableWrapper extends android.widget.FrameLayout {

        TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            int action = event.getActionMasked();
            // Only the first finger down and the last finger up match; moves and
            // ACTION_POINTER_DOWN/UP do not call the listener.
            if (mListener != null && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP)) {
                mListener.onTouch();
            }
            return super.dispatchTouchEvent(event);
        }
    }
}
