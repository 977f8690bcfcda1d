// Stand-in for Google Maps (play-services-maps): the real map needs the Google Play services app, which is not
// here, so it never calls onMapReady. Only what the app calls (MapBrandActivity) is kept; this map draws nothing: it
// keeps the markers added and where the camera was moved.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(null, 0f);

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), options.getTitle());
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Not in the real library (a real map shows its markers): the markers added, in order. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }
}
