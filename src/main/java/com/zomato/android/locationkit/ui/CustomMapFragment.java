/*
 * Hosts a CustomMapView inside a fragment and passes the fragment's lifecycle on to it. onCreate
 * keeps the saved Bundle, and onCreateView inflates the layout and hands that Bundle to the map
 * view's own onCreate. Later lifecycle callbacks relay to the view. mapView is public so
 * CustomMapReadyCallback can read it once the map is ready.
 */
package com.zomato.android.locationkit.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.application.services.partner.R;

public class CustomMapFragment extends Fragment {
    public CustomMapView mapView;
    public Bundle savedState;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept because the Bundle is needed in onCreateView, which runs after onCreate; it is null
        // on a fresh start.
        savedState = savedInstanceState;
    }

    @Override
    public final View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View layout = inflater.inflate(R.layout.order_fragment_map, container, false);
        mapView = layout.findViewById(R.id.mapview);
        // The map view receives the Bundle stored in onCreate rather than the onCreateView
        // argument; both come from the same saved state.
        mapView.onCreate(savedState);
        return layout;
    }

    @Override
    public final void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
        // Cleared after the view is destroyed, so the null check in onLowMemory skips a destroyed
        // view.
        mapView = null;
    }

    @Override
    public final void onDestroyView() {
        // Only the map view's children are removed here; mapView itself stays assigned until
        // onDestroy.
        if (mapView != null && mapView.getChildCount() > 0) {
            mapView.removeAllViews();
        }
        super.onDestroyView();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
        mapView.onStop();
    }
}
