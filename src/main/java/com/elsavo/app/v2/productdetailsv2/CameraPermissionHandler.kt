/*
 * Opens the camera if the CAMERA permission is already held, checked against the activity at call
 * time. Otherwise it requests the permission through the fragment's permissionLauncher, passing
 * null options.
 */
package com.elsavo.app.v2.productdetailsv2

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class CameraPermissionHandler(
    private val fragment: HPProductDetailsV2Fragment
) : Function1<Boolean, Unit> {

    override fun invoke(granted: Boolean) {

        if (ContextCompat.checkSelfPermission(
                fragment.requireActivity(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            fragment.launchCamera()

        } else {

            fragment.permissionLauncher
                .launch(Manifest.permission.CAMERA, null)
        }
    }
}
