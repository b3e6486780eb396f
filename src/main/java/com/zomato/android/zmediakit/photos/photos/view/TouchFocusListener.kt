/*
 * Handles touches on the camera preview and tells a tap apart from a pinch. Every event goes to
 * the scale detector, and a finger lifted with no pinch since the last down starts a one-shot
 * autofocus at that point. The focus indicator moves to the touch at once. The focus result comes
 * back on the controller's executor and, if an overlay updater is set, turns the indicator green
 * or red.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.MeteringPoint
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import com.application.services.partner.R
import com.google.common.util.concurrent.ListenableFuture
import com.zomato.ui.atomiclib.init.AtomicLibUtils

class TouchFocusListener(
    private val scaleDetector: ScaleGestureDetector,
    private val camera: CameraXController
) : View.OnTouchListener {
    private var pinched = false

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // pinched is reset at each new gesture and, once any scale step sets it, stays set until
        // the next down.
        if (event.action == MotionEvent.ACTION_DOWN) pinched = false
        if (scaleDetector.isInProgress) pinched = true
        // Down is consumed so the view keeps receiving this gesture; moves are consumed only while
        // scaling.
        if (event.action != MotionEvent.ACTION_UP) {
            return event.action == MotionEvent.ACTION_DOWN || scaleDetector.isInProgress
        }
        // A finger lifted at the end of a pinch is not treated as a tap to focus.
        if (pinched) return false
        // The factory maps view coordinates to normalized surface points. For example, a tap at
        // (540, 960) on a 1080 by 1920 preview becomes the centre (0.5, 0.5). The 0.15 sets the
        // metering area's size as a fraction of the surface.
        val factory = SurfaceOrientedMeteringPointFactory(
            camera.previewView!!.width.toFloat(),
            camera.previewView!!.height.toFloat()
        )
        val point: MeteringPoint = factory.createPoint(event.x, event.y, 0.15f)

        try {
            focusAction(event, camera.focusIndicator)
            // disableAutoCancel keeps the focus lock until the next action instead of resetting it
            // after a timeout. With no controller the future is null and nothing follows.
            val future: ListenableFuture<FocusMeteringResult>? = camera.cameraController?.cameraControl
                ?.startFocusAndMetering(
                    FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                        .disableAutoCancel()
                        .build()
                )
            future?.addListener(FocusResultRunnable(
                future,
                camera
            ), camera.executor)

        } catch (e: CameraInfoUnavailableException) {
            AtomicLibUtils.logException(e)
        } catch (e: Throwable) {
            AtomicLibUtils.logException(e)
        }
        // The tap is consumed even when starting focus failed.
        return true
    }

    private fun focusAction(
        event: MotionEvent,
        focus: ImageView?
    ) {
        val focusSize: Float = 100f
        focus?.apply {
            // Shifted up and left by 100 px, so an indicator 200 px square is centred on the
            // touch.
            x = event.x - focusSize
            y = event.y - focusSize
            setImageDrawable(AtomicLibUtils.getDrawable(R.drawable.camera_overlay))
            visibility = View.VISIBLE
            bringToFront()
        }
    }

    private class FocusResultRunnable(
        private val future: ListenableFuture<FocusMeteringResult>,
        private val camera: CameraXController
    ) : Runnable {
        /**
         * The listener runs after the future completes, so get returns without waiting. A null
         * result counts as not focused, and with no updater the result is dropped.
         */
        override fun run() {
            try {
                val result: FocusMeteringResult? = future.get()
                val updater = camera.overlayUpdater
                if (updater != null) {
                    updater.focused = result?.isFocusSuccessful ?: false
                    updater.run()
                }
            } catch (ee: Throwable) {
                AtomicLibUtils.logException(ee)
            }
        }
    }
}
