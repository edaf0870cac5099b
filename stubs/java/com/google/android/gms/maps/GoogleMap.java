// Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps): keeps markers, listeners and
// the camera, draws the markers (no map tiles) on the view of its SupportMapFragment, and turns taps
// into marker and info window clicks. Camera moves are immediate and followed by onCameraIdle.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    /**
     * This listener is only declared: no setter takes it and markers cannot be dragged here,
     * unlike the library with its setOnMarkerDragListener.
     */
    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final Context mContext;
    private final Surface mSurface;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> mMarkers = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private CameraPosition mCamera = new CameraPosition(new LatLng(0, 0), Projection.MIN_ZOOM, 0f, 0f);
    private OnCameraIdleListener mCameraIdleListener;
    private OnMarkerClickListener mMarkerClickListener;
    private OnInfoWindowClickListener mInfoWindowClickListener;
    private InfoWindowAdapter mInfoWindowAdapter;
    private Marker mInfoMarker;
    private View mInfoView;
    private boolean mMyLocationEnabled;
    private boolean mBuildingsEnabled = true;

    private final Runnable mCameraIdle = () -> {
        if (mCameraIdleListener != null) {
            mCameraIdleListener.onCameraIdle();
        }
    };

    private final Marker.Host mHost = new Marker.Host() {
        @Override
        public void invalidate() {
            refresh();
        }

        @Override
        public void remove(Marker marker) {
            if (marker == mInfoMarker) {
                hideInfoWindow();
            }
            if (mMarkers.remove(marker)) {
                refresh();
            }
        }

        @Override
        public void showInfoWindow(Marker marker, boolean show) {
            if (show) {
                if (mMarkers.contains(marker)) {
                    GoogleMap.this.showInfoWindow(marker);
                }
            } else if (marker == mInfoMarker) {
                hideInfoWindow();
            }
        }

        @Override
        public boolean isInfoWindowShown(Marker marker) {
            return marker == mInfoMarker;
        }
    };

    GoogleMap(Context context) {
        mContext = context;
        mSurface = new Surface(context);
    }

    View getView() {
        return mSurface;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(mHost, options);
        mMarkers.add(marker);
        refresh();
        return marker;
    }

    public void clear() {
        hideInfoWindow();
        mMarkers.clear();
        refresh();
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.apply(mCamera, width(), height(), density()));
    }

    /** Moves at once (no animation); onCameraIdle follows, as after the real animation. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Projection getProjection() {
        return new Projection(mCamera, width(), height(), density());
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && !granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        // Only the flag is stored, so no my-location dot or button appears, unlike the library.
        mMyLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public void setBuildingsEnabled(boolean enabled) {
        // Only the flag is stored, and no buildings are drawn either way.
        mBuildingsEnabled = enabled;
    }

    public boolean isBuildingsEnabled() {
        return mBuildingsEnabled;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        mInfoWindowAdapter = adapter;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        mCameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        mInfoWindowClickListener = listener;
    }

    private void setCamera(CameraPosition camera) {
        mCamera = camera;
        refresh();
        mHandler.removeCallbacks(mCameraIdle);
        mHandler.post(mCameraIdle);
    }

    /** A tap on a marker: the click listener, else the default of centring on it and opening its window. */
    private void clickMarker(Marker marker) {
        if (mMarkerClickListener != null && mMarkerClickListener.onMarkerClick(marker)) {
            return;
        }
        setCamera(new CameraPosition(marker.getPosition(), mCamera.zoom, mCamera.tilt, mCamera.bearing));
        marker.showInfoWindow();
    }

    /** Asks the adapter for the window (getInfoWindow, then getInfoContents in a frame), else shows title and snippet. */
    private void showInfoWindow(Marker marker) {
        View window = null;
        if (mInfoWindowAdapter != null) {
            window = mInfoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                View contents = mInfoWindowAdapter.getInfoContents(marker);
                if (contents != null) {
                    window = frame(contents, marker);
                }
            }
        }
        if (window == null && marker.getTitle() != null) {
            window = frame(null, marker);
        }
        hideInfoWindow();
        if (window == null) {
            return;
        }
        if (window.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        mInfoMarker = marker;
        mInfoView = window;
        window.setOnClickListener(v -> {
            if (mInfoWindowClickListener != null) {
                mInfoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        // The live view is added as a child, so its inner views take touches. The library draws
        // the window as a still image, and only clicks on the whole window reach the listener.
        mSurface.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private View frame(View contents, Marker marker) {
        LinearLayout box = new LinearLayout(mContext);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        int padding = dp(8);
        box.setPadding(padding, padding, padding, padding);
        if (contents != null) {
            box.addView(contents);
            return box;
        }
        TextView title = new TextView(mContext);
        title.setText(marker.getTitle());
        title.setTextColor(Color.BLACK);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        box.addView(title);
        if (marker.getSnippet() != null) {
            TextView snippet = new TextView(mContext);
            snippet.setText(marker.getSnippet());
            snippet.setTextColor(Color.DKGRAY);
            box.addView(snippet);
        }
        return box;
    }

    private void hideInfoWindow() {
        if (mInfoView != null) {
            mSurface.removeView(mInfoView);
        }
        mInfoView = null;
        mInfoMarker = null;
    }

    private void refresh() {
        mSurface.requestLayout();
        mSurface.invalidate();
    }

    /** Where a marker's image lies on screen (anchored at its bottom centre). */
    private Rect markerRect(Marker marker, Projection projection) {
        Point point = projection.toScreenLocation(marker.getPosition());
        BitmapDescriptor icon = marker.getIcon();
        int width = icon != null ? icon.getBitmap().getWidth() : dp(22);
        int height = icon != null ? icon.getBitmap().getHeight() : dp(36);
        return new Rect(point.x - width / 2, point.y - height, point.x - width / 2 + width, point.y);
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private DisplayMetrics metrics() {
        return mContext.getResources().getDisplayMetrics();
    }

    private int width() {
        // Before the first layout the screen size is used, so newLatLngBounds works early here.
        // The library throws IllegalStateException for a map whose size is still zero.
        return mSurface.getWidth() > 0 ? mSurface.getWidth() : metrics().widthPixels;
    }

    private int height() {
        return mSurface.getHeight() > 0 ? mSurface.getHeight() : metrics().heightPixels;
    }

    private float density() {
        return metrics().density;
    }

    private int dp(int value) {
        return Math.round(value * density());
    }

    /** The map's view: a plain background, the markers, and the open info window as a child. */
    private final class Surface extends FrameLayout {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPin = new Path();

        Surface(Context context) {
            super(context);
            setWillNotDraw(false);
            setBackgroundColor(0xFFE8E4DA);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (mInfoView != null) {
                Rect rect = markerRect(mInfoMarker, getProjection());
                int width = mInfoView.getMeasuredWidth();
                int height = mInfoView.getMeasuredHeight();
                int x = rect.centerX() - width / 2;
                mInfoView.layout(x, rect.top - height, x + width, rect.top);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The projection reads only target and zoom, so tilt and bearing stay in the camera
            // but are never drawn, unlike the library.
            Projection projection = getProjection();
            for (Marker marker : mMarkers) {
                if (!marker.isVisible()) {
                    continue;
                }
                Rect rect = markerRect(marker, projection);
                if (marker.getIcon() != null) {
                    canvas.drawBitmap(marker.getIcon().getBitmap(), rect.left, rect.top, null);
                    continue;
                }
                float radius = rect.width() / 2f;
                mPin.reset();
                mPin.moveTo(rect.centerX(), rect.bottom);
                mPin.lineTo(rect.left, rect.top + radius);
                mPin.lineTo(rect.right, rect.top + radius);
                mPin.close();
                mPaint.setColor(0xFFE53935);
                canvas.drawPath(mPin, mPaint);
                canvas.drawCircle(rect.centerX(), rect.top + radius, radius, mPaint);
                mPaint.setColor(0xFF7F0000);
                canvas.drawCircle(rect.centerX(), rect.top + radius, radius / 3, mPaint);
            }
        }

        /** Taps not taken by the info window: the top-most marker under the finger, else the window closes. */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only the lifted finger is read, so there is no pan, pinch-zoom, rotate or long-press
            // drag as in the library, and every event is consumed.
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                Projection projection = getProjection();
                for (int i = mMarkers.size() - 1; i >= 0; i--) {
                    Marker marker = mMarkers.get(i);
                    if (marker.isVisible() && markerRect(marker, projection).contains((int) event.getX(), (int) event.getY())) {
                        clickMarker(marker);
                        return true;
                    }
                }
                hideInfoWindow();
            }
            return true;
        }
    }
}
