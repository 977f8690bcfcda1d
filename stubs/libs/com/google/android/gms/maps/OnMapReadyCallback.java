// Stand-in for Google Maps (play-services-maps): the real map needs the Google Play services app, which is not
// here, so it never calls onMapReady. Only what the app calls (MapBrandActivity) is kept; the map is handed over here.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
