// Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps): a camera move that
// GoogleMap.moveCamera / animateCamera apply.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private final LatLng mTarget;
    private final float mZoom;
    private final LatLngBounds mBounds;
    private final int mPadding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        mTarget = target;
        mZoom = zoom;
        mBounds = bounds;
        mPadding = padding;
    }

    CameraPosition apply(CameraPosition current, int width, int height, float density) {
        if (mBounds == null) {
            return new CameraPosition(mTarget, Projection.clampZoom(mZoom), current.tilt, current.bearing);
        }
        // Web-Mercator fractions of the world (0..1); east is moved past west across the 180th meridian.
        double west = Projection.x(mBounds.southwest.longitude);
        double east = Projection.x(mBounds.northeast.longitude);
        if (east < west) {
            east += 1;
        }
        double north = Projection.y(mBounds.northeast.latitude);
        double south = Projection.y(mBounds.southwest.latitude);
        double world = Projection.TILE_DP * density;
        double zoomX = log2(Math.max(1, width - 2 * mPadding) / ((east - west) * world));
        double zoomY = log2(Math.max(1, height - 2 * mPadding) / ((south - north) * world));
        LatLng centre = new LatLng(Projection.latitude((north + south) / 2), Projection.longitude((west + east) / 2));
        // This stub carries the current tilt and bearing into the bounds update, whereas the
        // library's newLatLngBounds update sets both bearing and tilt to 0.
        return new CameraPosition(centre, Projection.clampZoom((float) Math.min(zoomX, zoomY)), current.tilt, current.bearing);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
