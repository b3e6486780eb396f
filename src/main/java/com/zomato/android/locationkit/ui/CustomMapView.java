/*
 * MapView that turns off the map's own gestures while two or more fingers are down and sends those
 * touches to a ScaleGestureDetector instead. Once every finger has lifted, gestures come back on
 * after 500 ms. The detectors and googleMap are set from outside by CustomMapReadyCallback. Until
 * gestureDetector is set, every touch goes straight to MapView.
 */
package com.zomato.android.locationkit.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

public class CustomMapView extends MapView {
    public static final int TOUCH_IDLE = 0;
    public GestureDetector gestureDetector;
    /**
     * Fingers currently on screen, as counted from down and up actions in dispatchTouchEvent.
     */
    public int pointerCount = 0;
    public long lastTouchTime = 0L;
    public ScaleGestureDetector scaleDetector;
    public float previousZoom = -1.0F;
    /**
     * Holds the delayed re-enable task, which disableAllGestures cancels.
     */
    public final Handler handler = new Handler();
    public GoogleMap googleMap;

    public CustomMapView(Context context) {
        super(context);
    }

    public CustomMapView(Context context, GoogleMapOptions googleMapOptions) {
        super(context, googleMapOptions);
    }

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void disableAllGestures() {
        // Cancelling pending tasks first stops a re-enable posted after an earlier lift from
        // turning gestures back on during a new pinch.
        handler.removeCallbacksAndMessages(null);
        // The scroll flag serves as the marker for whether gestures are on, so this runs only when
        // they are.
        if (googleMap != null && googleMap.getUiSettings().isScrollGesturesEnabled()) {
            googleMap.getUiSettings().setAllGesturesEnabled(false);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {

        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
            // Keep count of the pointers currently on the screen
            switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // A new first touch resets the count to 1, so any drift from missed events is
                    // cleared at each gesture start.
                    pointerCount = 1;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    pointerCount = pointerCount + 1;
                    break;
                case MotionEvent.ACTION_UP:
                    // Example: down gives 1, second finger gives 2 and gestures go off, one lifts
                    // gives 1, last lifts gives 0 and a re-enable is posted.
                    pointerCount = 0;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    pointerCount = pointerCount - 1;
                    break;
            }

            if (pointerCount > 1) {
                disableAllGestures();
            } else if (pointerCount < 1 && googleMap != null && !googleMap.getUiSettings().isScrollGesturesEnabled()) {
                // Runs 500 ms later unless another multi-finger touch calls disableAllGestures
                // first.
                handler.postDelayed(() -> googleMap.getUiSettings().setAllGesturesEnabled(true), 500L);
            }
            // With two or more fingers the event goes only to scaleDetector, and MapView never
            // sees it.
            return pointerCount > 1 ? scaleDetector.onTouchEvent(ev) : super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
