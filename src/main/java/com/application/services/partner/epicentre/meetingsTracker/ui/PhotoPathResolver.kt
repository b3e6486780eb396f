package com.application.services.partner.epicentre.meetingsTracker.ui

import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import com.application.services.partner.epicentre.meetingsTracker.model.compressAndUploadFromImagePath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Copies the picked photo into the "meeting_photo_dir" cache while the progress view is
 * shown, then hands the cached file's path to [CompressAndUploadLambda] on the view model
 * scope.
 */
suspend fun resolvePhotoPath(
    fragment: AddMeetingFragment,
    photoUri: String
) {
    // The progress view is toggled on Main because this function runs the copy off the caller's
    // thread.
    withContext(Dispatchers.Main) {
        fragment.binding?.progressBar?.visibility = View.VISIBLE
    }
    val viewModel=fragment.viewModel


    // A null from the copy ends the flow silently: the progress view is hidden and nothing is
    // uploaded.
    val actualPath=viewModel.fileHelper.copyToCache(Uri.parse(photoUri), "meeting_photo_dir")?.absolutePath
    withContext(Dispatchers.Main) {
        fragment.binding?.progressBar?.visibility = View.GONE
    }

    if (actualPath != null) {
        // Compression and upload run on the view model scope with Default, so they continue after
        // this caller is cancelled.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            viewModel.compressAndUploadFromImagePath(actualPath)
        }
    }
}
