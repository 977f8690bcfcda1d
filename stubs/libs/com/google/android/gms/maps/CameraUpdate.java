// Stand-in for Google Maps (play-services-maps): the real map needs the Google Play services app, which is not
// here, so it never calls onMapReady. Only what the app calls (MapBrandActivity) is kept; a camera move to a position.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
