/*
 * Handles a gallery pick for report-issue photos; pos is sent as a string with the upload.
 */
package com.elsavo.app.v2.orderdetails

import android.net.Uri
import android.os.Environment
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import java.io.File

// Copies the picked image into app storage, compresses it and uploads it
suspend fun reportIssuePhotoSelected(viewModel: OrderDetailsViewModel, it: Uri, pos: Int) {

    val context = viewModel.app.applicationContext
    // A missing name or type falls back to fixed placeholders, so two unnamed picks share one
    // destination file.
    val fileName = OrderingStateAndCurlRecorder.displayName(context, it) ?: "HPFileName"
    val fileType = OrderingStateAndCurlRecorder.mimeType(context, it) ?: "HPFileType"
    val destinationFile =
        File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
    val destinationUri: Uri = Uri.fromFile(destinationFile)
    OrderingStateAndCurlRecorder.copyContent(context, it, destinationUri)
    val imagePath = destinationFile.path
    val compressedFile: String? = viewModel.compressImage(imagePath)
    if (compressedFile != null) {
        // Only a successful compression uploads; otherwise loading is switched off here.
        viewModel.uploadImageWithRetry(compressedFile, 1, fileType, pos.toString(), "GALLERY")

    } else {
        viewModel.loading.value = false

    }
}
