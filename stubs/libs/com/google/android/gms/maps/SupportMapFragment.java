// Stand-in for Google Maps (play-services-maps): the real map needs the Google Play services app, which is not
// here, so it never calls onMapReady. Only what the app calls (MapBrandActivity) is kept; a plain fragment that hands
// its GoogleMap to the callbacks once its view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback callback : waiting) ready(callback);
        waiting.clear();
    }

    /** As the real map: the callback runs later on the main thread, once the map is there. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (getView() != null) ready(callback);
        else waiting.add(callback);
    }

    private void ready(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
