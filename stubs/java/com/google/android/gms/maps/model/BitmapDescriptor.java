// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps): the image of
// a marker.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap mBitmap;

    BitmapDescriptor(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    /** Stand-in only (the real class hides its image): the bitmap the map draws. */
    public Bitmap getBitmap() {
        return mBitmap;
    }
}
