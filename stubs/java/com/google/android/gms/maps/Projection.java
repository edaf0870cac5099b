// Stand-in for com.google.android.gms.maps.Projection (play-services-maps): Web-Mercator maths between
// map points and view pixels for one camera position and view size (a snapshot, as the real one).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    /** Width of the whole world at zoom 0, in dp. */
    static final double TILE_DP = 256;
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;
    private static final double MAX_LATITUDE = 85.05112878;

    private final double mCentreX;
    private final double mCentreY;
    private final double mWorld;
    private final int mWidth;
    private final int mHeight;

    Projection(CameraPosition camera, int width, int height, float density) {
        mCentreX = x(camera.target.longitude);
        mCentreY = y(camera.target.latitude);
        mWorld = TILE_DP * density * Math.pow(2, camera.zoom);
        mWidth = width;
        mHeight = height;
    }

    public Point toScreenLocation(LatLng location) {
        double dx = x(location.longitude) - mCentreX;
        dx -= Math.rint(dx); // the nearest copy of the world
        return new Point((int) Math.round(mWidth / 2.0 + dx * mWorld),
                (int) Math.round(mHeight / 2.0 + (y(location.latitude) - mCentreY) * mWorld));
    }

    public LatLng fromScreenLocation(Point point) {
        double y = Math.max(0, Math.min(1, mCentreY + (point.y - mHeight / 2.0) / mWorld));
        return new LatLng(latitude(y), longitude(mCentreX + (point.x - mWidth / 2.0) / mWorld));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(mWidth, 0));
        LatLng nearLeft = fromScreenLocation(new Point(0, mHeight));
        LatLng nearRight = fromScreenLocation(new Point(mWidth, mHeight));
        LatLngBounds bounds = mWidth >= mWorld
                ? new LatLngBounds(new LatLng(nearLeft.latitude, -180), new LatLng(farRight.latitude, Math.nextDown(180.0)))
                : new LatLngBounds(nearLeft, farRight);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /** Longitude to a fraction of the world width, 0 at -180. */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Latitude to a fraction of the world height, 0 at the top (85.05 degrees north). */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360 - 180;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
