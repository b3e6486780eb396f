/*
 * Prepares a picked image for the meeting upload: it shrinks the image when large, rejects it if
 * it is still over 5 MB, and then sends it down one of two upload paths chosen by a remote config
 * flag.
 */
package com.application.services.partner.epicentre.meetingsTracker.model

import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.photoshoot.helper.compressImageCoroutine
import com.application.services.uikit.utils.AppContextHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File

suspend fun AddMeetingsViewModel.compressAndUploadFromImagePath(imagePath: String) {
    var picFile = File(imagePath)
    // If compression returns null, the original file is kept and checked below. E.g. a 4 MB
    // original still passes the 5 MB limit.
    if (ListUtils2.fileSizeInMb(picFile) > 3.0) {
        _state.update { it.copy(isLoading = true) }
        val filePath = photoProcessorHelper.compressImageCoroutine(imagePath)
        _state.update { it.copy(isLoading = false) }
        filePath?.let {
            picFile = File(it)
        }
    }

    if (ListUtils2.fileSizeInMb(picFile) > 5.0) {
        _state.update {
            it.copy(
                errorMessage = OneShotValue(AppContextHolder.mContext.resources.getString(R.string.file_size_exceeded, "5 MB"))
            )
        }
    } else {
        // getBoolean gives false when the key has no value, so the multipart path is the default.
        // The presigned path calls uploadImageFile with retryCount 2.
        val s3UrlFlow = FirebaseRemoteConfig.getInstance().getBoolean("is_meeting_tracker_s3_url_flow_enabled")

        if (s3UrlFlow) {
            uploadImageFile(picFile, 2)
        } else {
            // Multipart upload (UploadPhotoSuspendLambda); it indexes the returned URL itself.
            viewModelScope.launch { uploadPhoto(picFile) }
        }
    }
}
