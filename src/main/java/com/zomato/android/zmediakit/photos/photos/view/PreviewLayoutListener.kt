/*
 * Waits for the target view's first layout with a non-zero size, then removes itself so that it
 * runs only once, and installs tap-to-focus handling on the camera preview.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewTreeObserver

class PreviewLayoutListener(
    private val targetview: View,
    private val camera: CameraXController,
    private val scaleDetector: ScaleGestureDetector
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (targetview.measuredWidth > 0 && targetview.measuredHeight > 0) {
            targetview.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // previewView must be non-null here, or this throws.
            camera.previewView!!.setOnTouchListener(
                TouchFocusListener(
                    scaleDetector,
                    camera
                )
            )
        }
    }
}
