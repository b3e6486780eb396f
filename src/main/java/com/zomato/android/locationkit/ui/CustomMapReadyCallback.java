/*
 * Wraps another OnMapReadyCallback so that, when Google Maps delivers the map, the fragment's
 * CustomMapView first gets its scale and gesture detectors and its GoogleMap reference. The maps
 * SDK is then initialized with the fragment's activity, and only after that is the delegate told.
 * The fragment's onCreateView must already have set mapView.
 */
package com.zomato.android.locationkit.ui;

import android.view.GestureDetector;
import android.view.ScaleGestureDetector;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.zomato.chatsdk.activities.ShareLocationMapReadyCallback;

public final class CustomMapReadyCallback implements OnMapReadyCallback {
    public final CustomMapFragment fragment;

    public final OnMapReadyCallback delegate;

    public CustomMapReadyCallback(CustomMapFragment fragment, ShareLocationMapReadyCallback delegate) {
        this.fragment = fragment;
        this.delegate = delegate;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        CustomMapView mapView = fragment.mapView;
        mapView.scaleDetector = new ScaleGestureDetector(mapView.getContext(), new CustomMapScaleGestureListener(mapView));
        mapView.gestureDetector = new GestureDetector(mapView.getContext(), new CustomMapGestureListener(mapView));
        // Assigned before the delegate runs, so touch handling in CustomMapView can switch this
        // map's gestures from the first touch.
        mapView.googleMap = googleMap;
        MapsInitializer.initialize(fragment.getActivity());
        delegate.onMapReady(googleMap);
    }
}
