/*
 * Handles clicks on the camera screen's controls, with the behaviour picked by the action code
 * given at construction. Action 0 backs out of the activity. Any other code moves the camera
 * controller's flash mode on to the next one and updates the flash icon to match.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.view.View
import androidx.camera.core.ImageCapture
import com.google.android.play.core.splitinstall.l0

class CameraControlClickListener(val activity: CameraActivity, val action: Int) : View.OnClickListener {

    private object CameraControlActions {
        const val BACK_ARROW = 0
    }

    override fun onClick(v: View) {
        when (action) {
            CameraControlActions.BACK_ARROW -> activity.onBackPressed()

            // Cycles the flash mode: auto -> off -> on -> auto.
            else ->
                activity.cameraController?.run {
                    // The current mode is read after a main-thread check. If the activity has no
                    // controller, the return leaves onClick itself, since run is inline, and
                    // nothing changes.
                    val currentMode = cameraController?.let {
                        androidx.camera.core.impl.utils.Threads.checkMainThread()
                        it.imageCaptureFlashMode
                    } ?: return
                    // A mode other than these three matches no branch, so the click does nothing.
                    when (currentMode) {
                        ImageCapture.FLASH_MODE_AUTO -> {
                            l0.e?.onFlashClicked()
                            activity.cameraController?.setFlashMode(ImageCapture.FLASH_MODE_OFF)
                            activity.updateFlashIcon(ImageCapture.FLASH_MODE_OFF)
                        }
                        ImageCapture.FLASH_MODE_ON -> {
                            l0.e?.onFlashClicked()
                            activity.cameraController?.setFlashMode(ImageCapture.FLASH_MODE_AUTO)
                            activity.updateFlashIcon(ImageCapture.FLASH_MODE_AUTO)
                        }
                        ImageCapture.FLASH_MODE_OFF -> {
                            l0.e?.onFlashClicked()
                            activity.cameraController?.setFlashMode(ImageCapture.FLASH_MODE_ON)
                            activity.updateFlashIcon(ImageCapture.FLASH_MODE_ON)
                        }
                    }
                }
        }
    }
}
