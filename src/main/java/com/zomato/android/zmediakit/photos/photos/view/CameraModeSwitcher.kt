/*
 * Applies a chosen CameraMode to the camera screen. PHOTO enables use-case flags 3 on the
 * controller, selects the photo button and sets the plain capture drawable. Any other mode does
 * the mirror image with flags 4 and the red drawable, but only once the record-audio permission
 * check returns true. Any exception thrown while switching is logged and shown as a short toast.
 */
package com.zomato.android.zmediakit.photos.photos.view

import com.application.services.partner.R
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import kotlin.jvm.internal.Lambda

class CameraModeSwitcher(private val activity: CameraActivity) : Lambda<Unit>(1), Function1<CameraMode, Unit> {
    override fun invoke(mode: CameraMode) {
        try {
            if (mode == CameraMode.PHOTO) {
                activity.cameraController?.cameraController?.setEnabledUseCases(3)
                activity.setTextButtonSelected(true, activity.photoButton)
                activity.setTextButtonSelected(false, activity.videoButton)
                activity.cameraButton?.background = AtomicLibUtils.getDrawable(R.drawable.button_camera)
                activity.configureCaptureButton(mode)
            } else if (PermissionChecks.requestRecordAudioPermission(activity)) {
                activity.cameraController?.cameraController?.setEnabledUseCases(4)
                activity.setTextButtonSelected(false, activity.photoButton)
                activity.setTextButtonSelected(true, activity.videoButton)
                activity.cameraButton?.background = AtomicLibUtils.getDrawable(R.drawable.button_camera_red)
                activity.configureCaptureButton(mode)
            }
        } catch (e: Exception) {
            AtomicLibUtils.logException(e)
            kotlin.jvm.internal.SharedKitHelpers.showShortToast(activity, AtomicLibUtils.getString(R.string.unable_to_switch))
        }
    }
}
