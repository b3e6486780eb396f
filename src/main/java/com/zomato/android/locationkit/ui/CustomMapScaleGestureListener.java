package com.zomato.android.locationkit.ui;

import android.view.ScaleGestureDetector;

import com.google.android.gms.maps.CameraUpdateFactory;

/**
 * Pinch zoom of a {@link CustomMapView}: the map's own gestures are off while two fingers are down,
 * so the zoom is applied here about the map's centre, keeping the centred location in place.
 */
public class CustomMapScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    private final CustomMapView mapView;

    public CustomMapScaleGestureListener(CustomMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        if (mapView.googleMap == null) {
            return false;
        }
        mapView.previousZoom = mapView.googleMap.getCameraPosition().zoom;
        return true;
    }

    /**
     * Each doubling of the finger span zooms in one level, each halving zooms out one level.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (mapView.googleMap == null) {
            return false;
        }
        float zoom = mapView.previousZoom + (float) (Math.log(detector.getScaleFactor()) / Math.log(2));
        mapView.googleMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        mapView.previousZoom = mapView.googleMap.getCameraPosition().zoom;
        mapView.lastTouchTime = System.currentTimeMillis();
        return true;
    }
}
