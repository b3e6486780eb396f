/*
 * Ignores its argument and opens the sheet's camera when CAMERA permission is already granted,
 * otherwise asks for it through the sheet's permission launcher.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Lambda

class CameraPermissionLambda(val sheet: WidgetBottomSheet) : Lambda<Unit>(1) ,Function1<Any?,Unit>{
    override fun invoke(p1: Any?) {
        if (ContextCompat.checkSelfPermission(
                sheet.requireActivity(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            sheet.launchCamera()
        } else {
            sheet.permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
