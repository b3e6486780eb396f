package com.zomato.android.locationkit.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.gms.maps.CameraUpdateFactory;

/**
 * Taps on a {@link CustomMapView}: every touch is timed, and a double tap zooms in one level about
 * the map's centre (not the tapped point), keeping the centred location in place.
 */
public class CustomMapGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final CustomMapView mapView;

    public CustomMapGestureListener(CustomMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        mapView.lastTouchTime = System.currentTimeMillis();
        return false;
    }

    /**
     * The map's own gestures are switched off first, so it does not also zoom to the tapped point;
     * the view switches them back on after the fingers lift.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (mapView.googleMap == null) {
            return false;
        }
        mapView.disableAllGestures();
        mapView.googleMap.animateCamera(CameraUpdateFactory.zoomIn());
        return true;
    }
}
