/*
 * After a short pause, publishes a fixed JPEG file in the app's external pictures directory to the
 * view model, then turns the progress flag off.
 */
package com.elsavo.app.v2.orderdetails

import android.os.Environment
import java.io.File
import kotlinx.coroutines.delay

suspend fun launchCamera(viewModel: OrderDetailsViewModel) {
    val file = File(
        viewModel.app.applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
        "hp_camera.jpeg"
    )
    // Suspends for 200 ms without blocking the thread before the events are set.
    delay(200)

    viewModel.compressedFileEvent.value = file

    viewModel.progressEvent.value = false
}
