/*
 * Turns pinch gestures into camera zoom by multiplying the current zoom ratio by each step's scale
 * factor; for example, a ratio of 2.0 and a factor of 1.1 requests 2.2.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.view.ScaleGestureDetector
import androidx.camera.core.ZoomState
import androidx.lifecycle.LiveData

class ZoomScaleListener(
    private val camera: CameraXController
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        return camera.run {
            val state = cameraController?.run {
                val liveState: LiveData<ZoomState> = cameraInfo?.zoomState ?: return@run null
                liveState.value
            }

            val ratio = (state?.zoomRatio ?: 0f) * detector.scaleFactor

            cameraController?.run {
                cameraControl?.setZoomRatio(ratio)
            }
            // Returning true marks the step as handled, so the next scale factor is measured from
            // this event rather than accumulated.
            true
        }
    }
}
