// Stand-in for Google Maps (play-services-maps): the real map needs the Google Play services app, which is not
// here, so it never calls onMapReady. Only what the app calls (MapBrandActivity) is kept; the one camera move it makes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(new CameraPosition(latLng, zoom));
    }
}
