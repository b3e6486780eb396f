/*
 * Opens the camera on the image activity if the CAMERA permission is already held; otherwise asks
 * for it through the activity's permission launcher.
 */
package com.elsavo.app.v2.parchi

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class ImageCameraPermissionHandler(private val activity: HPParchiImageActivity) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            activity.openCamera()
        } else {
            activity.permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
