/*
 * Compresses the camera capture saved at a fixed file in the app's external pictures directory,
 * then uploads it for the given photo index or emits false.
 */
package com.elsavo.app.v2.orderdetails

import android.os.Environment
import java.io.File

suspend fun OrderDetailsViewModel.cameraPhotoSelected(photoIndex: Int) {
    val imagePath = File(
        app.applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
        "hp_camera.jpeg"
    ).path
    val compressedFilePath = OrderDetailsViewModel.compressImage(this, imagePath)
    if (compressedFilePath != null) {
        uploadImageWithRetry(compressedFilePath, 1, "jpeg", photoIndex.toString(), "CAMERA")
    } else {
        cameraPhotoEvent.value = false
    }
}
