// Stand-in for com.google.android.gms.maps.MapsInitializer (play-services-maps): the stand-in map
// needs no Google Play services, so there is nothing to load and it reports success.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
